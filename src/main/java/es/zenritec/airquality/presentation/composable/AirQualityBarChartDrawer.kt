/*
 * Draws an hourly air-quality bar chart as a Compose canvas draw callback. It clips the canvas and
 * draws paired base and horizontal grid lines, then walks the rows of `hourlyData`. Each row gets
 * either a blank placeholder slot or a rounded bar whose height and colour come from that row's
 * summary and the matching entry in `hours`. How a bar's value is chosen depends on
 * `isAllSelected` and `selectedIndex`. The callback reads the Compose states `hourlyData`,
 * `levels` and `selectedIndex`, and writes `hoverX` while drawing. All drawing sits between
 * `canvas.save()` and `canvas.restore()`.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

import es.zenritec.airquality.presentation.model.AirQualityHourlyDisplayModel
import es.zenritec.airquality.presentation.model.AirQualityPollutantDisplayModel
import es.zenritec.airquality.presentation.model.AirQualitySummaryDisplayModel
import es.zenritec.core.presentation.theme.BaseLineColor
import es.zenritec.core.presentation.theme.GridLineColor
import es.zenritec.coretemp.presentation.model.AirQualityLevel

/**
 * `hours` is read with the same index as `hourlyData.value`, so it must hold at least as many
 * entries as there are rows. The constructor's `canvasWidth` sets only the clip width; all lines
 * use the width of the draw scope.
 */
