/*
 * Callback that toggles the boolean state, invalidating its readers, and sets knownDirty on the
 * inline constraint set.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class SplashConstraintLayout3(
    val state: MutableState<Boolean>,
    val measurables: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke(): Unit {
        state.value = state.value.not()
        measurables.knownDirty = true
    }
}
