/*
 * Flips the boolean read by SwitchCtaMeasurePolicy, which forces a remeasure, and marks the
 * constraint set dirty.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class SwitchCtaToggle constructor(
    private val toggleState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override operator fun invoke() {
        toggleState.value = !toggleState.value
        constraintSet.knownDirty = true
    }
}
