/*
 * Gson-mapped description of one map layer: its id, source url and drawing opacity.
 */
package es.zenritec.maps.data.model

import com.google.gson.annotations.SerializedName

data class LayerEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("opacity")
    val opacity: Float
)
