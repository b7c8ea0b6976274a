/*
 * Describes a precipitation kind by nullable type, intensity and text strings.
 */
package es.zenritec.core.domain.model

data class PrecipitationKind(
    val type: String?,
    val intensity: String?,
    val text: String?
)
