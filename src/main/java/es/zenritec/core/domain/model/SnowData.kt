/*
 * Describes snow by type code and display text, with optional minimum and maximum thickness.
 */
package es.zenritec.core.domain.model

data class SnowData(
    val type: String,
    val typeText: String,
    val minThickness: Float?,
    val maxThickness: Float?
)
