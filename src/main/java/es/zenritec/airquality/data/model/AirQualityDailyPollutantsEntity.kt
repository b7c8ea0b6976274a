/*
 * Gson model for one pollutant reading; its measurement, its units (JSON key "measurement_units")
 * and its own index may each be absent.
 */
package es.zenritec.airquality.data.model

import com.google.gson.annotations.SerializedName

data class AirQualityDailyPollutantsEntity(
    @SerializedName("name")
    val name: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("measurement")
    val measurement: Float?,
    @SerializedName("measurement_units")
    val units: String?,
    @SerializedName("aqi")
    val aqi: AirQualitySummaryEntity?
)
