/*
 * Semantics block that sets the node's designInfoProvider to the given Measurer2, so anything
 * reading that semantics property gets this measurer.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class WarningDetailBoxDesignInfo(
    private val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        with(receiver) { designInfoProvider = measurer }
    }
}
