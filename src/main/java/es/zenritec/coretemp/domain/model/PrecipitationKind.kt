/*
 * Describes a precipitation kind, with untyped fields that readers must cast.
 */
package es.zenritec.coretemp.domain.model

data class PrecipitationKind(
    val type: Any,
    val intensity: Any?,
    val text: Any?
)
