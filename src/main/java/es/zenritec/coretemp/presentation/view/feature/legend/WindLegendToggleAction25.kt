/*
 * Flips toggleState and flags constraintSet as known dirty; the measure policy reads that state,
 * so each call invalidates the measurement that depends on it.
 */
package es.zenritec.coretemp.presentation.view.feature.legend

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class WindLegendToggleAction25(
    val toggleState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    override fun invoke() {
        val prev = toggleState.value
        toggleState.value = !prev
        constraintSet.knownDirty = true
    }
}
