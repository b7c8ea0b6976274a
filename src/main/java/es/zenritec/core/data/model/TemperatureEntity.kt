package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/** A temperature in both units. */
data class TemperatureEntity(
    @SerializedName("celsius")
    val celsius: Int?,
    @SerializedName("fahrenheit")
    val fahrenheit: Int?
)
