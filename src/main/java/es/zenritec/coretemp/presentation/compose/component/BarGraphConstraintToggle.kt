/*
 * Flips remeasureRequesterState and sets knownDirty on the constraint set. A measure policy that
 * reads that state, such as BarGraphConstraintMeasure, then measures again.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class RemeasureToggle(
    val remeasureRequesterState: MutableState<Boolean>,
    val state: ConstraintSetForInlineDsl
) :
    () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = remeasureRequesterState.value.not()
        state.knownDirty = true
    }
}
