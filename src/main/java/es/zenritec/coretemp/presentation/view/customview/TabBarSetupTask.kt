/*
 * Runnable that configures an AnimatedTabBar using the bar's current width. It sizes tab items and
 * sets up the RecyclerView with a custom layout manager and adapter. It then scrolls the selected
 * tab to the centre and makes the indicator follow horizontal scrolling. DayHour bars use a fixed
 * item width and a short animation duration, while the other types split the bar width evenly and
 * inset the indicator. The final indicator sizing is posted so it runs after this setup finishes.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.clima.weatherapp.R
import es.zenritec.core.databinding.AnimatedTabBarLayoutBinding
import es.zenritec.coretemp.presentation.adapter.AnimatedTabBarAdapter
import es.zenritec.coretemp.presentation.extensions.addScrollBehavior
import es.zenritec.coretemp.presentation.extensions.setupRecyclerView
import es.zenritec.coretemp.presentation.helpers.AnimationHandler
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel

internal class TabBarSetupTask(
    private val tabBar: AnimatedTabBar,
    private val type: AnimatedTabBarType,
    private val tabs: List<AnimatedTabItemDisplayModel>,
    private val useEdgeEffect: Boolean,
    private val onTabSelected: ((Int) -> Unit)?,
    private val selectedIndex: Int,
    private val binding: AnimatedTabBarLayoutBinding
) : Runnable {
    override fun run() {
        with(tabBar) {
            // Example: a 1080 px bar with 4 tabs gives 270 px items. An empty tab list divides by
            // 1 instead of 0. The same itemWidth later centres the selected tab with offset
            // width/2 - itemWidth/2, here 540 - 135 = 405 px.
            val itemWidth = if (type == AnimatedTabBarType.DayHour) {
                context.resources.getDimension(R.dimen.tab_item_width_default).toInt()
            } else {
                width / (tabs.size.takeIf { it > 0 } ?: 1)
            }

            if (type == AnimatedTabBarType.DayHour) {
                // Only DayHour sets animationDuration, to 100; the other types keep the bar's
                // existing value.
                animationDuration = 100
            } else {
                // Non-DayHour indicators get equal start and end margins, and those margins are
                // subtracted from the indicator width further down.
                val indicatorMargin = context.resources.getDimension(R.dimen.default_med_dim).toInt()
                binding.tabIndicator.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginStart = indicatorMargin
                    marginEnd = indicatorMargin
                }
            }

            val layoutManager = AnimatedTabLayoutManager(
                params = tabBar,
                context = context
            )
            val adapter = AnimatedTabBarAdapter(
                itemWidth = itemWidth,
                animatedTabBarType = type,
                widthCallback = TabWidthAnimator(tabBar),
                handler = onTabSelected
            )
            adapter.data = tabs

            // Both branches set up the list identically. Only edge-effect bars also replace the
            // edge effect factory.
            if (useEdgeEffect) {
                binding.tabRecyclerView.setupRecyclerView(
                    layoutManager = layoutManager,
                    adapter = adapter,
                    hasFixedSize = true
                )
                binding.tabRecyclerView.edgeEffectFactory = AnimationHandler.createEdgeEffect(true)
            } else {
                binding.tabRecyclerView.setupRecyclerView(
                    layoutManager = layoutManager,
                    adapter = adapter,
                    hasFixedSize = true
                )
            }

            (binding.tabRecyclerView.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(
                    selectedIndex,
                    width / 2 - itemWidth / 2
                )

            (binding.tabRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false

            // tabBar also exposes a binding, so the label selects this task's binding explicitly.
            with(this@TabBarSetupTask.binding) {
                val indicatorLayoutParams = tabIndicator.layoutParams
                // The margins are read back from the layout params, so for non-DayHour types they
                // include the inset set above. Worked example: a 270 px item with 16 px margins on
                // each side gives a 238 px indicator.
                val horizontalMargins =
                    ((indicatorLayoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                            ((indicatorLayoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
                // TitleWithWrapIndicator keeps its current indicator width. Every other type
                // matches the item width minus the margins.
                if (type != AnimatedTabBarType.TitleWithWrapIndicator) {
                    tabIndicator.updateLayoutParams {
                        width = itemWidth - horizontalMargins
                    }
                }
                // Replaces any previous scroll listeners on the tab list
                tabRecyclerView.addScrollBehavior(false) { dx ->
                    tabIndicator.translationX -= dx
                }
            }

            // Posted so that updateIndicatorSize runs after the list has been attached and
            // scrolled to selectedIndex.
            post {
                updateIndicatorSize(selectedIndex)
            }
        }
    }
}
