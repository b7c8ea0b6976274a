package es.zenritec.airquality.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the daily endpoint: the days, and an optional summary text.
 */
data class AirQualityDailyResponseEntity(
    @SerializedName("days")
    val days: List<AirQualityDailyEntity>,
    @SerializedName("text")
    val text: String?,
)
