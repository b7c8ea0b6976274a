/*
 * Function object that, on every call, flips a Boolean state and marks the inline constraint set
 * as known dirty.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class HomeShimmerInlinedToggleLambda(
    private val checkedState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        // Flipping gives a new value on each call: false becomes true, then false again on the
        // next call.
        checkedState.value = !checkedState.value
        constraintSet.knownDirty = true
    }
}
