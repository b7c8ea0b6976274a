package es.zenritec.coretemp.presentation.model.filter

import androidx.annotation.ColorInt

/**
 * A step of a map legend: its position, value and unit, and the point drawn for it, if any.
 */
data class LegendColorsDisplayModel(
    val pos: Int,
    val value: Double,
    val unit: String,
    val pointId: Float?,
    @ColorInt val pointColor: Int?
)
