/*
 * An icon reference deserialized by Gson. Each property binds to the JSON key named in its
 * annotation.
 */
package es.zenritec.core.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Only size, ambient and text have Kotlin defaults, and those defaults are null.
 */
data class IconData(
    @SerializedName("type") val type: String,
    @SerializedName("size") val size: String? = null,
    @SerializedName("url") val url: String,
    @SerializedName("altText") val altText: String?,
    @SerializedName("ambient") val ambient: String? = null,
    @SerializedName("text") val text: String? = null


)
