/*
 * Each call flips the boolean state and marks the constraint set as known dirty, so the layout
 * picks up the new state.
 */
package es.zenritec.compare.presentation

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ConstraintLayoutToggleLambda(
    private val toggleState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl): () -> Unit{
    override fun invoke(): Unit {

        toggleState.value = !toggleState.value
        constraintSet.knownDirty = true

    }

}
