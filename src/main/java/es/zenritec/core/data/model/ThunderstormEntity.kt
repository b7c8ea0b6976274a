/*
 * Gson reads the thunderstorm percentage from the "percent" key; it is null when missing.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class ThunderstormEntity(
    @SerializedName("percent")
    val percent : Int?
)
