/*
 * Icon width and height for JSON, each defaulting to 20.
 */
package es.zenritec.coretemp.presentation.model.map

import com.google.gson.annotations.SerializedName

data class IconSize(
    @SerializedName("width")
    val width: Int = 20,
    @SerializedName("height")
    val height: Int = 20
)
