/*
 * Gson model of a point of interest, holding its name and region id.
 */
package es.zenritec.airquality.data.model

import com.google.gson.annotations.SerializedName

data class AirQualityPoiEntity(
    @SerializedName("name")
    val name: String,
    @SerializedName("region_id")
    val regionId: String,
)
