/*
 * Flips the remeasure flag and marks the constraint set dirty, so the measure policy, which reads
 * the flag, runs again.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class HomeWeatherBoxToggle(
    private val state: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke(): Unit {
        state.value = !state.value
        constraintSet.knownDirty = true
    }
}
