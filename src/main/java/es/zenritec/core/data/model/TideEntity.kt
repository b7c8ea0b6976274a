package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/** A high or low tide: its ISO time, type ("high" or "low") and height in metres. */
data class TideEntity(
    @SerializedName("date")
    val date: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("height")
    val height: Float?
)
