package es.zenritec.core.presentation.model.customview

import androidx.annotation.DrawableRes

/**
 * One row of the CTA list: its icon and text; a non-null riskLevel (1 to 3) marks a warning row.
 */
data class CtaDisplayModel(
    @DrawableRes val iconRes: Int,
    val text: String,
    val riskLevel: Int? = null
)
