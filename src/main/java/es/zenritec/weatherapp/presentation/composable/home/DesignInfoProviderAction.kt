package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics configuration lambda that assigns the shared Measurer2 as the receiving node's
 * designInfoProvider property. Each call replaces any earlier value.
 */
internal class DesignInfoProviderAction(
    private val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = measurer
    }
}
