/*
 * Click handler that flips the expanded flag and marks the inline constraint set dirty, so its
 * constraints are recomputed on the next layout.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ExpandedToggleAction(
    private val expanded: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {

    override fun invoke() {
        expanded.value = !expanded.value
        constraintSet.knownDirty = true
    }
}
