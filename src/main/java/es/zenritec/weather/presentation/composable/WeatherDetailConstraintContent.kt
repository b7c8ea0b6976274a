/*
 * Draws the day and hour tab bar as the content lambda of a constraint layout, and connects its
 * clicks to the pager, view model and analytics. Each composition first writes the refresh
 * trigger, then calls resetConstraintLayout, constrains the bar to one reference and reads the
 * tabs and warning severities from uiState. Clicking a tab sets the view model index, reports an
 * event when a callback is given, and animates the pager while scrollingState is true. After the
 * bar, the replace group is closed and the helper hash taken at the start is compared with the
 * scope's, which schedules sideEffect when they differ.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.clima.weatherapp.R

import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.core.presentation.warnings.getWarningTintColor
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.AnimatedScrollTabBar
import es.zenritec.coretemp.presentation.helpers.animateScrollToPageCenter
import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBarType
import es.zenritec.weather.presentation.viewmodel.WeatherDetailViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * invoke needs these captured values. uiState must hold a non-null dayHourTabBarInfo, and also a
 * non-null weatherDetailData whenever a tab other than the current page is drawn, or the !!
 * assertions throw NullPointerException.
 */
internal class WeatherDetailConstraintContent(
    private val refreshTrigger: MutableState<Unit>,
    private val layoutScope: ConstraintLayoutScope,
    private val sideEffect: () -> Unit,
    private val margin: Float,
    private val pagerState: PagerState,
    private val tabColor: Long,
    private val viewModel: WeatherDetailViewModel,
    private val onTabAnalytics: ((EventTrackDisplayModel) -> Unit)?,
    private val coroutineScope: CoroutineScope,
    private val uiState: State<WeatherDetailViewModel.UiState>,
    private val analyticsState: MutableState<AnalyticsAppStructure?>,
    private val scrollingState: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Notificamos al layout que el contenido se ha vuelto a componer
        refreshTrigger.value = Unit
        // Snapshot of the helper hash, taken before this composition creates any reference or
        // constraint. It is compared with layoutScope.helpersHashCode at the end to see whether it
        // changed in between.
        val helpersHashCode = layoutScope.resetConstraintLayout(currentComposer, 884785164)
        // The only reference made here, so the whole tab bar is positioned by this one set of
        // constraints.
        val maxWidthRef = layoutScope.createRef()

        // constrainAs is only reachable with ConstraintLayoutScope as receiver, hence the with
        // block. margin is passed unchanged to weatherDetailMaxWidthConstraints.
        val modifier =
            with(layoutScope) {
                Modifier.constrainAs(maxWidthRef) {
                    weatherDetailMaxWidthConstraints(margin)
                }
            }
        // Throws NullPointerException if the tab info is null. Its dataList supplies the tab
        // items.
        val tabData =
            uiState.value.dayHourTabBarInfo!!

        AnimatedScrollTabBar(
            modifier = modifier,
            currentPage = pagerState.currentPage,
            items = tabData.dataList,
            tabColor = tabColor,
            tabHeight = dimensionResource(R.dimen.default_xxx_large_dim),
            type = AnimatedTabBarType.DayHour,
            textStyle = robotoCondensedTypography.body1,
            tabContent = { page ->
                AnimatedVisibility(
                    visible =
                        if (pagerState.currentPage != page) {
                            // Only the second element of the weatherDetailData pair is read. The
                            // !! throws if the pair itself is null.
                            val weatherDetailHeightDisplayModel =
                                uiState.value.weatherDetailData!!.second
                            // The dot shows only when the entry at the same index exists and its
                            // severity is above 1. For example, severity 2 at page 3 while page 0
                            // is current shows it, and severity 1 or an index past the list end
                            // hides it, because getOrNull returns null instead of throwing.
                            isNotNull(weatherDetailHeightDisplayModel.weatherDetailDisplayModel.getOrNull(page)?.severity) &&
                                    weatherDetailHeightDisplayModel.weatherDetailDisplayModel
                                        .getOrNull(page)
                                        ?.severity!! > 1
                        } else {
                            // The selected tab never shows the dot, whatever its severity.
                            false
                        },
                ) {
                    // A circular dot sized by default_small_margin with a 6 dp start gap. Its
                    // colour comes from getWarningTintColor for the severity of the same page.
                    Spacer(
                        modifier =
                            Modifier
                                .padding(start = 6.dp)
                                .size(dimensionResource(R.dimen.default_small_margin))
                                .background(
                                    color =
                                        getWarningTintColor(
                                            uiState
                                                .value
                                                .weatherDetailData!!
                                                .second
                                                .weatherDetailDisplayModel
                                                .getOrNull(page)
                                                ?.severity,
                                        ),
                                    shape = CircleShape,
                                ),
                    )
                }
            },
            onItemClick = { index, tab ->
                viewModel.setTabIndex(index, true)
                onTabAnalytics?.let {
                    // Sent only when onTabAnalytics is non-null. Missing analyticsState values or
                    // params become null fields instead of failing, and tabValue is the clicked
                    // tab's text.
                    it(
                        EventTrackDisplayModel(
                            type = "click",
                            actionType = "select",
                            posId = "select_tab",
                            tripId = analyticsState.value?.displayModel?.event,
                            profileType =
                                analyticsState.value
                                    ?.analyticsParams
                                    ?.get("profileType"),
                            tabType = "detail",
                            tabValue = tab.text,
                            productType = viewModel.poiDisplay?.type,
                            weatherForecast = analyticsState.value?.analyticsParams?.get("weatherForecast"),
                            locationForecast = "forecast",
                        ),
                    )
                }
                coroutineScope.launch {
                    // The flag stays true for the whole programmatic scroll that follows.
                    scrollingState.value = true
                    // The trailing lambda is the only place the flag is cleared, so it stays true
                    // until animateScrollToPageCenter invokes it.
                    pagerState.animateScrollToPageCenter(index) {
                        scrollingState.value = false
                    }
                }
            },
        )
        // Cierra el grupo abierto por resetConstraintLayout
        currentComposer.endReplaceGroup()

        // A different hash means the helpers no longer match the snapshot, so sideEffect is
        // registered to run after this composition is applied. Otherwise nothing is scheduled.
        if (layoutScope.helpersHashCode != helpersHashCode) {
            SideEffect(sideEffect)
        }
    }
}
