/*
 * Callback that negates a boolean state and sets knownDirty on the constraint set in the same
 * call.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleAndMarkDirtyAction(
    private val toggleState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Negating yields a value different from the current one, so the state records a change on
        // every call.
        toggleState.value = !toggleState.value
        constraintSet.knownDirty = true
    }
}
