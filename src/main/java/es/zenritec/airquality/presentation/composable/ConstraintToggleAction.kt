package es.zenritec.airquality.presentation.composable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Flips [toggleState] and marks the constraint set as dirty so it is applied again.
 */
internal class ConstraintToggleAction(private val toggleState: MutableState<Boolean>,
                                          private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        toggleState.value = !toggleState.value
        // Marking the set dirty after the flip makes the next measure apply the constraints again
        // with the new value.
        constraintSet.knownDirty = true
    }
}
