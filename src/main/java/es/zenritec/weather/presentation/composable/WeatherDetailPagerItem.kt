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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import es.zenritec.core.presentation.extensions.firstRegion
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
    // Keying on page gives each page its own remembered alpha, so it is not carried over between
    // pages.
    key(page) {

        // Content starts fully transparent (0f) and stays so until animatePageAlpha changes it;
        // the effect restarts only when page changes.
        val alpha = remember { mutableFloatStateOf(0f) }
        LaunchedEffect(page) {
            animatePageAlpha(alpha)
        }

        val onHeightSelected:(String) -> Unit = {selectedHeight ->
            if(viewModel.poiDisplay?.code != null){
                viewModel.selectedDay = selectedHeight
                val callback = WeatherDetailActionHandler(viewModel, 1)
                // One permit, taken at once, so the stored semaphore holds zero permits and any
                // acquire on it waits until a release.
                val semaphore = Semaphore(1)
                semaphore.tryAcquire(1)
                viewModel.loadSemaphore = semaphore

                // Clean all cache data
                for ((key, _) in viewModel.componentData){
                    // Values are set to null but the keys stay, so the maps keep their entries.
                    viewModel.componentData[key] = null
                }
                for ((key, _) in viewModel.detailItems){
                    viewModel.detailItems[key] = null
                }

                // Only one loader runs, chosen by the current tab; if no tab matches, the caches
                // stay cleared and nothing reloads.
                if(viewModel.isHourTabSelected()){
                    viewModel.loadHours(selectedHeight, callback)
                } else if(viewModel.isDayTabSelected()){
                    viewModel.loadDays(selectedHeight, callback)
                } else if(viewModel.isTrendTabSelected()){
                    viewModel.loadTrend(callback)
                }
            }
            if (onTabSelected != null) {
                val analyticsStructure = analyticsState.value
                onTabSelected(
                    EventTrackDisplayModel(
                        action = "click",
                        category = "select",
                        label = "select_tab",
                        location = analyticsStructure?.displayModel?.id,
                        subLocation = viewModel.poiDisplay?.type,
                        referenceLocation = analyticsStructure?.getAnalyticsParams()?.get("weatherForecast") as String?,
                        pageHierarchy = "detail",
                        productType = selectedHeight,
                    )
                )
            }
        }

        val onUriNavigated:(String) -> Unit = {
            when {
                // Saves the current page per tab (0 hours, 1 days, 2 anything else) before
                // navigating away.
                viewModel.isHourTabSelected() ->
                    viewModel.selectedTabIndexes[0] = pagerState.currentPage
                viewModel.isDayTabSelected() ->
                    viewModel.selectedTabIndexes[1] = pagerState.currentPage
                else -> viewModel.selectedTabIndexes[2] = pagerState.currentPage
            }
            viewModel.navigateToUri(it)
        }

        val onEventTracked:(EventTrackDisplayModel) -> Unit = { analytics ->
            val analyticsStructure = analyticsState.value
            val tabSelected = uiState.value.optionTabBarInfo?.tabs?.firstOrNull { it.isSelected() }?.index
            onTabSelected?.invoke(
                analytics.copy(
                    location = analyticsStructure?.displayModel?.id,
                    pageHierarchy = "forecast",
                    productType = when(tabSelected) {
                        0 -> "48Hours"
                        1 -> "14Days"
                        2 -> "months"
                        else -> ""
                    }
                ).let {
                    // Alert events keep their own interaction fields; all others get them from the
                    // current POI.
                    if (it.interactionProfileType != "alerts") {
                        it.copy(
                            interactionAction = viewModel.poiDisplay?.type,
                            interactionLocation = viewModel.poiDisplay?.regionList?.firstRegion()?.name,
                            locationType = viewModel.poiDisplay?.regionList?.lastRegion()?.name,
                            province = viewModel.poiDisplay?.url,
                        )
                    } else {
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
            WeatherDetailBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .widthIn(min = minWidth, max = maxWidth),
                alpha = alpha.floatValue,
                weatherDetailDisplayModel = uiState.value.weatherDetailData!!
                    .second.weatherDetailDisplayModel[page],
                detailHeightDisplayModel = uiState.value.weatherDetailData!!.second.weatherHeightDisplayModel,
                onHeightSelected = onHeightSelected,
                onUriNavigated = onUriNavigated,
                onEventTracked = onEventTracked,
            )
        }
    }
}
