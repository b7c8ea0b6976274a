package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * The air-quality index at a place now, on the European scale and on the standard (EPA) scale.
 */
data class AirQualityEntity(
    @SerializedName("european")
    val european: NormativeEntity?,
    @SerializedName("standard")
    val standard: NormativeEntity?
) {
    data class NormativeEntity(
        @SerializedName("aqi")
        val aqi: AqiEntity?
    )

    /** The index level, such as "good" or "very-poor". */
    data class AqiEntity(
        @SerializedName("value")
        val value: String?
    )
}
