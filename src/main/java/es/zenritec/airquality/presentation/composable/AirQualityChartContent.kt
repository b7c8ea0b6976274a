/*
 * Renders the air-quality chart card: a title and status swatch, pollutant tabs, an optional level
 * legend, a horizontally scrolling bar chart of the hourly models, and a fixed label for the
 * selected hour. AirQualityChartContent carries the inputs, and its invoke extension builds the
 * UI. The selection lives in remembered MutableState objects, and the same objects are handed to
 * the tab handler, the chart box and the haptic, tracking and scroll effects, so a write from any
 * of them recomposes the rest. Only the title appears while hourlyModels is empty, because nothing
 * is seeded until it has at least one entry.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.model.AirQualityHourlyDisplayModel
import es.zenritec.airquality.presentation.model.AirQualitySummaryDisplayModel
import es.zenritec.airquality.presentation.model.AmericanPollutantType
import es.zenritec.core.presentation.theme.dividerColor
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.AirQualityLevel
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

/** The air-quality chart card's content: pollutant tabs over the scrolling hourly bars. */
internal class AirQualityChartContent(
    val hourlyModels: List<AirQualityHourlyDisplayModel>,
    val onHourSelected: ((EventTrackDisplayModel) -> Unit)?,
    val poi: PoiDisplayModel?,
    val hideLegend: Boolean,
    val showYAxis: Boolean,
)

/**
 * Builds the card from the receiver's fields. On the first composition with data, it seeds the
 * state from the first hour and reads everything else from that state afterwards. A later change
 * to hourlyModels does not reseed while an hour stays selected.
 */
