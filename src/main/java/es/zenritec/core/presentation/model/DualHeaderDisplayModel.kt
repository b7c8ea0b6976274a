/*
 * Describes a header with a required left string resource, an optional right one, an optional
 * separator and tooltip, and a click callback for each side.
 */
package es.zenritec.core.presentation.model

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class DualHeaderDisplayModel(
    @StringRes val leftHeader: Int,
    @StringRes val rightHeader: Int? = null,
    val hasSeparator: Boolean = false,
    val leftAction: (() -> Unit)? = null,
    val rightAction: (() -> Unit)? = null,
    val showTooltip: Boolean = false
)
