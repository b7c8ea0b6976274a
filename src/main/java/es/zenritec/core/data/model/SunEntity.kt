package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Dawn and dusk periods (HH:mm wall times), or polar day or night when the sun neither rises nor sets,
 * and the day's highest UV index.
 */
data class SunEntity(
    @SerializedName("sunrise")
    val sunrise: SunPeriodEntity?,
    @SerializedName("sunset")
    val sunset: SunPeriodEntity?,
    @SerializedName("permanent_day")
    val permanentDay: Boolean?,
    @SerializedName("permanent_night")
    val permanentNight: Boolean?,
    @SerializedName("max_uv")
    val maxUv: UvEntity?
)

data class SunPeriodEntity(
    @SerializedName("start")
    val start: String?,
    @SerializedName("end")
    val end: String?
)
