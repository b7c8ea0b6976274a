/*
 * Flips the shared visibility flag that the measure policy reads and marks the constraint set as
 * known dirty, so the next layout pass reflects the toggle.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleAction(
    val visibleState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = !visibleState.value;
        constraintSet.knownDirty = true
    }
}
