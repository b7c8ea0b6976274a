/*
 * Describes a POI icon, defaulting to the url value "pin" at 20 by 20.
 */
package es.zenritec.coretemp.presentation.model.map

import com.google.gson.annotations.SerializedName

data class PoiIcon(
    @SerializedName("url")
    val url: String = "pin",
    @SerializedName("size")
    val size: IconSize = IconSize()
)
