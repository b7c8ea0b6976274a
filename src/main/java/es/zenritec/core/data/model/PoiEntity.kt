package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * A place: its position, its altitudes (stations) and the regions that contain it.
 */
data class PoiEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("urlized")
    val url: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("geoposition")
    val geoLocation: GeoLocationEntity,
    @SerializedName("altitudes")
    val altitudes: List<AltitudesEntity>,
    @SerializedName("geographical")
    val regionList: List<RegionEntity>
)
