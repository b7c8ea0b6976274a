/*
 * Sets the shared measurer as the node's designInfoProvider each time this block is applied to a
 * semantics receiver.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class HomeShimmerConstraintLayoutSemantics(
    private val measurer: Measurer2,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
