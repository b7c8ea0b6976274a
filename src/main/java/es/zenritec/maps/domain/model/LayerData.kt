/*
 * Holds one map layer as Gson reads it from JSON: an id, a source url and an opacity.
 */
package es.zenritec.maps.domain.model

import com.google.gson.annotations.SerializedName

data class LayerData(
    @SerializedName("id")
    val id: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("opacity")
    val opacity: Float,
)
