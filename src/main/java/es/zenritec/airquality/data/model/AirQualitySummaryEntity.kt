package es.zenritec.airquality.data.model

import com.google.gson.annotations.SerializedName

/**
 * An air-quality index: its numeric value and its level name (good, fair, very-poor...).
 */
data class AirQualitySummaryEntity(
    @SerializedName("value")
    val value: Int,
    @SerializedName("status")
    val status: String,
)
