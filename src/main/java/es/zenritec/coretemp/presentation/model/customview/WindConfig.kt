package es.zenritec.coretemp.presentation.model.customview

import com.google.gson.annotations.SerializedName

/**
 * How the map draws wind particles: how many and how big.
 */
data class WindConfig(
    @SerializedName("number") val number: Int,
    @SerializedName("size") val size: Float
)
