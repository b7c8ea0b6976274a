/*
 * Precipitation intensity read from JSON as a label, a display text and an integer value.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class PSSPrecipitationIntensityEntity(
    @SerializedName("label")
    val label: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("value")
    val value: Int
)
