/*
 * Toggle action that flips the shared loading flag and flags the inline constraint set as dirty,
 * so the next layout pass rebuilds its constraints.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class HomeShimmerToggle(
    val loadingState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
): Function0<Unit> {

    override fun invoke() {

        loadingState.value = loadingState.value.not()

        // Without this, the constraint set may keep the constraints built for the previous loading
        // state.
        constraintSet.knownDirty = true
    }
}
