/*
 * Carries a point of interest's current weather as display-ready text for a widget, plus two
 * gradient colours as integers and region and country ids. Gson annotations fix the key for each
 * field.
 */
package es.zenritec.weatherapp.presentation.model

import com.google.gson.annotations.SerializedName
import es.zenritec.coretemp.presentation.model.customview.WindDirection

/**
 * Each key matches its property name, so renaming a property keeps the serialized key unchanged;
 * nullable fields such as feelsLike or windIcon may be missing.
 */
data class CurrentWidgetWeatherDisplayModel(
    @SerializedName("poiName")
    val poiName: String,
    @SerializedName("temperature")
    val temperature: String,
    @SerializedName("feelsLike")
    val feelsLike: String?,
    @SerializedName("feelsLikeTitle")
    val feelsLikeTitle: String?,
    @SerializedName("maxTemperature")
    val maxTemperature: String,
    @SerializedName("minTemperature")
    val minTemperature: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("rainProb")
    val rainProb: String,
    @SerializedName("precipitation")
    val precipitation: String?,
    @SerializedName("wind")
    val wind: String,
    @SerializedName("windUnits")
    val windUnits: String?,
    @SerializedName("windIcon")
    val windIcon: WindDirection?,
    @SerializedName("topColor")
    val topColor: Int,
    @SerializedName("bottomColor")
    val bottomColor: Int,
    @SerializedName("regionId")
    val regionId: String,
    @SerializedName("countryId")
    val countryId: String
)
