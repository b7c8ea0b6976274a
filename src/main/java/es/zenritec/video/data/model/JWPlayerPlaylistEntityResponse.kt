/*
 * Gson model decoding a playlist response's "playlist" array into video entries.
 */
package es.zenritec.video.data.model

import com.google.gson.annotations.SerializedName

data class JWPlayerPlaylistEntityResponse(
    @SerializedName("playlist")
    val playlist: List<JWPlayerVideoEntityResponse>,
)
