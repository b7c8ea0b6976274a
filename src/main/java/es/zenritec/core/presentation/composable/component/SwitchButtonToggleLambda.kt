/*
 * Click handler that flips the boolean state and marks the constraint set dirty so the next layout
 * recomputes its constraints.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class SwitchButtonToggleLambda(
    private val toggleState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        toggleState.value = !toggleState.value
        constraintSet.knownDirty = true
    }
}
