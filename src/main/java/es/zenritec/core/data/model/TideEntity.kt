package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * One high or low tide of the day.
 */
data class TideEntity(
    @SerializedName("date")
    val date: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("height")
    val height: Float
)
