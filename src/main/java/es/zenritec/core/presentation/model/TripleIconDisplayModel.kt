/*
 * Row data with a left drawable and two right icon slots, each with its own optional callback.
 */
package es.zenritec.core.presentation.model

import androidx.annotation.DrawableRes

/**
 * Function fields take part in the generated equals, so two instances holding different lambda
 * objects are not equal.
 */
data class TripleIconDisplayModel(
    @DrawableRes val leftIcon: Int,
    val isForeign: Boolean,
    val title: String,
    val subtitle: String?,
    val rightOneIcon: TripleIconTypeDisplayModel?,
    val rightTwoIcon: TripleIconTypeDisplayModel.Icon? = null,
    val leftAction: ((String) -> Unit)? = null,
    val rightOneAction: (() -> Unit)?,
    val rightTwoAction: (() -> Unit)?,
    val hasSeparatorList: List<Boolean>,
    val isActive: Boolean,
    val poiStyle: PoiStyleDisplayModel = PoiStyleDisplayModel.DefaultStyle,
    val isEnabledDrag: Boolean = false,
    val isViewClickAction: Boolean = true,
    val tintRightOneIcon: Boolean = false,
    val tintRightTwoIcon: Boolean = false
)
