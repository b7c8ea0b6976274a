/*
 * Draws a sticky header over the left edge of a horizontally laid out RecyclerView. The adapter
 * must also implement StickyListener, because it is cast to both types. On each draw pass, the
 * listener supplies the header position for the first visible child, the layout to inflate, the
 * header binding and a width. The header is then measured and compared against the child crossing
 * its right edge. It is drawn either at x 0 or pushed left by the next sticky item.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class HeaderItemDecoration(mListener: StickyListener) : RecyclerView.ItemDecoration() {

    /**
     * If the listener is not an Adapter, this cast throws ClassCastException at construction.
     */
    private val stickyAdapter: RecyclerView.Adapter<*> = mListener as RecyclerView.Adapter<*>
    private var headerWidth: Int? = null

    /**
     * Width is measured against an unspecified spec built from the list width, and height against
     * the list's height, both minus padding. A non-null width then forces the header to exactly
     * that size: width 200 with a measured 150 or 250 remeasures it at 200 px. With a null width
     * the first measure is kept. The result goes to headerWidth, and the header is laid out at
     * 0,0.
     */
    private fun measureHeader(recyclerView: RecyclerView, headerView: View, width: Int?) {
        val widthSpec =
            View.MeasureSpec.makeMeasureSpec(recyclerView.height, View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(
            heightSpec, recyclerView.paddingLeft + recyclerView.paddingRight,
            headerView.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            widthSpec, recyclerView.paddingTop + recyclerView.paddingBottom,
            headerView.layoutParams.height
        )
        headerView.measure(childWidth, childHeight)
        if (headerView.measuredWidth < (width ?: 0)) {
            headerView.measure(
                ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    recyclerView.paddingLeft + recyclerView.paddingRight,
                    width ?: headerView.measuredWidth
                ),
                childHeight
            )
        } else if (width != null && width < headerView.measuredWidth) {
            headerView.measure(
                ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    recyclerView.paddingLeft + recyclerView.paddingRight,
                    width
                ),
                childHeight
            )
        }
        headerWidth = headerView.measuredWidth
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild: View = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }
        val headerPosition: Int = (stickyAdapter as StickyListener).getHeaderPosition(topChildPosition)
        val layoutResId: Int = stickyAdapter.getHeaderCount()
        // A new header view is inflated and bound on every draw pass, and the getHeaderCount value
        // is used as the layout resource.
        val headerView: View = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        stickyAdapter.setupHeader(headerPosition, headerView)
        measureHeader(parent, headerView, null)

        // Measure again with the width reported by the listener
        val dynamicHeaderWidth: Int? = stickyAdapter.getHeaderViewType(headerView)
        measureHeader(parent, headerView, dynamicHeaderWidth)
        var childInContact: View? = null
        // The header's right edge in list coordinates, because the header is laid out at x 0.
        val contactPoint = headerView.right
        val childCount = parent.childCount
        for (i in 1 until childCount) {
            val child: View = parent.getChildAt(i)
            // For sticky children other than the one at index headerPosition, a child whose left
            // edge is past 0 has its right edge extended by headerWidth minus its own width before
            // the overlap test; measureHeader has already set headerWidth.
            val spaceToShift: Int =
                if (headerPosition != i && stickyAdapter.isSticky(parent.getChildAdapterPosition(child))) {
                    headerWidth!! - child.width // Adjust for the width difference
                } else {
                    0
                }
            val adjustedChildLeft =
                if (child.left > 0) child.right + spaceToShift else child.right
            if (adjustedChildLeft > contactPoint && child.left <= contactPoint) {
                childInContact = child
                break
            }
        }
        // If the touching child is sticky, the header is shifted left so it ends at that child's
        // left edge. For example, a header width of 120 and a child left of 80 give an offset of
        // -40.
        if (childInContact != null && stickyAdapter.isSticky(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(
                c,
                headerView,
                (childInContact.left - headerView.width).toFloat()
            )
            return
        }
        moveHeader(c, headerView, 0f)
    }

    private fun moveHeader(canvas: Canvas, header: View, ofSet: Float) {
        // save and restore keep the translation from affecting anything drawn after the header.
        canvas.save()
        canvas.translate(ofSet, 0f)
        header.draw(canvas)
        canvas.restore()
    }
}
