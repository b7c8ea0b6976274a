/*
 * Semantics block that sets the receiver's design info provider to the captured measurer, exposing
 * that measurer's layout information on the node.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class InlineConstraintDesignInfo(private val measurer: Measurer2) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
