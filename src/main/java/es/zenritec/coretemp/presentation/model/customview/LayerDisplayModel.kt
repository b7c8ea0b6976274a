/*
 * Gson-mapped holder: each property reads the JSON key named in its SerializedName, so
 * preloadFramesDepth comes from "preloadFrames".
 */
package es.zenritec.coretemp.presentation.model.customview

import com.google.gson.annotations.SerializedName

/**
 * The default values apply to direct constructor calls in code.
 */
data class LayerDisplayModel (
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String,
    @SerializedName("opacity") val opacity: Float,
    @SerializedName("limitZoom") val limitZoom: Boolean = false,
    @SerializedName("tileSmoothing") val tileSmoothing: Boolean = true,
    @SerializedName("preloadFrames") val preloadFramesDepth: PreloadFrames = PreloadFrames(0)
)