@Composable
@Suppress("LongMethod")
internal operator fun AirQualityChartContent.invoke() {
    /**
     * Vertical gap between the column's children, reused as top padding for the status row, the
     * chart row and the hour label.
     */
    val regularDivider = dimensionResource(id = R.dimen.default_small_margin)
    /**
     * Outer padding of the card and the height of each legend label box.
     */
    val dimension = dimensionResource(id = R.dimen.default_med_dim)
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimension),
        verticalArrangement = Arrangement.spacedBy(regularDivider),
        horizontalAlignment = Alignment.Start
    ) {
        // The MutableState itself is kept so that handlers and effects can write it, while the
        // delegated var below is used for reads and writes here. It stays null until seeded.
        val selectedHour = remember { mutableStateOf<AirQualityHourlyDisplayModel?>(null) }
        var selectedHourlyDisplayModel by selectedHour
        // Summary that drives the status swatch and title row.
        val currentAqi = remember { mutableStateOf<AirQualitySummaryDisplayModel?>(null) }
        var currentAqiDisplayModel by currentAqi
        // Starts at -1 and is shared with the chart box and the scroll effect; its value keys the
        // LaunchedEffect at the bottom, so each change restarts that effect.
        val target = remember { mutableIntStateOf(-1) }
        var targetIndex by target

        // Holds one triple per hour: its aqi summary, whether it starts a new day and whether it
        // is the current hour. The first triple's aqi also sets the chart's maximum value.
        val displayModels = remember {
            mutableStateOf<List<Triple<AirQualitySummaryDisplayModel?, Boolean, Boolean>>>(emptyList())
        }

        // Levels listed in the legend; it is empty until seeded, so no legend rows show before
        // data arrives.
        val levels = remember { mutableStateOf<List<AirQualityLevel>>(emptyList()) }
        var pollutionLevels by levels

        // Seeding runs during composition. With hours h0, h1 and h2, it selects h0, shows h0.aqi,
        // builds three triples and loads the Generic levels. Once the selected hour is non-null,
        // later recompositions skip this block.
        if (selectedHourlyDisplayModel == null && hourlyModels.isNotEmpty()) {
            selectedHourlyDisplayModel = hourlyModels.first()
            currentAqiDisplayModel = selectedHourlyDisplayModel?.aqi
            displayModels.value = hourlyModels.map {
                Triple(
                    it.aqi,
                    it.isNewDay,
                    it.isNow,
                )
            }
            pollutionLevels = AmericanPollutantType.Generic.levels
        }

        Text(
            text = stringResource(id = R.string.pollution_graph_title),
            style = MaterialTheme.typography.h3
        )
        // The status row stays hidden while the summary is null, as when the seeded hour's aqi is
        // null.
        currentAqiDisplayModel?.also { aqi ->
            Row(
                modifier = Modifier
                    .padding(top = regularDivider)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.default_x_small_margin),
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 12dp swatch in the status color, beside its title.
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(aqi.status.color),
                )
                Text(
                    text = stringResource(aqi.status.titleResId),
                    style = robotoCondensedTypography.body1
                )
            }
        }

        // Every chart part sits inside this block, so none of it exists until an hour is selected.
        selectedHourlyDisplayModel?.also { selectedModel ->
            val maxAqi = remember { mutableIntStateOf(0) }
            var maxAqiItem by maxAqi
            // Starts at -1; the tab handler receives it as selectedPollutantIndex and the haptic
            // effect receives it as hourIndex.
            val lastCurrentAqi = remember { mutableIntStateOf(-1) }
            var lastCurrentAqiItem by lastCurrentAqi

            PollutantTabs(
                modifier = Modifier.fillMaxWidth(),
                hour = selectedModel,
                selectedIndex = maxAqiItem,
                onSelect = remember(
                    hourlyModels,
                    selectedModel,
                    onHourSelected,
                    context
                ) {
                    AirQualityTabHandler(
                        selectedTabState = maxAqi,
                        hours = hourlyModels,
                        onTrackEvent = onHourSelected,
                        pollutantsModel = selectedModel,
                        context = context,
                        tableRows = displayModels,
                        pollutantTypes = levels,
                        selectedPollutantIndex = lastCurrentAqi,
                        selectedHour = selectedHour,
                        selectedSummary = currentAqi
                    )
                }
            )

            val density = LocalDensity.current
            val chartBarWidthPx = with(density) { 10.dp.toPx() }
            val barSpacingPx = with(density) { 6.dp.toPx() }
            // Bars are 10dp wide with 6dp gaps, so each hour takes a 16dp slot.
            val barSlotPx = chartBarWidthPx + barSpacingPx
            // The content width drops the gap after the last bar: with 24 hours at density 2.0,
            // that is 24 × 32 − 12 = 756 px.
            val chartContentWidthPx = hourlyModels.size * barSlotPx - barSpacingPx

            val scrollState = rememberScrollState()

            // Fixed values handed to the box content as dataPoints.
            val yAxisLabels = listOf(0f, 20f, 40f, 60f, 80f)
            // Falls back to 400 when there are no rows or when the first row's aqi is null.
            val chartMaxValue = displayModels.value.firstOrNull()?.first?.maxChartValue?.toFloat() ?: 400f

            val hapticFeedback = LocalHapticFeedback.current
            // Mirrors whether the chart is being scrolled; the tracking effect receives this
            // state.
            val scrolling = remember { mutableStateOf(false) }
            var isScrolling by scrolling
            // A single flag, shared by the haptic effect as hapticEnabled and by the scroll effect
            // as showTooltip.
            val scrollToTarget = remember { mutableStateOf(false) }
            var shouldScrollToTarget by scrollToTarget

            AirQualityChartTrackingEffect(
                onTrackEvent = onHourSelected,
                model = poi,
                airQualityGraphScrolled = scrolling,
            )

            AirQualityChartHapticEffect(
                scrollState = scrollState,
                startOffset = barSpacingPx,
                itemWidth = chartBarWidthPx,
                hapticFeedback = hapticFeedback,
                hours = hourlyModels,
                selectedTabIndex = maxAqi,
                hourIndex = lastCurrentAqi,
                hapticEnabled = scrollToTarget,
                selectedHour = selectedHour,
                selectedAirQuality = currentAqi,
            )

            // isScrollInProgress is read during composition, so this function recomposes when
            // scrolling starts or stops, which keeps the mirror current.
            isScrolling = scrollState.isScrollInProgress

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(230.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The legend column is left out entirely when hideLegend is true.
                if (!hideLegend) {
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            // As wide as its widest level label, so no label is cut.
                            .width(IntrinsicSize.Max),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Levels are drawn in reverse of their list order. The first row has no
                        // top padding and each later row gets 22dp, spacing them down the 230dp
                        // row.
                        pollutionLevels.reversed().forEachIndexed { index, level ->
                            Box(
                                modifier = Modifier
                                    .padding(top = if (index == 0) 0.dp else 22.dp)
                                    .height(dimension),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The label shows the range as min-max, for example 0-50 for a
                                // level with those bounds, drawn on the level's color with its
                                // text color.
                                Text(
                                    text = "${level.minRange}-${level.maxRange}",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 1.dp)
                                        .background(
                                            color = level.color,
                                            shape = RoundedCornerShape(2.dp)
                                        ),
                                    color = level.textColors,
                                    textAlign = TextAlign.Center,
                                    style = robotoCondensedTypography.body1.copy(fontSize = 12.sp)
                                )
                            }
                        }
                    }
                }

                Row(
                    modifier = Modifier
                        .padding(start = 3.dp, top = regularDivider),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Thin dividers frame the chart area on both sides.
                    Divider(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.default_min_dim))
                            .fillMaxHeight(),
                        color = dividerColor
                    )
                    // Takes the rest of the inner row. The scrolling chart and the hour label are
                    // stacked here, and the label is drawn last so it sits on top.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(225.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Only this box scrolls, so the hour label below stays in place while the
                        // bars move under it.
                        BoxWithConstraints(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(225.dp)
                                .horizontalScroll(scrollState)
                        ) {
                            // Receives the shared states (rows, selected tab, levels, target) plus
                            // the pixel sizes computed above; the returned content is invoked with
                            // this constraints scope.
                            AirQualityChartBoxContent(
                                density = density,
                                showTooltip = displayModels,
                                hourlyModels = hourlyModels,
                                itemWidth = barSlotPx,
                                leftOffset = chartBarWidthPx,
                                rightOffset = barSpacingPx,
                                topPadding = chartContentWidthPx,
                                hasCurrentHour = hideLegend,
                                barWidth = chartMaxValue,
                                showGrid = showYAxis,
                                dataPoints = yAxisLabels,
                                selectedPointIndex = maxAqi,
                                itemClicked = levels,
                                chartHorizontalOffset = target
                            )(this)
                        }

                        // A strip 194dp down the 225dp chart box, filled with the surface color so
                        // that whatever the chart draws under it is hidden behind the label.
                        Box(
                            modifier = Modifier
                                .padding(top = 194.dp)
                                .height(32.dp)
                                .background(MaterialTheme.colors.surface),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Shows the now string in upper case for the current hour, and
                            // otherwise the first part of timeFormatted, rotated 45 degrees.
                            selectedHourlyDisplayModel?.also { poiModel ->
                                Text(
                                    modifier = Modifier
                                        .padding(start = 1.dp, top = regularDivider)
                                        .height(14.dp)
                                        .rotate(45f)
                                        .background(MaterialTheme.colors.surface),
                                    text = if (poiModel.isNow) stringResource(R.string.now)
                                        .uppercase() else poiModel.timeFormatted.first,
                                    style = robotoCondensedTypography.body1.copy(fontSize = 12.sp)
                                )
                            }
                        }
                    }
                    Divider(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.default_min_dim))
                            .fillMaxHeight(),
                        color = dividerColor
                    )
                }
            }

            // Keyed on the target index, so it also runs once with -1. Each new value cancels a
            // running scroll effect and starts a fresh one, which gets the scrollToTarget flag and
            // the target state itself.
            LaunchedEffect(targetIndex) {
                AirQualityChartScrollEffect(
                    scrollState = scrollState,
                    showTooltip = scrollToTarget,
                    firstNotEmptyAqiIndex = target
                )()
            }
        }
    }
}
