/*
 * A horizontal tab strip: a layout is inflated into this ConstraintLayout, holding a tab list and
 * an indicator view that slides under the selected tab. refreshTabs re-enables scrolling and hides
 * the indicator, then posts a TabBarSetupTask so setup runs later on the view's message queue.
 * refreshState swaps the adapter data and smooth-scrolls the list to the selected tab. When that
 * scroll first reaches the idle state, a TabIndicatorAnimationAction run on the main thread moves
 * the indicator to the tab's x. The animating flag is shared by refreshState and
 * updateIndicatorSize, and neither starts a second indicator move while it is true.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.clima.weatherapp.R
import es.zenritec.core.databinding.AnimatedTabBarLayoutBinding
import es.zenritec.coretemp.presentation.adapter.AnimatedTabBarAdapter
import es.zenritec.coretemp.presentation.extensions.CenterWithScrollScroller
import es.zenritec.coretemp.presentation.extensions.runOnMainThread
import es.zenritec.coretemp.presentation.extensions.setInvisible
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import java.util.concurrent.atomic.AtomicBoolean

@StabilityInferred(parameters = 0)
class AnimatedTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so bind receives the
     * inflated root itself, which is also a child of this layout.
     */
    val binding: AnimatedTabBarLayoutBinding =
        AnimatedTabBarLayoutBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.animated_tab_bar_layout, this, false)
                .also {
                    addView(it)
                }
        )

    /**
     * True from the moment an indicator move is started; both move paths check it first and skip
     * starting another.
     */
    var animating = false
    /**
     * Read by AnimatedTabLayoutManager.canScrollHorizontally on every scroll check, so setting it
     * false freezes horizontal scrolling of the tab list.
     */
    val scrollEnabled: AtomicBoolean = AtomicBoolean(true)

    /**
     * Duration in milliseconds given to each indicator move.
     */
    var animationDuration: Long = 200

    /**
     * Returns the result of View.post, which is true when the setup task was queued and false when
     * it could not be.
     */
    fun refreshTabs(
        tabList: List<AnimatedTabItemDisplayModel>,
        selectedIndex: Int = 0,
        animatedTabBarType: AnimatedTabBarType,
        fadedEdges: Boolean,
        onTabSelected: ((position: Int) -> Unit)?,
    ): Boolean {
        // Scrolling is turned back on and the indicator is hidden until the posted setup task
        // places it again.
        scrollEnabled.set(true)
        binding.tabIndicator.setInvisible()

        return post(
            TabBarSetupTask(
                onTabSelected = onTabSelected,
                tabs = tabList,
                binding = binding,
                useEdgeEffect = fadedEdges,
                selectedIndex = selectedIndex,
                type = animatedTabBarType,
                tabBar = this,
            )
        )
    }

    fun refreshState(updatedList: List<AnimatedTabItemDisplayModel>) {
        (binding.tabRecyclerView.adapter as? AnimatedTabBarAdapter)?.data = updatedList
        // indexOfFirst gives -1 when no tab is selected; in that case only the adapter data
        // changes.
        val selectedPosition = updatedList.indexOfFirst { it.selected }
        // Same as selectedPosition >= 0.
        if (selectedPosition > DEFAULT_INDEX || selectedPosition == DEFAULT_INDEX) {
            val screenWidth = context.resources.displayMetrics.widthPixels

            with(binding) {
                // An off-screen indicator is parked just outside the edge it left. With width 80
                // and x -10 it goes to -80; on a 1080 px screen, x 1200 becomes 1080.
                if (tabIndicator.x < DEFAULT_INDEX) {
                    tabIndicator.x = -tabIndicator.width.toFloat()
                } else if (tabIndicator.x > screenWidth) {
                    tabIndicator.x = screenWidth.toFloat()
                }

                tabRecyclerView.layoutManager.let { layoutManager ->
                    if (layoutManager is LinearLayoutManager) {
                        // The scroller aims at selectedPosition, and the layout manager drives the
                        // smooth scroll toward it.
                        val scroller = CenterWithScrollScroller(context)
                        scroller.targetPosition = selectedPosition
                        layoutManager.startSmoothScroll(scroller)
                    }
                }
                // Once the scroll settles, move the indicator under the selected tab
                tabRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // Called on every scroll state change; only the idle state acts.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            (binding.tabRecyclerView.layoutManager as? LinearLayoutManager)
                                ?.findViewByPosition(selectedPosition)
                                ?.let { view ->
                                    val position = view.x
                                    // Taps on the bar are blocked during the move, and
                                    // onAnimationEnd turns them back on.
                                    isClickable = false
                                    val duration = animationDuration
                                    val onAnimationEnd = {
                                        isClickable = true
                                    }
                                    // Skips the move while one is already under way
                                    if (!animating) {
                                        // The flag is set before the action is handed off, so a
                                        // later call already sees a move in progress.
                                        animating = true
                                        context.runOnMainThread(
                                            TabIndicatorAnimationAction(this@AnimatedTabBar, position, duration, onAnimationEnd)
                                        )
                                    }
                                    // Removal makes the listener one-shot. It is only removed when
                                    // the selected tab's view is found, so a null view leaves it
                                    // attached to try again at the next idle state.
                                    binding.tabRecyclerView.removeOnScrollListener(this)
                                }
                        }
                    }
                })
            }
        }
    }

    /**
     * Moves the indicator under the tab at [position] once the list has laid that tab out; a move
     * already under way is not interrupted.
     */
    fun updateIndicatorSize(position: Int) {
        (binding.tabRecyclerView.layoutManager as? LinearLayoutManager)
            ?.findViewByPosition(position)
            ?.let { view ->
                if (!animating) {
                    animating = true
                    // The end callback sets isClickable true, although this path never set it
                    // false.
                    context.runOnMainThread(
                        TabIndicatorAnimationAction(this, view.x, animationDuration) { isClickable = true }
                    )
                }
            }
    }

    companion object {
        /**
         * Used as the lowest valid selected index and as the left screen edge for the indicator's
         * x.
         */
        private const val DEFAULT_INDEX = 0
    }

}
