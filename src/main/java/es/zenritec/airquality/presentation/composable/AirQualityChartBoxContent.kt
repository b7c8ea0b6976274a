/*
 * Renders the air-quality chart and its hour labels as the content of a BoxWithConstraints. It
 * picks a theme colour and works out the chart width from the last hour that has a usable AQI. It
 * then draws the bars through a remembered AirQualityBarChartDrawer on a fixed-height Canvas.
 * Below the Canvas, a row of rotated labels is laid out using the same per-hour spacing. The state
 * holders are handed to the drawer unchanged, so the drawer and its callers share the same
 * tooltip, selection, click and offset state.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.model.AirQualityHourlyDisplayModel
import es.zenritec.airquality.presentation.model.AirQualitySummaryDisplayModel
import es.zenritec.coretemp.presentation.model.AirQualityLevel
import es.zenritec.core.presentation.theme.DarkThemeChartColor
import es.zenritec.core.presentation.theme.LightThemeChartColor
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import java.util.Locale

/**
 * The pixel values (itemWidth, the offsets, topPadding, barWidth) are floats in px, and density
 * converts them to dp. Because the class is a composable function of BoxWithConstraintsScope, an
 * instance can be passed directly as box content.
 */
internal class AirQualityChartBoxContent(
    private val density: Density,
    private val hourlyModels: List<AirQualityHourlyDisplayModel>,
    private val itemWidth: Float,
    private val leftOffset: Float,
    private val rightOffset: Float,
    private val topPadding: Float,
    private val hasCurrentHour: Boolean,
    private val barWidth: Float,
    private val showGrid: Boolean,
    private val dataPoints: List<Number>,
    private val showTooltip: MutableState<List<Triple<AirQualitySummaryDisplayModel?, Boolean, Boolean>>>,
    private val selectedPointIndex: MutableIntState,
    private val itemClicked: MutableState<List<AirQualityLevel>>,
    private val chartHorizontalOffset: MutableIntState
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // chartColor is a remember key below, so switching the system theme rebuilds the drawer
        // with the other colour.
        val chartColor = if (isSystemInDarkTheme()) DarkThemeChartColor else LightThemeChartColor

        // Last hour that has no AQI summary or whose AQI value is not -1
        val lastWithAqiIndex = hourlyModels.indexOfLast { item ->
            item.aqi == null || item.aqi.value != -1
        }

        // The width covers every hour up to the last one with an AQI, minus both offsets. For
        // example, with lastWithAqiIndex 23, itemWidth 40 and offsets of 10 each, the width is 24
        // * 40 - 20 = 940 px, converted to dp.
        val descriptionWidth = with(density) {
            ((lastWithAqiIndex + 1) * itemWidth - leftOffset - rightOffset).toDp()
        }

        // The Canvas and the label Box both use this width, which keeps the labels lined up with
        // the bars.
        val chartCompleteWidth = scope.minWidth + descriptionWidth

        // The drawer is rebuilt only when one of these keys changes. A change to the state
        // holders alone keeps the previous drawer.
        val drawer = remember(
            topPadding, dataPoints, hourlyModels, itemWidth, rightOffset, chartColor,
            hasCurrentHour, barWidth, leftOffset, showGrid
        ) {
            // The MutableState holders are passed as the same objects on every rebuild, so any
            // writes or reads through them stay shared with this composable's callers.
            AirQualityBarChartDrawer(
                topPadding, dataPoints, showTooltip, hourlyModels, itemWidth,
                rightOffset, chartColor, selectedPointIndex, hasCurrentHour, barWidth,
                leftOffset, showGrid, itemClicked, chartHorizontalOffset
            )
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Canvas(
                modifier = Modifier
                    .height(193.dp)
                    .width(chartCompleteWidth)
            ) {
                // The drawer is called with the Canvas DrawScope, and all bar drawing happens
                // inside it.
                drawer(this)
            }

            // Every label is placed at TopStart, so each one's horizontal position comes only from
            // its start padding.
            Box(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.default_small_margin))
                    .height(dimensionResource(id = R.dimen.default_x_large_dim))
                    .width(chartCompleteWidth),
                contentAlignment = Alignment.TopStart
            ) {
                hourlyModels.forEachIndexed { index, item ->
                    val text = if (item.isNow) {
                        // Locale.ROOT keeps the uppercasing the same in every device locale.
                        stringResource(id = R.string.now).uppercase(Locale.ROOT)
                    } else {
                        item.timeFormatted.first
                    }

                    // A label is shown every LABEL_STEP hours and at the current hour and the
                    // first hour of a new day. For example, indices 0, 4 and 8 always get a label,
                    // while index 5 gets one only if it is now or a new day.
                    if (index % LABEL_STEP == 0 || item.isNow || item.isNewDay) {
                        val typography = robotoCondensedTypography.body1.copy(fontSize = 12.sp)

                        // Labels are placed at itemWidth per hour, the same spacing as the bars.
                        // Index 8 starts at 8 * itemWidth.
                        Text(
                            modifier = Modifier
                                .height(14.dp)
                                .padding(start = with(density) { (index * itemWidth).toDp() })
                                .rotate(ROTATION_LABEL),
                            text = text,
                            style = typography
                        )
                    }
                }
            }
        }
    }

    /**
     * The labels are rotated 45 degrees clockwise, and LABEL_STEP is 4 hours.
     */
    private companion object {
        private const val LABEL_STEP = 4
        private const val ROTATION_LABEL = 45f
    }
}
