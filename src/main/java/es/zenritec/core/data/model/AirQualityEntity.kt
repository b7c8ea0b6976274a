package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/** The air-quality index at a place, by the European and by the standard (EPA) scale. */
data class AirQualityEntity(
    @SerializedName("european")
    val european: AirQualityNormativeEntity?,
    @SerializedName("standard")
    val standard: AirQualityNormativeEntity?
)

data class AirQualityNormativeEntity(
    @SerializedName("aqi")
    val aqi: AirQualityIndexEntity?
)

/** The index level, e.g. "good" or "very-poor". */
data class AirQualityIndexEntity(
    @SerializedName("value")
    val value: String?
)
