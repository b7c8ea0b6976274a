package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * A region of a place (municipality, province, island region, region or country). The API sends
 * the level both as type and as region_type.
 */
data class RegionEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("urlized")
    val url: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("region_type")
    val regionType: String?,
    @SerializedName("is_coastal")
    val isCoastal: Boolean?
)
