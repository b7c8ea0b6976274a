/*
 * Defines an ItemTouchHelper callback that allows only vertical dragging of rows whose itemView
 * tag is a TripleIconDisplayModel with isEnabledDrag set. Long-press dragging and swiping are both
 * off, so a drag has to be started explicitly through the ItemTouchHelper. While a row is being
 * dragged, onChildDraw freezes its vertical offset whenever the neighbour in the drag direction
 * cannot be dropped over. This stops enabled rows from being drawn past disabled ones. canDropOver
 * supplies the same rule that ItemTouchHelper itself uses when it picks drop targets.
 */
package es.zenritec.coretemp.presentation.helpers

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import es.zenritec.core.presentation.model.TripleIconDisplayModel

class DragAndDropPoi : ItemTouchHelper.Callback() {

    /**
     * With this off, a drag begins only when code calls startDrag on the ItemTouchHelper.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // If the tag is missing or is another type, the safe cast yields null, no movement flags
        // are returned, and the row cannot be dragged.
        return if ((viewHolder.itemView.tag as? TripleIconDisplayModel)?.isEnabledDrag == true) {
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        } else {
            makeMovementFlags(0, 0)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // For the first row the position is -1, and for rows not laid out the lookup returns null;
        // either case reaches the else branch.
        val previousItem = recyclerView.findViewHolderForAdapterPosition(
            viewHolder.bindingAdapterPosition - 1
        )
        val nextItem =
            recyclerView.findViewHolderForAdapterPosition(viewHolder.bindingAdapterPosition + 1)
        // Example: dragging up with dY -40 while the previous row has drag disabled gives 0, so
        // the row stays put. Dragging down onto an enabled row passes dY through unchanged.
        val dYAdjusted = when {
            dY < 0 && previousItem != null -> {
                if (canDropOver(recyclerView, viewHolder, previousItem)) {
                    dY
                } else {
                    0f
                }
            }

            dY > 0 && nextItem != null -> {
                if (canDropOver(recyclerView, viewHolder, nextItem)) {
                    dY
                } else {
                    0f
                }
            }

            else -> {
                // This covers a zero dY and a neighbour that was not found; the offset is applied
                // unchanged.
                dY
            }
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dYAdjusted, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        viewHolder.absoluteAdapterPosition
        target.absoluteAdapterPosition
        // No hay receptor del movimiento asignado en esta clase
        throw NullPointerException()
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val currentData = current.itemView.tag as? TripleIconDisplayModel
        val targetData = target.itemView.tag as? TripleIconDisplayModel
        // Both rows must be enabled. A null tag on either side counts as disabled.
        return currentData?.isEnabledDrag == true && targetData?.isEnabledDrag == true
    }

}
