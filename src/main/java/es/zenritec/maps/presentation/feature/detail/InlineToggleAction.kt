/*
 * Flips the shared toggle and sets knownDirty on the inline constraint set; InlineMeasurePolicy
 * reads that toggle while measuring.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class InlineToggleAction(
    private val toggle: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        toggle.value = toggle.value.not()
        dsl.knownDirty = true
    }
}
