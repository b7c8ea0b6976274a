/*
 * Gson-mapped place inside a viewport, with its id, name, type, geographic position, altitudes and
 * regions.
 */
package es.zenritec.maps.data.model

import com.google.gson.annotations.SerializedName
import es.zenritec.core.data.model.AltitudesEntity
import es.zenritec.core.data.model.GeoLocationEntity
import es.zenritec.core.data.model.RegionEntity

/**
 * Several properties differ from their JSON keys: urlized fills url, geoposition fills geoLocation
 * and geographical fills regionList.
 */
data class ViewPortItemsEntity(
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
