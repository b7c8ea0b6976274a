/*
 * A no-argument action that flips a boolean state, then marks the constraint set dirty.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleStateAction(
  private val toggleState: MutableState<Boolean>,
  private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
  override fun invoke() {
    toggleState.value = !toggleState.value
    // Set after every flip, so knownDirty ends true whichever value the state now holds.
    constraintSet.knownDirty = true
  }
}
