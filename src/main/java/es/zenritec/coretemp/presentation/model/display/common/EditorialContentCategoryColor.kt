/*
 * Assigns each editorial category a background and a content color. Default fixes both; the others
 * take a nullable background from the caller and pair it with CategoryContentColor, except
 * Leisure, which uses LeisureCategoryContentColor.
 */
package es.zenritec.coretemp.presentation.model.display.common

import androidx.compose.ui.graphics.Color
import es.zenritec.core.presentation.theme.CategoryContentColor
import es.zenritec.core.presentation.theme.DefaultCategoryColor
import es.zenritec.core.presentation.theme.LeisureCategoryContentColor

/**
 * backgroundColor and contentColor are plain constructor parameters, not properties, so only each
 * subclass's own color stays readable and enters equals.
 */
sealed class EditorialContentCategoryColor(backgroundColor: Color?, contentColor: Color) {
    data object Default: EditorialContentCategoryColor(DefaultCategoryColor, CategoryContentColor)
    data class ClimateChange(val color: Color?): EditorialContentCategoryColor(color, CategoryContentColor)
    data class Getaways(val color: Color?): EditorialContentCategoryColor(color, CategoryContentColor)
    data class HealthyLife(val color: Color?): EditorialContentCategoryColor(color, CategoryContentColor)
    data class Leisure(val color: Color?): EditorialContentCategoryColor(color, LeisureCategoryContentColor)
    data class Meteorology(val color: Color?): EditorialContentCategoryColor(color, CategoryContentColor)
    data class Sustainability(val color: Color?): EditorialContentCategoryColor(color, CategoryContentColor)
}
