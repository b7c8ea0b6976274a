/*
 * Flips toggleState between true and false and marks constraintSet as known dirty, on every
 * invocation.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

@Suppress("LambdaNaming")
internal class WeatherDetailToggleStartAction(
    val toggleState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        toggleState.value = !toggleState.value
        constraintSet.knownDirty = true
    }
}
