/*
 * Holds the data for a row with a left drawable and an optional right icon, each paired with its
 * own click callback.
 */
package es.zenritec.core.presentation.model

import androidx.annotation.DrawableRes

data class DualIconDisplayModel(
    @DrawableRes val leftIcon: Int,
    val isForeign: Boolean = false,
    val title: String? = null,
    val subtitle: String?,
    val rightIcon: IconTypeDisplayModel? = null,
    val leftAction: () -> Unit,
    val rightAction: () -> Unit,
    val hasSeparatorList: List<Int>? = null,
    val isActive: Boolean = false,
    val poiStyle: PoiStyleDisplayModel = PoiStyleDisplayModel.DefaultStyle
)
