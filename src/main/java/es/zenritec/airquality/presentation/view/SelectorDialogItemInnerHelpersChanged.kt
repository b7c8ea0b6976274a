// ConstraintSetForInlineDsl is a published internal of constraintlayout-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package es.zenritec.airquality.presentation.view

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Passed to the nested content as onHelpersChanged; each call flips remeasureRequesterState, which
 * SelectorDialogItemInnerMeasurePolicy reads after measuring, and flags the inner constraint set
 * dirty.
 */
internal class SelectorDialogItemInnerHelpersChanged(
    val toggleState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    override fun invoke() {
        toggleState.value = toggleState.value.not()
        constraintSet.knownDirty = true
    }
}
