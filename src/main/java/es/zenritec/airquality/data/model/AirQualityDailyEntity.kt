package es.zenritec.airquality.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.TimeStampEntity

/**
 * Air quality at one time (a day, or an hour for the hourly endpoint) under both normatives.
 */
data class AirQualityDailyEntity(
    @SerializedName("timestamp")
    val time: TimeStampEntity,
    @SerializedName("european")
    val europeanAqi: AirQualityNormativeEntity?,
    @SerializedName("epa")
    val epaAqi: AirQualityNormativeEntity?,
)
