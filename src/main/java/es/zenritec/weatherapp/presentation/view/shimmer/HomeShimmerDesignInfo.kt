/*
 * Attaches a ConstraintLayout Measurer2 to a semantics node by setting it as that node's
 * designInfoProvider, so the measurer can answer design-info queries about the layout.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class HomeShimmerDesignInfo(
    val measurer: Measurer2
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {

        semantics.designInfoProvider = measurer
    }
}
