/*
 * Describes one particle source read by Gson: an id and a url, plus a count and a size that may be
 * null.
 */
package es.zenritec.maps.domain.model

import com.google.gson.annotations.SerializedName

data class ParticlesData(
    @SerializedName("id")
    val id: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("number")
    val number: Int?,
    @SerializedName("size")
    val size: Float?,
)
