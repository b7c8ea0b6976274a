package es.zenritec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Combines a precipitation type and intensity, each read from JSON with its own label and text.
 */
data class PSSPrecipitationEntity(
    @SerializedName("type")
    val type: PSSPrecipitationTypeEntity,
    @SerializedName("intensity")
    val intensity: PSSPrecipitationIntensityEntity
)
