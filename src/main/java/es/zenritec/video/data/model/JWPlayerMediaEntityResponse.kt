/*
 * Gson model decoding a media response's "playlist" array into video entries.
 */
package es.zenritec.video.data.model

import com.google.gson.annotations.SerializedName

data class JWPlayerMediaEntityResponse(
    @SerializedName("playlist")
    val playlist: List<JWPlayerVideoEntityResponse>,
)
