/*
 * Describes one day of a widget forecast as preformatted strings, read and written through Gson
 * with fixed keys.
 */
package es.zenritec.weatherapp.presentation.model

import com.google.gson.annotations.SerializedName
import es.zenritec.coretemp.presentation.model.customview.WindDirection

/**
 * Precipitation is required here, while sunrise, sunset and the wind direction icon may be null
 * when the day has none.
 */
data class DayWidgetWeatherDisplayModel(
    @SerializedName("dayTime")
    val dayTime: String,
    @SerializedName("maxTemperature")
    val maxTemperature: String,
    @SerializedName("minTemperature")
    val minTemperature: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("wind")
    val wind: String,
    @SerializedName("windIcon")
    val windIcon: WindDirection?,
    @SerializedName("precipitation")
    val precipitation: String,
    @SerializedName("sunriseTime")
    val sunriseTime: String?,
    @SerializedName("sunsetTime")
    val sunsetTime: String?,
)
