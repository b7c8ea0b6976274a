/*
 * Holds rain and snow amounts, precipitation and thunderstorm probabilities, and the precipitation
 * kind.
 */
package es.zenritec.coretemp.domain.model

data class Precipitation(
    val rain: Float,
    val snow: Float,
    val probability: Int,
    val probThunderstorm: Int,
    val kind: PrecipitationKind
)
