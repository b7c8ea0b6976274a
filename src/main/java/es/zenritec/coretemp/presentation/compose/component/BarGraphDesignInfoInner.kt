/*
 * Semantics callback that stores the given constraint-layout measurer as the receiver's
 * designInfoProvider, so the node's semantics expose that measurer.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class BarGraphDesignInfoInner(val measurer: Measurer2) :
  (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.designInfoProvider = measurer
  }
}
