/*
 * Click handler that flips a boolean state and then flags the constraint set as dirty, so the set
 * is treated as changed.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class DayResumeToggleClick(
    val toggleState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {

    override fun invoke() {
        toggleState.value = !toggleState.value

        constraintSet.knownDirty = true
    }
}
