/*
 * Holds nullable rain and snow amounts, two probabilities and a precipitation kind.
 */
package es.zenritec.core.domain.model

data class Precipitation(
    val rain: Float?,
    val snow: Float?,
    val probability: Int?,
    val probThunderstorm: Int?,
    val kind: PrecipitationKind?
)
