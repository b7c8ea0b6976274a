/*
 * Gson model of one pollutant reading. The JSON key aqi_level fills level, and only level and aqi
 * are nullable, and the details mapper keeps them null.
 */
package es.zenritec.airquality.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.TimeStampEntity

data class AirQualityPollutantsEntity(
    @SerializedName("name")
    val name: String,
    @SerializedName("timestamp")
    val timestamp: TimeStampEntity,
    @SerializedName("units")
    val units: String,
    @SerializedName("aqi_level")
    val level: String?,
    @SerializedName("concentration")
    val concentration: String,
    @SerializedName("aqi")
    val aqi: String?,
)
