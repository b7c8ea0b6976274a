package es.zenritec.airquality.presentation.composable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Registers the [Measurer2] as design info provider in the semantics.
 */
internal class ConstraintDesignInfo(private val measurer: Measurer2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Runs inside a semantics block, so the provider is attached to that node's semantics.
        receiver.designInfoProvider = measurer
    }
}
