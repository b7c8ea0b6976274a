package es.zenritec.weatherapp.presentation.view.splash

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Flips the layout state and marks the constraint set dirty so it is applied again.
 */
internal class SplashStateToggle(
    private val toggleState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    /**
     * Each call inverts the state; marking the set dirty makes the next measure pass apply the
     * constraints again.
     */
    override fun invoke() {
        toggleState.value = !toggleState.value
        constraintSet.knownDirty = true
    }

}
