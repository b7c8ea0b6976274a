/*
 * Precipitation type read from JSON as a label and a display text.
 */
package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

data class PSSPrecipitationTypeEntity(
    @SerializedName("label")
    val label: String,
    @SerializedName("text")
    val text: String
)
