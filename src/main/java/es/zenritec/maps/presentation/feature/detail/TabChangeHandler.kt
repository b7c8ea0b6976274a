/*
 * Handles a tab click on map detail. When the tab isn't already shown, it tracks the change, tells
 * the view model which page was selected and scrolls the pager there. It reads and writes the
 * fragment's lastScreenView and firstTabPending, so what gets tracked and flagged depends on
 * earlier clicks.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.foundation.pager.PagerState
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.coretemp.presentation.model.display.map.MapTypeDisplayModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabChangeHandler(
        private val pagerState: PagerState, 
        private val fragment: MapDetailFragment,
        private val mapType: MapTypeDisplayModel,
        private val scope: CoroutineScope
    ) : Function2<Int, AnimatedTabItemDisplayModel, Unit> {
        override fun invoke(index: Int, tab: AnimatedTabItemDisplayModel) {
            // Clicking the current page does nothing, so nothing is tracked or selected twice.
            if (pagerState.currentPage != index) {
                val labelId = mapType.types[index]
                // Only two ids get their own label, and every other id is tracked as
                // "temperature".
                val trackedLabel = when (labelId) {
                    "seawind" -> "wind"
                    "waveheight" -> "waves"
                    else -> "temperature"
                }

                val screenView = AnalyticsAppStructure.CoastDetails(trackedLabel)
                val currentScreen = screenView.displayModel
                // The first change sends no event because lastScreenView is still null. Later
                // clicks pass the previous and the new screen names.
                fragment.lastScreenView?.let { last ->
                    fragment.trackEvent(EventTrackDisplayModel(
                        "click",
                        "tabs",
                        index.toString(),
                        last.screenName,
                        currentScreen.screenName
                    ))
                }
                fragment.trackScreenView(screenView)
                fragment.lastScreenView = currentScreen
                fragment.viewModel.selectPage(index, fragment.firstTabPending)
                fragment.firstTabPending = false
                // scrollToPage suspends, so it is launched in the composition's scope and jumps
                // without animating.
                scope.launch {
                    pagerState.scrollToPage(index)
                }
            }
        }
    }
