/*
 * Gson model of one station. The JSON key aqi_level fills level and is_main fills isMain, which
 * the details mapper uses only when no station id is given.
 */
package es.zenritec.airquality.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.TimeStampEntity

data class AirQualityStationsEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("aqi")
    val aqi: String?,
    @SerializedName("aqi_level")
    val level: String?,
    @SerializedName("timestamp")
    val timestamp: TimeStampEntity,
    @SerializedName("is_main")
    val isMain: Boolean,
    @SerializedName("pollutants")
    val pollutants: List<AirQualityPollutantsEntity>?,
)
