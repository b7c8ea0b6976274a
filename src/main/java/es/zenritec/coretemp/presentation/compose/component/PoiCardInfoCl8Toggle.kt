/*
 * Callback that flips a Boolean state, which invalidates its readers such as a measure policy, and
 * then marks the constraint set dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlin.jvm.internal.Lambda

internal class PoiCardInfoCl8Toggle(
    val toggleState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        toggleState.value = !toggleState.value

        // Set together with the flip, so the rerun finds the constraints flagged for rebuilding.
        constraintSet.knownDirty = true
    }
}
