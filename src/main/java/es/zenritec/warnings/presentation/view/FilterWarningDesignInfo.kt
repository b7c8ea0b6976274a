/*
 * Semantics block that sets the given Measurer2 as the node's designInfoProvider; an instance can
 * be passed wherever a SemanticsPropertyReceiver lambda is expected.
 */
package es.zenritec.warnings.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

private class FilterWarningDesignInfo(
    private val measurer: Measurer2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
        return Unit
    }
}
