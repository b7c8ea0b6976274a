/*
 * Keeps the view model's selected tab in step with the pager and reports each page change as an
 * analytics event. A LaunchedEffect keyed on the current page runs again after every page change.
 * It does nothing while isAnimating is set or when the view model already holds that index.
 * Otherwise it emits a Tap or Swipe event, depending on wasTapped.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventType
import es.zenritec.coretemp.presentation.analytics.model.IntelligentEventDisplayModel
import es.zenritec.weather.presentation.viewmodel.WeatherDetailViewModel

/**
 * When no animation is running and the pager's current page differs from the selected one,
 * selects that page (unless it was tapped) and reports the intelligent event.
 */
@Composable
internal fun PageChangeEffect(
    viewModel: WeatherDetailViewModel,
    pagerState: PagerState,
    onIntelligentEvent: ((IntelligentEventDisplayModel) -> Unit)?,
    isAnimating: MutableState<Boolean>,
    wasTapped: MutableState<Boolean>,
    selectedStructure: MutableState<AnalyticsAppStructure?>
) {
    LaunchedEffect(pagerState.currentPage) {
        if (!isAnimating.value) {
            if (viewModel.selectedItemIndex() != pagerState.currentPage) {
                // This is a one-based label, so page 1 reports "2".
                val currentEvent = (pagerState.currentPage + 1).toString()
                // After a swipe the new index is pushed to the view model. After a tap it is not
                // pushed here.
                if (!wasTapped.value) viewModel.setTabIndex(pagerState.currentPage, false)
                // Pages 3 and above collapse to "3+", so page 2 reports "3" and page 4 also
                // reports "3+". A missing structure gives an empty screenName.
                onIntelligentEvent?.invoke(
                    IntelligentEventDisplayModel(
                        screenName = selectedStructure.value?.displayModel?.screenName ?: "",
                        type = if (wasTapped.value) EventType.Tap else EventType.Swipe,
                        otherInfo = if (pagerState.currentPage >= 3) "3+" else currentEvent
                    )
                )
            }
        }
    }
}
