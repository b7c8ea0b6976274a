/*
 * Inverts the boolean state (false becomes true, true becomes false), then sets knownDirty on the
 * constraint set, so each invocation both changes the state and flags the set.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlin.Function0
import kotlin.Unit

@Suppress("NAME_SHADOWING")
internal class ConstraintLayoutToggle(val toggleState: MutableState<Boolean>, val constraintSet: ConstraintSetForInlineDsl) : Function0<Unit> {
    override fun invoke() {
        val toggleState = toggleState
        toggleState.value = !toggleState.value
        constraintSet.knownDirty = true
    }
}
