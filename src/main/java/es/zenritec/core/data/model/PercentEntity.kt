package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/** A percentage (humidity, cloudiness, probability), sent as value and as percent. */
data class PercentEntity(
    @SerializedName("value")
    val value: Int?,
    @SerializedName("percent")
    val percent: Int?
)
