/*
 * Wraps a Measurer2 as a semantics block usable wherever a (SemanticsPropertyReceiver) -> Unit
 * lambda is accepted.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class MeasurerDesignInfoAction(
    private val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Each call exposes the held measurer as the receiver's designInfoProvider.
        semantics.designInfoProvider = measurer
    }
}
