/*
 * Stores measurer as the designInfoProvider semantics property of the node it is applied to;
 * WindLegendContentLambda26 rebuilds it whenever the measurer instance changes.
 */
package es.zenritec.coretemp.presentation.view.feature.legend

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class WindLegendSemanticsAction25(
    val measurer: Measurer2,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
