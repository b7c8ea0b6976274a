package es.zenritec.pss.domain.model

/**
 * Kind and strength of the precipitation of one period.
 */
data class PssPrecipitationData(
    val type: PssPrecipitationTypeData,
    val intensity: PssPrecipitationIntensityData,
)
