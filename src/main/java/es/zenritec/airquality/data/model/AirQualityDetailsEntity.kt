/*
 * Gson model of a details response: a point of interest plus its stations.
 */
package es.zenritec.airquality.data.model

import com.google.gson.annotations.SerializedName

data class AirQualityDetailsEntity(
    @SerializedName("poi")
    val poi: AirQualityPoiEntity,
    @SerializedName("stations")
    val stations: List<AirQualityStationsEntity>,
)
