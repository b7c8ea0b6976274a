package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Air pressure in hPa.
 */
data class PressureEntity(
    @SerializedName("value")
    val value: Float?
)
