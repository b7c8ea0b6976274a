/*
 * Semantics block that publishes the measurer as the node's designInfoProvider, so the layout's
 * design information can be queried through semantics.
 */
package es.zenritec.warnings.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class FilterWarningConstraintLayout4(
    public val measurer: Measurer2,
) : Function1<SemanticsPropertyReceiver, Unit> {

    public override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }

}
