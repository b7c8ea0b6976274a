/*
 * Wraps the hourly air-quality chart in a card with zero padding and draws a transparent pollutant
 * tab row with no divider. Two plain helpers sit beside these composables. One turns the worst
 * pollutant's level and its position inside that level into a pixel offset on the legend. The
 * other resolves the hour at a scroll index and the air-quality summary for the selected tab.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

import com.clima.weatherapp.R

import es.zenritec.airquality.presentation.model.AirQualityHourlyDisplayModel
import es.zenritec.airquality.presentation.model.AirQualityPollutantDisplayModel
import es.zenritec.airquality.presentation.model.AirQualitySummaryDisplayModel
import es.zenritec.core.domain.extensions.indexOfFirstOrNull
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.AirQualityLevel
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

@Composable
fun AirQualityChart(
    modifier: Modifier = Modifier,
    model: PoiDisplayModel?,
    hours: List<AirQualityHourlyDisplayModel>,
    showYAxis: Boolean,
    isInteractive: Boolean,
    onHourSelected: ((EventTrackDisplayModel) -> Unit)?,
) {
    BoxCardContainer(
        modifier = modifier,
        padding = PaddingValues(dimensionResource(id = R.dimen.zero_dp))
    ) {
        // The content builder returns a composable lambda, which is invoked at once here; the
        // legend is hidden exactly when the chart is interactive.
        AirQualityChartContent(
            hourlyModels = hours,
            onHourSelected = onHourSelected,
            poi = model,
            hideLegend = isInteractive,
            showYAxis = showYAxis
        )()
    }
}

@Composable
fun PollutantTabs(
    modifier: Modifier,
    hour: AirQualityHourlyDisplayModel,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
) {
    // The indicator and tab builders also return lambdas that are called in place; the empty
    // divider replaces the TabRow default.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier.wrapContentSize(),
        backgroundColor = Color.Transparent,
        contentColor = MaterialTheme.colors.onPrimary,
        indicator = { tabPositions ->
            PollutantTabIndicator(selectedIndex)(tabPositions)
        },
        divider = {},
        tabs = { PollutantTabsContent(selectedIndex, onSelect, hour)() }
    )
}

// Horizontal offset of the worst pollutant's marker within the legend.
fun computeWorstLegendPosition(
    legend: List<AirQualityLevel>,
    worse: AirQualityPollutantDisplayModel,
    legendValues: List<Number>,
    maxLegendWidthPx: Float,
): Int? {
    // Returns null when the pollutant has no aqi status or no legend level has that id.
    val level = legend.firstOrNull { it.id == worse.aqi?.status?.id } ?: return null
    // Uses the matched level's position plus one, so the marker is measured against the next
    // legend boundary.
    val index = legend.indexOfFirstOrNull { it == level }?.plus(1) ?: 0
    // Caps the index at the second-to-last entry; for example, with five levels the index never
    // exceeds 3.
    val safeIndex = if (index > legend.lastIndex - 1) legend.lastIndex - 1 else index
    // With maxLegendWidthPx 300 and legendValues[safeIndex] 50, adjuster is (50 - 20) * 300 / 100
    // = 90 and base is 150. For safeIndex above 1 the position is 60, and a percentInLevel of 0.5
    // gives 30 + 90 = 120.
    val adjuster = (legendValues[safeIndex].toFloat() - 20) *
            maxLegendWidthPx / 100
    // Boundary values below 20 would give a negative shift, so it is clamped to zero.
    val adjusted = adjuster.coerceAtLeast(0f)
    val base = maxLegendWidthPx * legendValues[safeIndex].toFloat() / 100
    val position = if (safeIndex > 1) base - adjuster else base
    // A null percentInLevel drops the in-level part and leaves only the clamped shift.
    return ((position * (worse.percentInLevel ?: 0f)).toInt() + adjusted.toInt())
}

fun pairHourWithPollutant(
    hours: List<AirQualityHourlyDisplayModel>,
    index: Int,
    selectedTabIndex: Int,
): Pair<AirQualityHourlyDisplayModel, AirQualitySummaryDisplayModel?>? {
    // An index outside the list yields null instead of throwing.
    val item = hours.getOrNull(index) ?: return null
    // Tab 0 means the hour's overall aqi, and tab n maps to pollutant n - 1.
    val value = if (selectedTabIndex == 0) item.aqi
    else item.pollutants[selectedTabIndex - 1].aqi
    return item to value
}
