/*
 * Draws a vertical divider drawable along the right edge of grid children in a RecyclerView, on
 * top of the items, skipping each row's last column and the final child. The divider runs the
 * parent's full height minus the inset at the top and bottom.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

internal class GridDivider internal constructor(
    private val orientation: Orientation.Horizontal,
    private val divider: Drawable?
) : RecyclerView.ItemDecoration() {
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider?.let { divider ->
            val top: Int = orientation.inset
            val bottom = parent.height - orientation.inset

            val lastIndex = parent.childCount - 1
            // until lastIndex leaves out the last child. With spanCount 3, i = 2 and i = 5 are
            // skipped as row ends.
            for (i in 0 until lastIndex) {
                val child = parent.getChildAt(i) ?: continue
                // Avoid drawing dividers for the last item in each row
                if ((i + 1) % orientation.spanCount == 0) {
                    continue
                }
                val childTop = child.top
                val childBottom = childTop + child.height
                val right = child.right
                // translationX is added so the divider follows items while they are shifted or
                // animated horizontally.
                val endX = right + child.translationX.roundToInt()
                divider.setBounds(endX - divider.intrinsicWidth, top, endX, bottom)
                divider.draw(canvas)
            }
        }
    }

    sealed class Orientation private constructor(val spanCount: Int) {
        internal class Horizontal internal constructor(
            spanCount: Int,
            val inset: Int
        ) : Orientation(spanCount)
        internal object Vertical : Orientation(0)
    }
}
