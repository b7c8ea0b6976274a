/*
 * Holds a sample DayWeatherItem call as a stored composable lambda. The private block builds one
 * DayDisplayModel from fixed strings and numbers and passes isActive as true. The public field
 * below wraps that block with composableLambdaInstance, so every reader gets the same instance.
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
import es.zenritec.weather.presentation.model.DayDisplayModel

/**
 * Preview content for [DayWeatherItem] with sample day data.
 */
@Suppress("DEPRECATION")
internal object ComposableSingletonsDayWeatherItemKt {
  /**
   * The formatted date text and the parsed day name the same day, so edit them together.
   * temperatureAvg and temperatureHeat are "-", and only max and min carry values. The
   * precipitation sample has no rain bar, precipitation type NONE, snow bar NONE and an empty snow
   * string.
   */
  private val DayWeatherItemLambda: @Composable () -> Unit = {
    DayWeatherItem(
      day =
      DayDisplayModel(
        date = "MIERCOLES, 24 NOVIEMBRE",
        day = DateHelper.parseIsoDateTime("2021-11-24T00:00:00+01:00"),
        icon = IconDisplayModel("lottie", "small", "https://statics.weather.example/images/weather/lottie_static/32/d300.json", "altText"),
        temperature =
        TemperatureDisplayModel(
          temperatureAvg = "-",
          temperatureMax = "6",
          temperatureMin = "4",
          temperatureHeat = "-",
          metric = "\u00ba",
        ),
        wind =
        WindDisplayModel(
          WindDirection.NW,
          speed = "6",
          unit = "km/h",
        ),
        precipitation =
        PrecipitationDisplayModel(
          rain = "0 mm",
          rainProbability = "10%",
          rainBarHeight = 0,
          rainType = PrecipitationType.NONE,
          snowBarHeight = PrecipitationBarHeight.NONE,
          snow = "",
        ),
        probabilityUvi = 1,
        probability = 40,
        humidityDay = 0,
        mbars = 1012,
        sunrise = "08:10",
        sunset = "17:52",
        phaseText = "phaseText",
        phaseIcon = "phaseIcon",
      ),
      isActive = true,
    )
  }

  @JvmField
  val `lambda$-1184461700` = composableLambdaInstance(-1184461700, false, DayWeatherItemLambda)
}
