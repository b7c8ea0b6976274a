/*
 * Renders the air-quality detail screen for a point of interest. While the view model's uiState
 * reports loading, a shimmer is shown. Otherwise, once stateFlow holds an AQI, the screen shows a
 * day tab row and a scrolling column: summary, advices, scale info, hourly chart, mini map and
 * source line. Tab clicks write the chosen index back into stateFlow, call selectDay, scroll the
 * column and send analytics. The pollutant chip and the map navigate by assigning screenFlow.
 */
package es.zenritec.airquality.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import es.zenritec.airquality.presentation.composable.AirQualityChart
import es.zenritec.airquality.presentation.composable.AirQualityPoiShimmer
import es.zenritec.airquality.presentation.composable.AirQualityPoiTabLayout
import es.zenritec.airquality.presentation.composable.AirQualitySummary
import es.zenritec.airquality.presentation.composable.IcaAdvicesBox
import es.zenritec.airquality.presentation.composable.InfoIcaScale
import es.zenritec.airquality.presentation.viewmodel.AirQualityPoiViewModel
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.core.presentation.theme.sourceColor
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.maps.presentation.feature.type.composable.PoiBoxMap
import com.clima.weatherapp.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * zoom and updateMapPoi go straight to PoiBoxMap. onEvent gets false whenever the days value
 * changes and true after each tab click. onMapEvent receives the tab-click analytics and the
 * chart's events; any of the nullable callbacks may be absent.
 */
