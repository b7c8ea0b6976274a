package es.zenritec.weatherapp.presentation.composable

import androidx.compose.runtime.Composable
import es.zenritec.core.presentation.model.BackgroundDisplayModel
import es.zenritec.coretemp.domain.model.InfoButtonDisplayModel
import es.zenritec.coretemp.presentation.model.AirQualityAmericanLevel
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.PollenLevelType
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiBoxDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiTypeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PoiWeatherStatusDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDirection
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel

// Sample ski station box rendered with fixed data.
val poiWeatherBoxSkiPreview: @Composable () -> Unit = {
    val background = BackgroundDisplayModel.ClearDay
    val icon = IconDisplayModel(
        "lottie",
        "small",
        "https://static.weather-app.example/images/weather/lottie_static/32/d300.json",
        "altText"
    )
    val wind = WindDisplayModel(WindDirection.NW, "24", "km/h")
    val temperature = TemperatureDisplayModel("24", "15", "30", null, "\u00baC")
    val ski = WeatherPoiTypeDisplayModel.Ski(
        Pair("123", "155"),
        Pair("123", "155"),
        "Primavera",
        PoiWeatherStatusDisplayModel.StationClose
    )
    val pollenLevel = PollenLevelType.LOW
    val infoButton = InfoButtonDisplayModel("", "12", 3, true, "Granada")
    val weatherPoiBox = WeatherPoiBoxDisplayModel(
        "GEO-6544329",
        "Sierra Nevada",
        "18",
        "Granada",
        icon,
        temperature,
        wind,
        background,
        ski,
        pollenLevel,
        AirQualityAmericanLevel.Moderate.color,
        infoButton,
        true,
        true
    )
    PoiWeatherBox(
        boxDisplayModel = BoxDisplayModel.WeatherPoi("weatherPoi", weatherPoiBox),
        onCardClick = {},
        onFirstAction = {},
        onSecondAction = {}
    )
}
