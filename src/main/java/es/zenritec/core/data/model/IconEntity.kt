/*
 * Gson model of one icon with required type and url. As a plain class rather than a data class, it
 * compares by identity.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

class IconEntity(
    @SerializedName("altText")
    val altText: String?,
    @SerializedName("ambient")
    val ambient: String?,
    @SerializedName("size")
    val size: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String
)
