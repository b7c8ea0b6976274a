/*
 * Toggles the expanded flag on each call and marks the inline constraint set as dirty, so its
 * constraints are rebuilt on the next measurement.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class WarningDetailBoxConstraintLayout3 (
    private val expandedState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
): () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
        constraintSet.knownDirty = true
    }

}
