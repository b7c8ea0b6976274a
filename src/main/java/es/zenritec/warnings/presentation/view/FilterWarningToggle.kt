/*
 * Click action that flips a boolean state and marks the inline constraint set dirty, so its
 * constraints are rebuilt for the new value.
 */
package es.zenritec.warnings.presentation.view

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class FilterWarningToggle(
    private val state: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
        dsl.knownDirty = true
        return Unit
    }
}
