/*
 * Shows one page of the weather detail pager in a vertically scrolling box that fades in, and
 * routes the box's clicks to the view model and to analytics. A height click clears cached
 * component and detail data, installs a single-permit semaphore that is already taken, reloads
 * data for the selected tab and reports a tab event. Item clicks store the pager page for the
 * active tab before navigating. Legend clicks get screen, tab and location details added before
 * they reach the same analytics callback.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import es.zenritec.core.presentation.extensions.firstRegion
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.core.presentation.extensions.lastRegion
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.weather.presentation.viewmodel.WeatherDetailActionHandler
import es.zenritec.weather.presentation.viewmodel.WeatherDetailViewModel
import java.util.concurrent.Semaphore

@Composable
fun PagerScope.WeatherDetailPagerItem(
    page: Int,
    minWidth: Dp,
    maxWidth: Dp,
    viewModel: WeatherDetailViewModel,
    onTabSelected: ((EventTrackDisplayModel) -> Unit)?,
    pagerState: PagerState,
    uiState: State<WeatherDetailViewModel.UiState>,
    analyticsState: MutableState<AnalyticsAppStructure?>,
){
    // Keying by page gives each page its own alpha, so a new page fades in from 0.
    key(page) {

        val alpha = remember { mutableFloatStateOf(0f) }
        // The effect restarts only when the page changes, not when uiState recomposes.
        LaunchedEffect(page) {
            animatePageAlpha(alpha)
        }

        // Reloading needs a point-of-interest code, but the analytics event below is sent
        // regardless.
        val onHeightSelected:(String) -> Unit = {selectedHeight ->
            if(viewModel.poiDisplay?.code != null){
                viewModel.selectedDay = selectedHeight
                val callback = WeatherDetailActionHandler(viewModel, 1)
                // Because its one permit is taken at once, any later acquire on
                // viewModel.loadSemaphore waits or fails until a release.
                val semaphore = Semaphore(1)
                semaphore.tryAcquire(1)
                viewModel.loadSemaphore = semaphore

                // Clean all cache data
                for ((key, _) in viewModel.componentData){
                    // Entries keep their keys and only get null values, so the key set does not
                    // change while it is iterated.
                    viewModel.componentData[key] = null
                }
                for ((key, _) in viewModel.detailItems){
                    viewModel.detailItems[key] = null
                }

                // Flags are checked in the order hour, day, trend; if none is set, the cache stays
                // cleared and nothing reloads.
                if(viewModel.isHourTabSelected){
                    viewModel.getHours(selectedHeight, callback)
                } else if(viewModel.isDayTabSelected){
                    viewModel.getDays(selectedHeight, callback)
                } else if(viewModel.isTrendTabSelected){
                    viewModel.getTrend(callback)
                }
            }
            if (onTabSelected != null) {
                // When no section has been stored yet, the screen name and the forecast parameter
                // are both null.
                val analyticsStructure = analyticsState.value
                onTabSelected(
                    EventTrackDisplayModel(
                        event = "click",
                        name = "select",
                        interactionAction = "select_tab",
                        interactionLocation = analyticsStructure?.displayModel?.screenName,
                        productView = viewModel.poiDisplay?.type,
                        weatherForecast = analyticsStructure?.getAnalyticsParams()?.get("weatherForecast") as String?,
                        informationType = "detail",
                        interactionElement = selectedHeight,
                    )
                )
            }
        }

        // Slots 0, 1 and 2 hold the page for the hour tab, the day tab and any other tab.
        val onUriNavigated:(String) -> Unit = {
            when {
                viewModel.isHourTabSelected ->
                    viewModel.selectedTabIndexes[0] = pagerState.currentPage
                viewModel.isDayTabSelected ->
                    viewModel.selectedTabIndexes[1] = pagerState.currentPage
                else -> viewModel.selectedTabIndexes[2] = pagerState.currentPage
            }
            viewModel.navigateToUri(it)
        }

        // The tab index comes from the first selected animated tab in the tab bar.
        val onEventTracked:(EventTrackDisplayModel) -> Unit = { analytics ->
            val analyticsStructure = analyticsState.value
            val tabSelected = uiState.value.optionTabBarInfo?.tabs?.filterIsInstance<AnimatedTabItemDisplayModel>()?.firstOrNull { it.selected }?.index
            onTabSelected?.invoke(
                analytics.copy(
                    interactionLocation = analyticsStructure?.displayModel?.screenName,
                    informationType = "forecast",
                    productView = when(tabSelected) {
                        // Tab index 1, for example, yields 14Days, and no selected tab yields an
                        // empty string.
                        0 -> "48Hours"
                        1 -> "14Days"
                        2 -> "months"
                        else -> ""
                    }
                ).let {
                    // Non-alert events, including those with no profile type, take their action,
                    // location, location type and province from the point of interest, which
                    // replaces the screen name set above.
                    if (it.interactionProfileType != "alerts") {
                        it.copy(
                            interactionAction = viewModel.poiDisplay?.type,
                            interactionLocation = viewModel.poiDisplay?.regionList?.firstRegion()?.name,
                            locationType = viewModel.poiDisplay?.regionList?.lastRegion()?.name,
                            province = viewModel.poiDisplay?.url,
                        )
                    } else {
                        // Alert events keep the screen name and leave the other fields as they
                        // are.
                        it
                    }
                }
            )
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // This throws if weatherDetailData is null or has fewer than page + 1 detail models.
            WeatherDetailBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .widthIn(min = minWidth, max = maxWidth),
                targetAlpha = alpha.floatValue,
                weatherDetailDisplayModel = uiState.value.weatherDetailData!!
                    .first.weatherDetailDisplayModel[page],
                heightModel = uiState.value.weatherDetailData!!.first.weatherHeightDisplayModel,
                onHeightClick = { onHeightSelected(it.toString()) },
                onItemClick = { it?.let(onUriNavigated) },
                onLegendClick = onEventTracked,
            )
        }
    }
}

/**
 * Fades a page's content in: the alpha goes from its current value to 1 over 500 ms (the box's own
 * fade takes the same time).
 */
private suspend fun animatePageAlpha(alpha: MutableFloatState) {
    // Starting from the current value lets a restarted fade continue from where it is instead of
    // jumping back to 0.
    animate(initialValue = alpha.floatValue, targetValue = 1f, animationSpec = tween(500)) { value, _ ->
        alpha.floatValue = value
    }
}
