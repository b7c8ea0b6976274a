/*
 * Callback that flips a boolean state and flags the constraint set as knownDirty, so each state
 * change comes with a constraint update.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleStateAction(
    private val state: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
        constraintSet.knownDirty = true
    }
}
