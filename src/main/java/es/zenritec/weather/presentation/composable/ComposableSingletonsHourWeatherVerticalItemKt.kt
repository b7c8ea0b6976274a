/*
 * Provides two sample HourWeatherVerticalItem renderings as stored composable lambdas, each built
 * in a private block and wrapped in a public composableLambdaInstance field. Both use the same
 * day, sunrise, icon and numeric fields. They differ only in the temperature, wind speed and rain
 * values, so one shows a filled forecast and the other shows the "-" placeholder form.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PrecipitationBarHeight
import es.zenritec.coretemp.presentation.model.customview.PrecipitationDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PrecipitationType
import es.zenritec.coretemp.presentation.model.customview.WindDirection
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel
import es.zenritec.weather.presentation.model.HourDisplayModel

/**
 * Preview content for [HourWeatherVerticalItem]: one with forecast values, one with placeholders.
 */
@Suppress("DEPRECATION")
internal object ComposableSingletonsHourWeatherVerticalItemKt {
  /**
   * Fills temperatureAvg with 5 and temperatureHeat with 3, while max and min stay "-". It sets
   * rainBarHeight to 10, with rain "0 mm" and probability "10%". probabilityUvi is a String here,
   * unlike the Int passed to DayDisplayModel.
   */
  private val ForecastHourItemPreviewLambda: @Composable () -> Unit = {
    HourWeatherVerticalItem(
      hour =
      HourDisplayModel(
        day = DateHelper.parseIsoDateTime("2021-11-23T23:00:00+02:00"),
        sunrise = "22:00",
        icon = IconDisplayModel("lottie", "small", "https://statics.weather.example/images/weather/lottie_static/32/d300.json", "altText"),
        temperature =
        TemperatureDisplayModel(
          temperatureAvg = "5",
          temperatureMax = "-",
          temperatureMin = "-",
          temperatureHeat = "3",
          metric = "\u00ba",
        ),
        wind =
        WindDisplayModel(
          direction = WindDirection.NW,
          speed = "6",
          unit = "km/h",
        ),
        precipitation =
        PrecipitationDisplayModel(
          rain = "0 mm",
          rainProbability = "10%",
          rainBarHeight = 10,
          rainType = PrecipitationType.NONE,
          snowBarHeight = PrecipitationBarHeight.NONE,
          snow = "",
        ),
        probabilityUvi = "9",
        humidityDay = 8,
        mbars = 7,
        probability = 3,
        seaTemp = 20,
      ),
    )
  }

  @JvmField
  val `lambda$1354207168` = composableLambdaInstance(1354207168, false, ForecastHourItemPreviewLambda)

  /**
   * Same model as the forecast sample, except that every temperature, the wind speed and both rain
   * texts are "-", and rainBarHeight is 0, matching the empty values.
   */
  private val PlaceholderHourItemPreviewLambda: @Composable () -> Unit = {
    HourWeatherVerticalItem(
      hour =
      HourDisplayModel(
        day = DateHelper.parseIsoDateTime("2021-11-23T23:00:00+02:00"),
        sunrise = "22:00",
        icon = IconDisplayModel("lottie", "small", "https://statics.weather.example/images/weather/lottie_static/32/d300.json", "altText"),
        temperature =
        TemperatureDisplayModel(
          temperatureAvg = "-",
          temperatureMax = "-",
          temperatureMin = "-",
          temperatureHeat = "-",
          metric = "\u00ba",
        ),
        wind =
        WindDisplayModel(
          direction = WindDirection.NW,
          speed = "-",
          unit = "km/h",
        ),
        precipitation =
        PrecipitationDisplayModel(
          rain = "- mm",
          rainProbability = "-%",
          rainBarHeight = 0,
          rainType = PrecipitationType.NONE,
          snowBarHeight = PrecipitationBarHeight.NONE,
          snow = "",
        ),
        probabilityUvi = "9",
        humidityDay = 8,
        mbars = 7,
        probability = 3,
        seaTemp = 20,
      ),
    )
  }

  /**
   * Like the field above, it must follow the lambda it wraps. Its key differs from the other
   * wrapper's and is repeated in its own field name.
   */
  @JvmField
  val `lambda$1172071268` = composableLambdaInstance(1172071268, false, PlaceholderHourItemPreviewLambda)
}
