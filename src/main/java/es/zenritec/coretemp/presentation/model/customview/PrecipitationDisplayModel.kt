/*
 * Holds precipitation values for display, keeping the probability both as a string and as an
 * integer.
 */
package es.zenritec.coretemp.presentation.model.customview

data class PrecipitationDisplayModel(
    val text: String,
    val prob: String,
    val probPercent: Int,
    val type: PrecipitationType,
    val intensity: PrecipitationBarHeight,
    val altText: String
)
