/*
 * Gson model of one hourly entry that reuses the keys and entity types of
 * CurrentConditionsEntity's weather fields. It omits min/max temperature and the beach, marine,
 * pollen and other extra blocks, and only timestamp is non-null.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class HourEntity(
    @SerializedName("timestamp")
    val timestamp: TimeStampEntity,
    @SerializedName("icon")
    val icon: List<IconEntity>?,
    @SerializedName("temperature")
    val temperature: TemperatureEntity?,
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
    val uv: UvEntity?
)
