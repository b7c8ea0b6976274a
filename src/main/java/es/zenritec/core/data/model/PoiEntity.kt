package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * A place as the API sends it: its position, its altitudes and the regions it belongs to, from the
 * municipality up to the country.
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
