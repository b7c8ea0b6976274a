/*
 * Gson model of a current-conditions JSON object. Each property is filled from the key named in
 * its @SerializedName, so renaming a Kotlin property is harmless, but editing an annotation string
 * changes which JSON key is read. Only timestamp is declared non-null. Every other block, from
 * temperature to tides, is nullable, so consumers must handle its absence.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys: iconList reads "icon" and airQuality reads
 * "pollution". beachInfo reads "beach_info", which is separate from the "beach" block.
 */
data class CurrentConditionsEntity(
    @SerializedName("timestamp")
    val timestamp: TimeStampEntity,
    @SerializedName("icon")
    val iconList: List<IconEntity>?,
    @SerializedName("temperature")
    val temperature: TemperatureEntity?,
    @SerializedName("temperature_min")
    val temperatureMin: TemperatureEntity?,
    @SerializedName("temperature_max")
    val temperatureMax: TemperatureEntity?,
    @SerializedName("feels_like")
    val feelsLike: TemperatureEntity?,
    @SerializedName("wind")
    val wind: WindEntity?,
    @SerializedName("humidity")
    val humidity: PercentEntity?,
    @SerializedName("pressure")
    val pressure: PressureEntity?,
    @SerializedName("cloudiness")
    val cloudiness: PercentEntity?,
    @SerializedName("precipitation")
    val precipitation: PrecipitationEntity?,
    @SerializedName("uv")
    val uv: UvEntity?,
    @SerializedName("sun")
    val sun: SunEntity?,
    @SerializedName("beach")
    val beach: BeachCurrentEntity?,
    @SerializedName("beach_info")
    val beachInfo: BeachInformationEntity?,
    @SerializedName("marine")
    val marine: MarineEntity?,
    @SerializedName("pollen")
    val pollen: PollenEntity?,
    @SerializedName("pollution")
    val airQuality: AirQualityEntity?,
    @SerializedName("ad_targeting")
    val adTargeting: Map<String, String>?,
    @SerializedName("ski")
    val ski: SkiInfoEntity?,
    @SerializedName("tides")
    val tides: List<TideEntity>?
)
