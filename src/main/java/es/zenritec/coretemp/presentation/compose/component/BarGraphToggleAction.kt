/*
 * Action that flips a Boolean state and marks the inline constraint set dirty, so the next
 * measurement, which reads that state, rebuilds the constraints.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class BarGraphToggleAction(
  val toggleState: MutableState<Boolean>,
  val dsl: ConstraintSetForInlineDsl,
) :
  () -> Unit {
  override fun invoke() {
    val state = toggleState
    state.value = !state.value
    dsl.knownDirty = true
  }
}
