/*
 * When invoked, it requests remeasurement and marks the inline constraint set dirty so it is
 * rebuilt.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class PoiCardInfoToggleLambda(
  val remeasureRequester: MutableState<Boolean>,
  val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
  override fun invoke() {
    // Negating rather than assigning true guarantees the value changes on every call, so readers
    // always see an update.
    remeasureRequester.value = !remeasureRequester.value
    constraintSet.knownDirty = true
  }
}
