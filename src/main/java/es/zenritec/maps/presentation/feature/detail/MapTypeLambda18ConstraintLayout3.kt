/*
 * Flips the toggled state and sets knownDirty on the constraint set. The state write invalidates
 * anything that reads toggled.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class MapTypeLambda18ConstraintLayout3(
    private val toggled: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {

    override fun invoke() {
        toggled.value = !toggled.value
        constraintSet.knownDirty = true
    }
}
