/*
 * Cluster settings for map POIs: clustering is off and the style is empty by default.
 */
package es.zenritec.coretemp.presentation.model.map

import com.google.gson.annotations.SerializedName

data class PoiClusterOptionsDisplayModel(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("style")
    val style: String = ""
)
