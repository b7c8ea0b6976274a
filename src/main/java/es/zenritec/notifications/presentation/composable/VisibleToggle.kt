/*
 * Action that flips a shared boolean state and then flags the inline constraint set as changed.
 */
package es.zenritec.notifications.presentation.composable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class VisibleToggle(
    private val visibleState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = !visibleState.value
        // The flag is set after the flip, so each toggle marks the constraint set dirty.
        constraintSet.knownDirty = true
    }
}
