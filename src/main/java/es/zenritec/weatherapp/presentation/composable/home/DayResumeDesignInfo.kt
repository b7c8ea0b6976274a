/*
 * Semantics block that publishes the shared Measurer2 as the design-info provider, so tooling can
 * query the layout that the measurer computed.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class DayResumeDesignInfo(
    val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
