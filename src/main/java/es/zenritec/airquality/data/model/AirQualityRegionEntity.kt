/*
 * Gson model of a region response, pairing a point of interest with one station.
 */
package es.zenritec.airquality.data.model

import com.google.gson.annotations.SerializedName

data class AirQualityRegionEntity(
    @SerializedName("poi")
    val poi: AirQualityPoiEntity,
    @SerializedName("station")
    val station: AirQualityStationsEntity,
)
