package es.zenritec.pss.domain.model

/**
 * Precipitation kind: [id] is its label (none, rain, snow...), [text] the server's caption.
 */
data class PssPrecipitationTypeData(
    val id: String,
    val text: String,
)
