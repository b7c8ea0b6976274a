/*
 * Inverts toggleState and sets knownDirty on constraintSet; because the Boolean is read during
 * measurement, every invocation makes that measurement run again.
 */
package es.zenritec.coretemp.presentation.view.feature.legend

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class WindLegendToggleAction26(
    val toggleState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    override fun invoke() {
        val prev = toggleState.value
        toggleState.value = !prev
        constraintSet.knownDirty = true
    }
}
