/*
 * A FrameLayout that sits around a scrollable child inside one or more ViewPager2 ancestors and
 * decides, gesture by gesture, whether the child or the pagers receive a drag. It does this by
 * calling requestDisallowInterceptTouchEvent on its parent and never intercepts touches itself.
 * For each ancestor pager whose orientation the child can scroll in, it records the down position.
 * Once movement passes the touch slop, it gives the gesture to the child or releases it to the
 * pagers. Only the first child is consulted.
 */
package es.zenritec.editorialcontent.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Set on ACTION_DOWN and read by the ACTION_MOVE events that follow.
     */
    private var startX = 0f
    private var startY = 0f

    private val ViewPager2.isHorizontal: Boolean
        get() = orientation == ViewPager2.ORIENTATION_HORIZONTAL
    
    /**
     * Collects every ViewPager2 from the parent up to the root, nearest first. The list is empty
     * when there is none.
     */
    private fun getAncestorViewPagers(): List<ViewPager2> {
        val ancestors = mutableListOf<ViewPager2>()
        var currentView: View? = parent as? View
        while (currentView != null) {
            if (currentView is ViewPager2) {
                ancestors.add(currentView)
            }
            currentView = currentView.parent as? View
        }
        return ancestors
    }

    private fun getChild(): View? {
        return if (childCount > 0) {
            getChildAt(0)
        } else {
            null
        }
    }

    fun canScroll(delta: Float, orientation: Int): Boolean {
        // The sign is inverted because a positive drag delta scrolls content back toward its
        // start. For example, a delta of 10 checks direction -1.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException("Unknown scroll orientation")
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val viewPagers = getAncestorViewPagers()
        for (viewPager in viewPagers) {
            // If the child cannot scroll either way along this pager's axis, the pager is skipped
            // and the gesture is left alone.
            if (canScroll(-1f, viewPager.orientation) || canScroll(1f, viewPager.orientation)) {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = e.x
                        startY = e.y
                        // Claims the gesture up front so ancestors cannot take it before its
                        // direction is known.
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = e.x - startX
                        val dy = e.y - startY
                        val isVpHorizontal = viewPager.isHorizontal
                        // Halving the delta along the pager's axis favours the child. For a
                        // horizontal pager, dx 40 and dy 30 scale to 20 and 30, so the gesture
                        // counts as perpendicular.
                        val scaledDx = abs(dx) * (if (isVpHorizontal) .5f else 1f)
                        val scaledDy = abs(dy) * (if (isVpHorizontal) 1f else .5f)
                        if (scaledDx > touchSlop || scaledDy > touchSlop) {
                            // A gesture whose main axis differs from the pager's orientation is
                            // released. Along the pager's axis, the child keeps it only while it
                            // can still scroll that way.
                            if (isVpHorizontal == (scaledDy > scaledDx)) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                if (canScroll(if (isVpHorizontal) dx else dy, viewPager.orientation)) {
                                    parent.requestDisallowInterceptTouchEvent(true)
                                } else {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns the superclass result, so this view only influences how ancestors intercept.
        return super.onInterceptTouchEvent(e)
    }
}
