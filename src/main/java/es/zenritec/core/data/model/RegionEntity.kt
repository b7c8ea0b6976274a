package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * One of the regions that contain a place (municipality, province, region, country...).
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
    @SerializedName("is_coastal")
    val isCoastal: Boolean?
)