@Composable
fun AirQualityPoiScreen(
    viewModel: AirQualityPoiViewModel,
    zoom: Int,
    onEvent: ((Boolean) -> Unit)?,
    updateMapPoi: (MapPoiDisplayModel) -> MapPoiDisplayModel,
    onMapEvent: ((EventTrackDisplayModel) -> Unit)?,
) {
    EltScreen {
        // Only isLoading is read from this state; all content comes from stateFlow below.
        val mapUiState = viewModel.uiState.collectAsStateWithLifecycle()
        val uiState = viewModel.stateFlow.collectAsStateWithLifecycle()

        val maxTabletWidth = dimensionResource(R.dimen.max_tablet_width)
        val defDim = dimensionResource(R.dimen.default_med_dim)

        // If loading has finished but aqi is null, nothing at all is drawn inside EltScreen.
        if (mapUiState.value.isLoading) {
            AirQualityPoiShimmer()
        } else uiState.value.aqi?.let {
            // Keyed on days, so the effect runs on first composition and again each time days
            // changes, reporting false to onEvent.
            LaunchedEffect(key1 = uiState.value.days) {
                onEvent?.invoke(false)
            }

            // These remembered flags live inside the aqi branch, so they start over as false
            // whenever that branch leaves and re-enters composition.
            val expandedState = remember {
                mutableStateOf(false)
            }
            // Becomes true only when tab index 1 is selected. It then collapses and hides the map
            // box and turns on the chart's Y axis.
            val showMapState = remember {
                mutableStateOf(false)
            }

            val scrollState = rememberScrollState()
            val coroutineScope = rememberCoroutineScope()

            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // layout is the tab row, summaryLayout the scrolling column and
                // defaultPaddingLayout the band behind the tabs.
                val (layout, summaryLayout, defaultPaddingLayout) = createRefs()
                with(uiState.value) {
                    if (tabs.isNotEmpty()) {
                        // Seeded from the state's selectedTab only on first composition; remember
                        // has no key, so later changes to the state value do not reset it. Tab
                        // clicks keep the two in step.
                        val selectedTab = remember {
                            mutableIntStateOf(selectedTab)
                        }
                        // Gives a surface-coloured strip of default_x4_large_dim height at the
                        // top, behind the tab row.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dimensionResource(R.dimen.default_x4_large_dim))
                                .background(color = MaterialTheme.colors.surface)
                                .constrainAs(defaultPaddingLayout) {
                                    top.linkTo(parent.top)
                                }
                        )
                        AirQualityPoiTabLayout(
                            list = tabs,
                            modifier = Modifier
                                .background(color = MaterialTheme.colors.surface)
                                .constrainAs(layout) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start, margin = defDim)
                                    end.linkTo(parent.end, margin = defDim)
                                    // The tab row fills the space between the defDim margins but
                                    // never grows past maxTabletWidth, so on wide screens it stays
                                    // capped and centred.
                                    width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                                },
                            selectedIndex = selectedTab.intValue,
                        ) { position, _ ->
                            selectedTab.intValue = position
                            // For example, tapping tab 0 sets this false and shows the map box at
                            // full height; tapping tab 1 sets it true and collapses the map.
                            showMapState.value = position == 1
                            // The index is written into the view model's state before selectDay is
                            // called, so the state's selectedTab already matches when the day
                            // changes.
                            viewModel._stateFlow.update {
                                it.copy(selectedTab = position)
                            }
                            viewModel.selectDay(position)
                            coroutineScope.launch {
                                // Animates the column back to a one-pixel offset, effectively its
                                // top, after the content for the new day is requested.
                                scrollState.animateScrollTo(1)
                            }
                            // interactionActionDetail is "select_tab_now" for position 0 and
                            // "select_tab_tomorrow" for any other position. The province comes
                            // from the third element of poiInfo and is null when poiInfo is null.
                            onMapEvent?.invoke(
                                EventTrackDisplayModel(
                                    event = "click",
                                    name = "select",
                                    interactionAction = "select_tab",
                                    province = uiState.value.poiInfo?.third,
                                    interactionLocation = "airQuality_detail",
                                    productView = "health",
                                    profileType = "airQuality",
                                    informationType = "detail",
                                    interactionDestination = "airQuality_detail",
                                    interactionActionDetail = if (position == 0) "select_tab_now" else "select_tab_tomorrow"
                                )
                            )
                            // Sent after the state update, selectDay and analytics, pairing with
                            // the false sent when days changes.
                            onEvent?.invoke(true)
                        }
                    } else {
                        // Without tabs, this spacer has no height modifier and no content, so it
                        // occupies no vertical space.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .constrainAs(defaultPaddingLayout) {
                                    top.linkTo(parent.top)
                                }
                        )
                    }
                }

                Column(
                    modifier = Modifier
                        .constrainAs(summaryLayout) {
                            // The column starts under the tab row and stretches to the parent's
                            // bottom. With height fillToConstraints, it scrolls within the
                            // remaining space instead of growing.
                            top.linkTo(layout.bottom)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                            height = Dimension.fillToConstraints
                        }
                        .padding(horizontal = defDim)
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.spacedBy(defDim),
                    horizontalAlignment = Alignment.Start
                ) {
                    // In titleHeader, the destructuring lambda has no implicit it, so it.status
                    // refers to the outer aqi. The name and type fall back to empty strings, and a
                    // null poiInfo gives no header at all.
                    AirQualitySummary(
                        modifier = Modifier
                            .padding(top = defDim)
                            .fillMaxWidth(),
                        expanded = expandedState.value,
                        enabled = uiState.value.showDots,
                        aqi = it,
                        selectedPollutantToFocus = uiState.value.worsePollutant,
                        pollutants = uiState.value.pollutants,
                        currentHourAirQuality = uiState.value.bestHour,
                        nextHourAirQuality = uiState.value.worseHour,
                        titleHeader = uiState.value.poiInfo?.let { (_, name, type) -> Triple(name.orEmpty(), stringResource(it.status.titleResId), type.orEmpty()) },
                        onPollutantChipClicked = { viewModel.screenFlow.value = ScreenFlowStatus.AirQualityFlow.NavigateToAirQualitySelector },
                        onAirQualityClicked = {
                            expandedState.value = !expandedState.value
                        },
                    )
                    // The advices box is composed only when there is at least one advice.
                    if (uiState.value.advices.isNotEmpty())
                        IcaAdvicesBox(
                            Modifier
                                .fillMaxWidth(),
                            advices = uiState.value.advices
                        )
                    // The scale explanation appears only when the state asks for it.
                    if (uiState.value.showScaleInformation) InfoIcaScale(
                        Modifier
                            .fillMaxWidth(),
                    )
                    // The chart appears only when hours is non-null. It is interactive only when
                    // the view model reports isEuropean.
                    uiState.value.hours?.let { air ->
                        AirQualityChart(
                            modifier = Modifier,
                            model = viewModel.poiDisplayModel,
                            hours = air,
                            showYAxis = showMapState.value,
                            isInteractive = viewModel.isEuropean,
                        ) {
                            // The chart's own event is forwarded with its location, product view
                            // and profile type overwritten to this screen's values.
                            onMapEvent?.invoke(
                                it.copy(
                                    interactionLocation = "airQuality_detail",
                                    productView = "health",
                                    profileType = "airQuality",
                                )
                            )
                        }
                    }
                    // When the map is not hidden, the box stays composed even on tab 1; it only
                    // shrinks to zero height and full transparency, so PoiBoxMap is not torn down
                    // when tabs change.
                    if (uiState.value.hideMap.not())
                        BoxCardContainer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(
                                    height = if (showMapState.value.not())
                                        dimensionResource(R.dimen.air_quality_poi_map_box_height)
                                    else
                                        dimensionResource(R.dimen.zero_dp)
                                )
                                .alpha(alpha = if (showMapState.value.not()) 1f else 0f),
                            padding = PaddingValues(dimensionResource(R.dimen.zero_dp)),
                        ) {
                            // The legend is off and onMapEvent is null, so this small map reports
                            // no analytics of its own. onLoadMap does nothing.
                            PoiBoxMap(
                                Modifier
                                    .fillMaxWidth()
                                    .height(dimensionResource(R.dimen.air_quality_poi_map_height)),
                                zoom,
                                showLegend = false,
                                viewModel,
                                onLoadMap = { },
                                updateMapPoi = updateMapPoi,
                                onMapEvent = null
                            ) {
                                // Tapping the map opens the full map with the POI code, or an
                                // empty string when there is no display model, and the view
                                // model's maxPois.
                                viewModel.screenFlow.value = ScreenFlowStatus.AirQualityFlow.NavigateToFullAirQualityMap(
                                    viewModel.poiDisplayModel?.code.orEmpty(),
                                    viewModel.maxPois
                                )
                            }
                        }

                    // When there is no source, a defDim spacer keeps the same bottom gap the
                    // text's bottom padding would give.
                    uiState.value.source?.let {
                        Text(
                            text = stringResource(id = R.string.source) + ": " + it,
                            modifier = Modifier
                                .padding(bottom = defDim),
                            color = sourceColor,
                            style = robotoCondensedTypography.body1,
                        )
                    } ?: Spacer(
                        modifier = Modifier
                            .size(defDim)
                    )
                }
            }
        }
    }
}
