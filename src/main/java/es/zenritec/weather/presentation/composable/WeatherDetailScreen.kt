/*
 * Builds a detail screen from the view model's uiStateFlow: a header of two tab bars sits above a
 * horizontal pager of detail pages inside a ConstraintLayout. The day/hour tab bar and the pager
 * share one PagerState, so a tab click scrolls the pager and the current page marks the selected
 * tab. A new weatherDetailData selection from the view model jumps the pager to its index, and a
 * tab click in the option bar reaches the view model through TabSelectLambda. Each page is drawn
 * by WeatherDetailPagerItem, which gets the same view model, pager state, ui state and analytics
 * holder.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp
import es.zenritec.core.presentation.warnings.getWarningTintColor
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.compose.component.AnimatedScrollTabBar
import es.zenritec.coretemp.presentation.compose.component.AnimatedTabBar
import es.zenritec.coretemp.presentation.helpers.animateScrollToPageCenter
import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBarType
import kotlinx.coroutines.launch
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.weather.presentation.viewmodel.WeatherDetailViewModel

@Composable
fun WeatherDetailScreen(
    containerWidthPx: Int,
    viewModel: WeatherDetailViewModel,
    onDataLoaded: (() -> Unit)?,
    onRetry: (() -> Unit)?,
    onDayScrolled: ((index: Int) -> Unit)?,
    onHourScrolled: ((index: Int) -> Unit)?,
    onLegendInteraction: ((source: Int) -> Unit)?,
) {
    // Reading through the delegate recomposes the screen on every emission; collection pauses
    // while the lifecycle is below STARTED.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // The same state as a State, which the detail pages read
    val uiStateHolder = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Starts as null and survives recomposition; the same holder goes to TabSelectLambda and to
    // every pager item, so what one writes the others can read.
    val analyticsState = remember { mutableStateOf<AnalyticsAppStructure?>(null) }
    val coroutineScope = rememberCoroutineScope()

    val blockHeight = dimensionResource(R.dimen.zero_dp)
    val maxWidth = dimensionResource(R.dimen.max_tablet_width)
    val isTablet = isTablet()

    val density = LocalDensity.current
    // Converts the pixel width to dp for the pages' height, for example 1080 px at density 2.75
    // gives about 392.7 dp.
    val heightDp = density.run { containerWidthPx.toDp() }

    val dynamicAnchor = remember { mutableStateOf<Any?>(null) }
    val isTopLinked = remember { mutableStateOf(true) }
    // Only read by BottomAnchorConstraints below; while it stays false, the body is stretched
    // between the header's bottom and the parent's bottom.
    val isBottomAnchored = remember { mutableStateOf(false) }

    // Notify listener once data is ready
    LaunchedEffect(uiState.poiDataLoaded) {
        // The effect restarts only when the flag changes, so the callback fires once each time it
        // turns true, not on every recomposition.
        if (uiState.poiDataLoaded) {
            onDataLoaded?.invoke()
        }
    }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (headerRef, bodyRef) = createRefs()

        // The detail pages of the selected tab (one per hour, day or month), from the selected one
        val pagerState = rememberPagerState(initialPage = uiState.weatherDetailData?.second ?: 0) {
            // The page count is re-read from the current state, so missing detail data gives zero
            // pages.
            uiState.weatherDetailData?.first?.weatherDetailDisplayModel?.size ?: 0
        }
        // A new selection from the view model (first data, tab switch) moves the pages to it
        LaunchedEffect(uiState.weatherDetailData) {
            // Jumps without animation; while weatherDetailData is null nothing moves and the pager
            // keeps its page.
            uiState.weatherDetailData?.let { pagerState.scrollToPage(it.second) }
        }

        // Pins the header to the parent's top, start and end so the body can hang below it.
        Column(modifier = Modifier.constrainAs(headerRef, TopEndStartConstraints)) {
            // The hours / days / trend tabs; a click selects that tab (TabSelectLambda)
            uiState.optionTabBarInfo?.let { info ->
                val tabs = info.tabs.filterIsInstance<AnimatedTabItemDisplayModel>()
                // When no tab is flagged as selected, the bar falls back to info.initPos.
                AnimatedTabBar(
                    selectedIndex = tabs.firstOrNull { it.selected }?.index ?: info.initPos,
                    items = tabs,
                    onTabClick = TabSelectLambda(viewModel, null, null, null, null, analyticsState),
                )
            }
            // The hours or days of the selected tab; a click selects it and moves the pages to it
            uiState.dayHourTabBarInfo?.let { info ->
                AnimatedScrollTabBar(
                    selectedIndex = pagerState.currentPage,
                    items = info.dataList.filterIsInstance<AnimatedTabItemDisplayModel>(),
                    animatedTabBarType = AnimatedTabBarType.DayHour,
                    // A warning dot (its level's tint) beside a tab other than the selected one whose
                    // page has a warning above level 1
                    tabIcon = { page ->
                        val severity = uiState.weatherDetailData?.first?.weatherDetailDisplayModel?.getOrNull(page)?.severity
                        AnimatedVisibility(visible = pagerState.currentPage != page && (severity ?: 0) > 1) {
                            // The dot is only shown when the page's severity is above 1; a null
                            // severity counts as 0, so no dot appears.
                            Spacer(
                                modifier = Modifier
                                    .padding(start = 6.dp)
                                    .size(dimensionResource(R.dimen.default_small_margin))
                                    .background(color = getWarningTintColor(severity), shape = CircleShape),
                            )
                        }
                    },
                    onTabClick = { index, _ ->
                        viewModel.setTabIndex(index, true)
                        coroutineScope.launch { animateScrollToPageCenter(pagerState, index) }
                    },
                )
            }
        }

        // The body's top is tied to the header's bottom; its height depends on isBottomAnchored.
        Box(
            modifier = Modifier.constrainAs(
                bodyRef,
                BottomAnchorConstraints(headerRef, isBottomAnchored.value),
            ),
        ) {
            // With no detail data the Box stays empty and no pager is composed, even though the
            // pager state already exists.
            uiState.weatherDetailData?.let {
                HorizontalPager(state = pagerState) { page ->
                    WeatherDetailPagerItem(page, heightDp, maxWidth, viewModel, null, pagerState, uiStateHolder, analyticsState)
                }
            }
        }
    }
}
