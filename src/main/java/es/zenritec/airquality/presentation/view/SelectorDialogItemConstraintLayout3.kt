// ConstraintSetForInlineDsl is a published internal of constraintlayout-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package es.zenritec.airquality.presentation.view

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Callback for changed helpers: it flips toggleState so any measure pass that read it runs again,
 * and flags constraintSet as dirty.
 */
internal class SelectorDialogItemHelpersChanged(
    val toggleState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    override fun invoke() {
        // Negating instead of assigning a fixed value makes every call change the state.
        toggleState.value = toggleState.value.not()
        constraintSet.knownDirty = true
    }
}
