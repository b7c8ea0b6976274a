package es.zenritec.pss.domain.model

/**
 * Precipitation strength: [id] is its label, [value] its level (0 is none), [text] its caption.
 */
data class PssPrecipitationIntensityData(
    val id: String,
    val value: Int,
    val text: String,
)
