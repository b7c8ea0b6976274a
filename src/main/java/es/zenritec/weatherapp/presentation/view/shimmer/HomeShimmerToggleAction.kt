/*
 * Callback that flips the shared boolean state and sets knownDirty on the constraint set, so every
 * call makes both changes together.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class HomeShimmerToggleAction(
    val visibleState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        visibleState.value = !visibleState.value
        constraintSet.knownDirty = true
    }
}
