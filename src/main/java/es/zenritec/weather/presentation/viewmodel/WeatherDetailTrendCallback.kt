/*
 * Turns one result into WeatherDetailViewModel data, picking the handling from the `branch` fixed
 * at construction. Branches 0 and 1 pass a DayHeightDomain to `applyDayDetails`, and branches 2
 * and 3 pass an HourHeightDomain to `applyHourDetails`, each along with `onComplete`. Any other
 * branch builds monthly climatology models. For every month, it rotates the list, derives the rain
 * bar chart and the temperature line chart with their axis ranges, and collects the detail rows.
 * It then rotates the models to a default month and writes them into slot 2 of `componentData`,
 * `selectedTabIndexes` and `tabItems` before calling `onComplete`.
 */
package es.zenritec.weather.presentation.viewmodel

import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.DayHeightDomain
import es.zenritec.core.domain.model.HourHeightDomain
import es.zenritec.coretemp.presentation.compose.model.BarChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.BarInfoDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineInfoChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineInfoDisplayModel
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ChartItemType
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType
import es.zenritec.historic.domain.model.ClimatologyData
import es.zenritec.weather.presentation.mapper.TrendClimatologyDataDisplayMapper
import es.zenritec.weather.presentation.model.TrendMonthDisplayModel
import es.zenritec.weather.presentation.model.WeatherDetailDisplayModel
import es.zenritec.weather.presentation.model.WeatherDetailItemDisplayModel
import java.time.ZonedDateTime
import kotlin.math.abs
import kotlin.math.roundToInt

