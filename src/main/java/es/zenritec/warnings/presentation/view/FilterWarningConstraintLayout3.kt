/*
 * Callback that flips a boolean state and marks the constraint set as dirty, so the next measure
 * rebuilds constraints from it.
 */
package es.zenritec.warnings.presentation.view

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class FilterWarningConstraintLayout3(
    public val checkedState: MutableState<Boolean>,
    public val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {

    public override fun invoke() {

        // Toggles false to true or true to false. Any measure pass that read this state during
        // measurement is scheduled again.
        checkedState.value = !checkedState.value

        constraintSet.knownDirty = true
    }

}
