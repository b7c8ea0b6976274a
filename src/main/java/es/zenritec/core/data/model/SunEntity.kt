package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Sunrise and sunset periods (ISO times), polar day or night, and the day's highest UV index.
 */
data class SunEntity(
    @SerializedName("sunrise")
    val sunrise: PeriodEntity?,
    @SerializedName("sunset")
    val sunset: PeriodEntity?,
    @SerializedName("permanent_day")
    val permanentDay: Boolean?,
    @SerializedName("permanent_night")
    val permanentNight: Boolean?,
    @SerializedName("max_uv")
    val maxUv: UvEntity?
) {
    /** Twilight start and end. */
    data class PeriodEntity(
        @SerializedName("start")
        val start: String?,
        @SerializedName("end")
        val end: String?
    )
}
