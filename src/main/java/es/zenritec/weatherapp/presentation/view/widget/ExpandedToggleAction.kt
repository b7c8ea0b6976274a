/*
 * Click action that flips the expanded state and sets the constraint set's knownDirty flag, so
 * both change together in one call.
 */
package es.zenritec.weatherapp.presentation.view.widget

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ExpandedToggleAction(
    private val expandedState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        expandedState.value = !expandedState.value
        constraintSet.knownDirty = true
    }
}
