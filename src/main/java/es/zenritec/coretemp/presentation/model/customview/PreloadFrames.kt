/*
 * Gson maps the private fields from the JSON keys "depth" and "ALL_FRAMES"; by default depth is
 * null and allFrames is true.
 */
package es.zenritec.coretemp.presentation.model.customview

import com.google.gson.annotations.SerializedName

data class PreloadFrames(
    @SerializedName("depth")
    private val depth: Int? = null,

    @SerializedName("ALL_FRAMES")
    private val allFrames: Boolean = true
)