class WeatherDetailTrendCallback(
    private val viewModel: WeatherDetailViewModel,
    private val onComplete: () -> Unit,
    private val branch: Int,
) : (Any?) -> Unit {
    /**
     * A value whose type does not match the branch throws ClassCastException at the cast.
     */
    override fun invoke(value: Any?) {

        when (branch) {
            0 -> {
                val result = value as DayHeightDomain
                // `onComplete` is handed on rather than called here, so when it runs is up to
                // `applyDayDetails`.
                WeatherDetailViewModel.applyDayDetails(viewModel, result, onComplete)
            }
            1 -> {
                val result = value as DayHeightDomain
                WeatherDetailViewModel.applyDayDetails(viewModel, result, onComplete)
            }
            2 -> {
                val result = value as HourHeightDomain
                // Same as branch 3: hour results go through `applyHourDetails` with the same
                // completion callback.
                WeatherDetailViewModel.applyHourDetails(viewModel, result, onComplete)
            }
            3 -> {
                val result = value as HourHeightDomain
                WeatherDetailViewModel.applyHourDetails(viewModel, result, onComplete)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val result = value as List<ClimatologyData>
                // Each month gets its own model with the list rotated to start at that month. For
                // example, with 12 months and `selected` at index 3, the order is 3..11 then 0..2.
                // An empty list makes `modelsByMonth` empty, and no month is then selected below.
                val modelsByMonth = result.mapNotNull { selected ->

                    // Index of the month in the data
                    val index = result.indexOf(selected)
                    // Order data starting from this month
                    val resultOrder = (result.drop(index) + result.take(index))

                    // Missing rain or temperature counts as 0 in the charts, so a month without
                    // data is drawn at zero instead of being skipped.
                    val rainList = resultOrder.map { it.rain ?: 0 }
                    val maxTempList = resultOrder.map { it.temperatureData.maxTemperature ?: 0 }
                    val minTempList = resultOrder.map { it.temperatureData.minTemperature ?: 0 }

                    // Get unit string representation
                    val unitString = if (resultOrder.last().temperatureData.unit == "celsius") "ºC" else "ºF"

                    // Rounded max detected rain for chart range
                    val maxRainChart = (rainList.max().toFloat() * 1.3f).roundToInt()
                        .takeIf { it >= 50 } ?: 50

                    // Taking `min()` and `max()` is safe here because the lambda only runs for
                    // elements of a non-empty list.
                    val minTemp = minTempList.min()
                    val maxTemp = maxTempList.max()

                    // Scale axes for chart
                    val negativeRangeWithStartValue = (maxTemp - minTemp) * 0.3f
                    // The padding is 30% of the temperature span. For example, a min of 2 and a
                    // max of 22 give a span of 20 and padding of 6, so `tempReduced` is -4.
                    val tempReduced = minTemp - negativeRangeWithStartValue

                    // Regulate range for min negative temps
                    val scaleYAxisRightChart: Pair<Float, Float> =
                        if (tempReduced < 0f) {
                            // With the example above, the axis runs from -4 to 28. A min of 10 and
                            // a max of 20 instead give 7, which is not below zero, so the axis
                            // becomes 0 to 26.
                            tempReduced to maxTemp + negativeRangeWithStartValue
                        } else {
                            0f to maxTemp * 1.3f
                        }

                    // Expect rounded values
                    val maxTempLabel = scaleYAxisRightChart.second.roundToInt()
                    // The lower bound is either zero or negative, so `minTempLabel` is never above
                    // 0. A value like -0.3 rounds to 0.
                    val minTempLabel = scaleYAxisRightChart.first.roundToInt()

                    // Prepare labels
                    val leftAxis = TrendClimatologyDataDisplayMapper.createLabels(0, maxRainChart)
                    // The rain axis always starts at 0 and reaches `maxRainChart`. That is 130% of
                    // the highest rain, but at least 50: a peak of 40 gives 52, while a peak of 20
                    // gives 26 and so 50.
                    val rightAxis = TrendClimatologyDataDisplayMapper.createLabels(minTempLabel, maxTempLabel)
                    val firstRightLabel = rightAxis.first().toInt()
                    // The count is the span between the first and last right-axis labels, which is
                    // the range the line values are plotted against.
                    val maxYAxisRangeCount = rightAxis.last().toInt() - firstRightLabel

                    // Prepare data models
                    val lineCharts =
                        listOf(
                            LineChartDisplayModel(type = ChartItemType.MaxTemp),
                            LineChartDisplayModel(type = ChartItemType.MinTemp),
                        )
                    // Index `i` refers to the same month in `resultOrder`, `rainList`,
                    // `maxTempList` and `minTempList`, since all four come from the same rotated
                    // list.
                    val barList = ArrayList<BarInfoDisplayModel>()
                    // Bars are rain as a fraction of `maxRainChart`, so 40 mm against 52 gives
                    // about 0.77. Line points are shifted up by `abs(minTempLabel)` so the lowest
                    // label maps to 0; with a label of -4, 22º is plotted at 26.
                    rainList.forEachIndexed { i, rainData ->
                        barList.add(
                            BarInfoDisplayModel(
                                title =
                                    DateHelper.monthShortName(resultOrder[i].month).uppercase(),
                                value = rainData.toFloat() / maxRainChart,
                            ),
                        )
                        (lineCharts[0].data as MutableList<Any>).add(
                            LineInfoDisplayModel(
                                title = "${maxTempList[i]} $unitString",
                                value =
                                    maxTempList[i].toFloat() +
                                        abs(minTempLabel),
                            ),
                        )
                        (lineCharts[1].data as MutableList<Any>).add(
                            LineInfoDisplayModel(
                                title = "${minTempList[i]} $unitString",
                                value =
                                    minTempList[i].toFloat() +
                                        abs(minTempLabel),
                            ),
                        )
                    }
                    // The rain labels from `leftAxis` go with the bars, so each bar's fraction
                    // lines up with the 0 to `maxRainChart` legend.
                    val barChartData =
                        BarChartDisplayModel(
                            data = barList,
                            legend = leftAxis,
                        )
                    // The line legend and unit come from the last month of the rotated list, even
                    // though every month's values are shown.
                    val lineChartData =
                        LineInfoChartDisplayModel(
                            data = lineCharts,
                            legend = rightAxis,
                            legendUnits = unitString,
                            maxValueLegend = maxYAxisRangeCount,
                        )
                    // `indexMonth` holds the month number, 1 to 12, which is later matched against
                    // the reference month. The detail rows show the raw nullable values with "-"
                    // as the fallback, unlike the charts, which use 0.
                    TrendMonthDisplayModel(
                        indexMonth = selected.month.value,
                        month =
                            DateHelper.monthShortName(selected.month).uppercase(),
                        weatherDetail =
                            WeatherDetailDisplayModel(
                                weatherDetailItemList =
                                    listOf(
                                        WeatherDetailItemDisplayModel(
                                            item =
                                                WeatherItemType.TemperatureMax,
                                            description =
                                                "${selected.temperatureData.maxTemperature ?: "-"}º",
                                        ),
                                        WeatherDetailItemDisplayModel(
                                            item =
                                                WeatherItemType.TemperatureMin,
                                            description =
                                                "${selected.temperatureData.minTemperature ?: "-"}º",
                                        ),
                                        WeatherDetailItemDisplayModel(
                                            item =
                                                WeatherItemType.TemperatureAverage,
                                            description =
                                                "${selected.temperatureData.temperature ?: "-"}º",
                                        ),
                                        WeatherDetailItemDisplayModel(
                                            item =
                                                WeatherItemType.Rain,
                                            description = selected.daysOfPrecip?.toString() ?: "-",
                                        ),
                                        WeatherDetailItemDisplayModel(
                                            item =
                                                WeatherItemType.RainAccumulation,
                                            description = "${selected.rain ?: "-"} mm",
                                        ),
                                        WeatherDetailItemDisplayModel(
                                            item =
                                                WeatherItemType.WindAverage,
                                            description =
                                                "${
                                                    selected.windSpeed.speed ?: "-"
                                                } ${WeatherBaseDisplayMapper.toWindUnitLabel(selected.windSpeed.unit)}",
                                        ),
                                    ),
                                barChartInfo = barChartData,
                                lineChartListInfo = lineChartData,
                            ),
                    )
                }

                // Calculate the index in the list of the default month to select
                val defaultSelectedMonth =
                    modelsByMonth.find {
                        // When `referenceTime` is null, the current month is used. When no model
                        // matches, the last model is chosen, and an empty list gives null.
                        it.indexMonth ==
                            (
                                viewModel.referenceTime?.month
                                    ?: ZonedDateTime.now().month
                            ).value
                    } ?: modelsByMonth.lastOrNull()

                // Order data as per this default month and apply to data
                val resultOrder =
                    modelsByMonth.indexOfFirst { it == defaultSelectedMonth }.coerceAtLeast(0)
                        .let { index -> (modelsByMonth.drop(index) + modelsByMonth.take(index)) }
                // `indexOfFirst` gives -1 when the default is null, and coercing it to 0 then
                // leaves the list unrotated. Slot 2 therefore holds the models starting at the
                // default month.
                viewModel.componentData[2] = resultOrder

                // Prepare default selected data: position of the reference month, or of the month before it
                viewModel.selectedTabIndexes[2] =
                    viewModel.selectedTabIndexes[2] ?: run {
                        // An existing selection in slot 2 is kept; this search runs only when none
                        // is stored. `monthList` follows the rotated display order, so the indexes
                        // it returns are tab positions.
                        val monthList = resultOrder.map { it.indexMonth }
                        val referenceTime = viewModel.referenceTime
                        if (referenceTime != null) {
                            // Months are checked in ascending order. The first month after the
                            // reference selects the tab of the month before it, or tab 0 when
                            // none is before it. For example, months [3, 4, 6] with reference 5
                            // select index 1.
                            val sortedMonths = monthList.sorted()
                            sortedMonths.forEachIndexed { index, month ->
                                if (month == referenceTime.month.value) return@run monthList.indexOf(month)
                                if (referenceTime.month.value < month) {
                                    return@run if (index > 0) monthList.indexOf(sortedMonths[index - 1]) else 0
                                }
                            }
                        }
                        // Index 0 is used when there is no reference time, or when the reference
                        // is later than every month in the list.
                        0
                    }

                // Update tab models data
                viewModel.tabItems[2] =
                    resultOrder.mapIndexed { index, model ->
                        val isSelected = viewModel.selectedTabIndexes[2]?.let { it == index } ?: false
                        // Only the tab whose index equals the stored selection is marked as
                        // selected, and with no selection none is marked.
                        AnimatedTabItemDisplayModel.DefaultAnimatedTabItem(
                            index = index,
                            text = model.month,
                            selected = isSelected,
                        )
                    }

                // `onComplete` runs only after `componentData`, `selectedTabIndexes` and
                // `tabItems` have all been written for slot 2, so whatever it triggers sees all
                // three.
                onComplete()

            }
        }
    }
}
