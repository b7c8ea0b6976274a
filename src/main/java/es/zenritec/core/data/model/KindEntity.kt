/*
 * Gson model of three optional strings: type, intensity and text.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class KindEntity(
    @SerializedName("type")
    val type: String?,
    @SerializedName("intensity")
    val intensity: String?,
    @SerializedName("text")
    val text: String?
)
