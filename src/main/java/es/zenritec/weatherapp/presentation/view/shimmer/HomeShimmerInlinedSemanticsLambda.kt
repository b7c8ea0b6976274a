/*
 * Semantics block that sets the given Measurer2 as the node's designInfoProvider, so design
 * information for the layout comes from that measurer.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

private class HomeShimmerInlinedSemanticsLambda(
    private val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
