package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/** Pressure in hPa. */
data class PressureEntity(
    @SerializedName("value")
    val value: Double?
)
