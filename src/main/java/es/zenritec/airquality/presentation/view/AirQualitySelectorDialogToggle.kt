/*
 * Flips the expanded flag and marks the constraint set dirty, so the layout recomputes its
 * constraints on the next pass.
 */
package es.zenritec.airquality.presentation.view

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class AirQualitySelectorDialogToggle(
    private val expandedState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        expandedState.value = expandedState.value.not()
        constraintSet.knownDirty = true
    }
}
