package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * A percentage (humidity, cloudiness, probability).
 */
data class PercentEntity(
    @SerializedName("value")
    val value: Int?
)