class AirQualityBarChartDrawer(
    private val canvasWidth: Float,
    private val values: List<Number>,
    private val hourlyData: MutableState<List<Triple<AirQualitySummaryDisplayModel?, Boolean, Boolean>>>,
    private val hours: List<AirQualityHourlyDisplayModel>,
    private val slotWidth: Float,
    private val barGap: Float,
    private val backgroundColor: Color,
    private val selectedIndex: MutableIntState,
    private val isAllSelected: Boolean,
    private val maxValue: Float,
    private val labelSpacing: Float,
    private val isInteractive: Boolean,
    private val levels: MutableState<List<AirQualityLevel>>,
    private val hoverX: MutableIntState,
): (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val canvasWidth = scope.size.width
        val canvasHeight = scope.size.height
        with(scope.drawContext) {
            // The draw context size is captured here so the `finally` block can assign it back
            // after the canvas is restored.
            val size = this.size
            canvas.save()
            try {
                transform.clipRect(0f, 0f, this@AirQualityBarChartDrawer.canvasWidth, canvasHeight)

                // Base lines
                scope.drawLine(
                    color = BaseLineColor,
                    start = Offset(0f, canvasHeight - 1f),
                    end = Offset(canvasWidth, canvasHeight - 1f)
                )
                // Together with the previous line, one pixel above, this draws a two-pixel rule
                // along the bottom edge.
                scope.drawLine(
                    color = BaseLineColor,
                    start = Offset(0f, canvasHeight),
                    end = Offset(canvasWidth, canvasHeight)
                )

                // Each value is read as a percentage of the chart height. For example, 50 on a
                // 200px canvas gives `y = 100`, and lines at 99 and 100 form a two-pixel grid
                // line.
                values.forEach { v ->
                    val frac = v.toFloat() / 100f
                    val y = canvasHeight - (frac * canvasHeight)
                    scope.drawLine(
                        color = GridLineColor,
                        start = Offset(0f, y - 1f),
                        end = Offset(canvasWidth, y - 1f)
                    )
                    scope.drawLine(
                        color = GridLineColor,
                        start = Offset(0f, y),
                        end = Offset(canvasWidth, y)
                    )
                }

                // Bars
                hourlyData.value.forEachIndexed { index, rowData ->
                    if (hours[index].timeFormatted.first.isEmpty()) {
                        // A row whose hour has an empty first formatted time becomes a placeholder
                        // slot spanning `index * slotWidth` to one `slotWidth` further. For
                        // example, index 3 with `slotWidth` 20 covers 60 to 80. The slot gets an
                        // edge line and is then filled with `backgroundColor`, and no bar is drawn
                        // for it.
                        val x0 = index * slotWidth
                        val x1 = x0 + slotWidth
                        scope.drawLine(
                            color = GridLineColor,
                            start = Offset(x1 - barGap, 0f),
                            end = Offset(x1 - barGap, canvasHeight),
                            strokeWidth = 1f
                        )
                        scope.drawRect(
                            color = backgroundColor,
                            topLeft = Offset(x0, 0f),
                            size = Size(x1 - x0, canvasHeight)
                        )
                        return@forEachIndexed
                    }

                    val selectedItem = rowData.first

                    // The bar value is chosen by case. When not all are selected and tab 0 is
                    // selected, it uses the worst pollutant's legend position. When not all are
                    // selected and tab N is selected, it uses `pollutants[N - 1]`. When all are
                    // selected and tab 0 is selected, it uses the worst pollutant's
                    // `levelPosition()`. Each case falls back to the row summary's value, and the
                    // final case uses that value directly.
                    val value = when {
                        !isAllSelected && selectedIndex.intValue == 0 -> {
                            hours[index].worsePollutant?.let {
                                computeWorstLegendPosition(
                                    levels.value,
                                    it,
                                    values,
                                    maxValue
                                )
                            }
                                ?: selectedItem?.value
                        }

                        !isAllSelected -> {
                            computeWorstLegendPosition(
                                levels.value,
                                hours[index].pollutants[selectedIndex.intValue - 1],
                                values,
                                maxValue
                            )
                                ?: selectedItem?.value
                        }

                        selectedIndex.intValue == 0 -> {
                            hours[index].worsePollutant?.levelPosition() ?: selectedItem?.value
                        }

                        else -> selectedItem?.value
                    }
                    val itemValue = value ?: 0
                    // A missing value draws a zero-height bar. For example, a value of 150 with
                    // `maxValue` 300 on a 200px canvas gives `barHeight` 100 and `top` 100.
                    val barHeight = (itemValue / maxValue).times(canvasHeight)

                    val top: Float = canvasHeight - barHeight
                    // Bars are placed by `labelSpacing + barGap` rather than `slotWidth`. For
                    // example, `labelSpacing` 12, `barGap` 4 and index 5 give `left = 80`.
                    val left = (labelSpacing + barGap) * index


                    // On every fourth row, two adjacent one-pixel vertical lines at `left - 1` and
                    // `left` mark a group boundary.
                    if (index % 4 == 0) {
                        scope.drawLine(
                            color = GridLineColor,
                            start = Offset(left, 0f),
                            end = Offset(left, canvasHeight),
                            strokeWidth = 1f
                        )
                        scope.drawLine(
                            color = GridLineColor,
                            start = Offset(left - 1, 0f),
                            end = Offset(left - 1, canvasHeight),
                            strokeWidth = 1f
                        )

                    }
                    val isCoveredIndex = rowData.second
                    val isNow= rowData.third
                    // A marker is shown for the current hour, or for a row whose second flag is
                    // set. Index 0 is excluded from that second case so no marker sits on the
                    // chart's left edge.
                    val shouldShowVerticalLines = when {
                        isCoveredIndex && index != 0 -> true
                        isNow -> true
                        else -> false
                    }
                    if (shouldShowVerticalLines) {
                        // focus by interactivity
                        if ((!isInteractive && isNow) ||
                            (isInteractive && rowData.second)
                        ) {
                            // `hoverX` is written during drawing. If several rows match, the last
                            // one wins.
                            hoverX.intValue = left.toInt()
                        }
                        // Four one-pixel lines from `left` to `left + 3` form a four-pixel-wide
                        // marker band.
                        for (offset in 0..3) {
                            val x = left + offset
                            scope.drawLine(
                                color = GridLineColor,
                                start = Offset(x, 0f),
                                end = Offset(x, canvasHeight),
                                strokeWidth = 1f
                            )
                        }
                    }

                    // A row with no summary status gets no bar, but any grid or marker lines drawn
                    // above for that row remain.
                    val status = selectedItem?.status ?: return@forEachIndexed
                    val barColor =
                        if (hours[index].isBeforeNow) status.color.copy(alpha = 0.5f) else status.color
                    scope.drawRoundRect(
                        color = barColor,
                        topLeft = Offset(left, top),
                        size = Size(labelSpacing, barHeight),
                        cornerRadius = CornerRadius(16f)
                    )
                }
            } finally {
                // Restoring removes the clip set by `clipRect`, so later drawing outside this
                // callback is not clipped.
                canvas.restore()
                this.size = size
            }
        }
    }

    // Position of the pollutant inside the range of its level
    private fun AirQualityPollutantDisplayModel.levelPosition(): Int? {
        // Maps `percentInLevel` into the matched level's range. For example, with `minRange` 51,
        // `maxRange` 100 and 0.5, it gives `(49 * 0.5).toInt() + 51 = 75`. It returns null when
        // there is no status id or no level with that id, and a null percentage yields `minRange`.
        val levelId = this.aqi?.status?.id
        if (levelId == null) return null
        return levels.value.firstOrNull { level ->
            level.id == levelId
        }?.let { level ->
            val percentage = percentInLevel ?: 0f
            ((level.maxRange - level.minRange) * percentage).toInt() + level.minRange
        }

    }
}
