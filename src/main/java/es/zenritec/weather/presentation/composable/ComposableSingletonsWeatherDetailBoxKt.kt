/*
 * Builds one sample WeatherDetailBox call as a stored composable lambda. The private block fills a
 * WeatherDetailDisplayModel with six monthly summary items, a twelve-bar monthly chart and a
 * two-line monthly temperature chart. It leaves the four other chart fields and all four click and
 * tab callbacks null. The public field then wraps the block with composableLambdaInstance. The bar
 * chart runs from DEC round to NOV, with fractional heights between 0.0 and about 0.77, beside
 * seven axis labels from 0 to 60 in steps of 10.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import es.zenritec.coretemp.presentation.compose.model.BarChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.BarInfoDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineInfoChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ChartItemType
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType
import es.zenritec.weather.presentation.model.WeatherDetailDisplayModel
import es.zenritec.weather.presentation.model.WeatherDetailItemDisplayModel

/**
 * Preview content for [WeatherDetailBox] with sample monthly data.
 */
@Suppress("DEPRECATION")
internal object ComposableSingletonsWeatherDetailBoxKt {
  /**
   * In the line chart, each infoPoint is its labelled temperature plus 10, which is its distance
   * above the lowest horizontal line of -10. For example, the label 10 gives 20.0 and the label 0
   * gives 10.0. The horizontal lines step by 8 from -10 to 38, and scale 48 is that span, 38 minus
   * -10. Both lines share maxValue 60 and hold twelve points each, the same count as the bar
   * chart's months. Changing a label without its point, or the lines without the scale, makes
   * these values disagree.
   */
  private val WeatherDetailPreviewLambda: @Composable () -> Unit = {
    WeatherDetailBox(
      modifier = Modifier.fillMaxWidth(),
      weatherDetail =
      WeatherDetailDisplayModel(
        barChartTemperature = null,
        lineChartTemperature13to24 = null,
        lineChartTemperature12to1 = null,
        lineChartTemperatureMinMax = null,
        infoChartMonth =
        listOf(
          WeatherDetailItemDisplayModel(type = WeatherItemType.TemperatureMax, info = "10\u00ba"),
          WeatherDetailItemDisplayModel(type = WeatherItemType.TemperatureMin, info = "1\u00ba"),
          WeatherDetailItemDisplayModel(type = WeatherItemType.TemperatureAverage, info = "5\u00ba"),
          WeatherDetailItemDisplayModel(type = WeatherItemType.Rain, info = "6"),
          WeatherDetailItemDisplayModel(type = WeatherItemType.RainAccumulation, info = "33 mm"),
          WeatherDetailItemDisplayModel(type = WeatherItemType.WindAverage, info = "9 km/h"),
        ),
        monthBarChart =
        BarChartDisplayModel(
          listOf(
            BarInfoDisplayModel(info = "DEC", barHeight = 0.5409836f),
            BarInfoDisplayModel(info = "JAN", barHeight = 0.40983605f),
            BarInfoDisplayModel(info = "FEB", barHeight = 0.36065573f),
            BarInfoDisplayModel(info = "MAR", barHeight = 0.59016395f),
            BarInfoDisplayModel(info = "APR", barHeight = 0.6721311f),
            BarInfoDisplayModel(info = "MAY", barHeight = 0.37704918f),
            BarInfoDisplayModel(info = "JUN", barHeight = 0.14754099f),
            BarInfoDisplayModel(info = "JUL", barHeight = 0.0f),
            BarInfoDisplayModel(info = "AUG", barHeight = 0.0f),
            BarInfoDisplayModel(info = "SEP", barHeight = 0.114754096f),
            BarInfoDisplayModel(info = "OCT", barHeight = 0.7704918f),
            BarInfoDisplayModel(info = "NOV", barHeight = 0.60655737f),
          ),
          listOf("0", "10", "20", "30", "40", "50", "60"),
        ),
        monthLineChart =
        LineInfoChartDisplayModel(
          listOf(
            LineChartDisplayModel(
              mutableListOf(
                LineInfoDisplayModel(info = "10 \u00baC", infoPoint = 20.0f),
                LineInfoDisplayModel(info = "9 \u00baC", infoPoint = 19.0f),
                LineInfoDisplayModel(info = "11 \u00baC", infoPoint = 21.0f),
                LineInfoDisplayModel(info = "15 \u00baC", infoPoint = 25.0f),
                LineInfoDisplayModel(info = "18 \u00baC", infoPoint = 28.0f),
                LineInfoDisplayModel(info = "23 \u00baC", infoPoint = 33.0f),
                LineInfoDisplayModel(info = "29 \u00baC", infoPoint = 39.0f),
                LineInfoDisplayModel(info = "33 \u00baC", infoPoint = 43.0f),
                LineInfoDisplayModel(info = "33 \u00baC", infoPoint = 43.0f),
                LineInfoDisplayModel(info = "28 \u00baC", infoPoint = 38.0f),
                LineInfoDisplayModel(info = "20 \u00baC", infoPoint = 30.0f),
                LineInfoDisplayModel(info = "13 \u00baC", infoPoint = 23.0f),
              ),
              type = ChartItemType.MaxTemp,
              maxValue = 60,
            ),
            LineChartDisplayModel(
              mutableListOf(
                LineInfoDisplayModel(info = "1 \u00baC", infoPoint = 11.0f),
                LineInfoDisplayModel(info = "0 \u00baC", infoPoint = 10.0f),
                LineInfoDisplayModel(info = "1 \u00baC", infoPoint = 11.0f),
                LineInfoDisplayModel(info = "3 \u00baC", infoPoint = 13.0f),
                LineInfoDisplayModel(info = "5 \u00baC", infoPoint = 15.0f),
                LineInfoDisplayModel(info = "9 \u00baC", infoPoint = 19.0f),
                LineInfoDisplayModel(info = "14 \u00baC", infoPoint = 24.0f),
                LineInfoDisplayModel(info = "16 \u00baC", infoPoint = 26.0f),
                LineInfoDisplayModel(info = "16 \u00baC", infoPoint = 26.0f),
                LineInfoDisplayModel(info = "13 \u00baC", infoPoint = 23.0f),
                LineInfoDisplayModel(info = "9 \u00baC", infoPoint = 19.0f),
                LineInfoDisplayModel(info = "4 \u00baC", infoPoint = 14.0f),
              ),
              type = ChartItemType.MinTemp,
              maxValue = 60,
            ),
          ),
          horizontalLines = listOf("-10", "-2", "6", "14", "22", "30", "38"),
          xAxisUnit = "\u00baC",
          scale = 48,
        ),
      ),
      onInfoClick = null,
      onBarChartClick = null,
      onLineChartClick = null,
      onTabSelected = null,
    )
  }

  @JvmField
  val `lambda$-2144609765` = composableLambdaInstance(-2144609765, false, WeatherDetailPreviewLambda)
}
