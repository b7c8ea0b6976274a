package es.zenritec.video.data.model

import com.google.gson.annotations.SerializedName

/**
 * One source (file) of a video; label names its quality, such as "720p".
 */
data class JWPlayerMediaSourceEntityResponse(
    @SerializedName("file")
    val file: String,
    @SerializedName("label")
    val label: String?
)
