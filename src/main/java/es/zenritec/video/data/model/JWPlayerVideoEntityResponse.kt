/*
 * Gson model for one playlist entry, reading mediaId from JSON key "mediaid"; the related-video
 * mapper picks a playback link from its sources.
 */
package es.zenritec.video.data.model

import com.google.gson.annotations.SerializedName

data class JWPlayerVideoEntityResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("mediaid")
    val mediaId: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("sources")
    val sources: List<JWPlayerMediaSourceEntityResponse>
)
