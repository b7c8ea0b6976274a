/*
 * Gson model for one standard's block, with a required overall index and pollutant list and an
 * optional advices block.
 */
package es.zenritec.airquality.data.model

import com.google.gson.annotations.SerializedName

data class AirQualityNormativeEntity(
    @SerializedName("aqi")
    val aqi: AirQualitySummaryEntity,
    @SerializedName("pollutants")
    val pollutants: List<AirQualityDailyPollutantsEntity>,
    @SerializedName("advices")
    val advices: AirQualityAdvicesEntity?
)
