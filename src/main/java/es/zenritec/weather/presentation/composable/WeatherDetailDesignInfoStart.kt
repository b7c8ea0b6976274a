/*
 * Semantics block that assigns the given Measurer2 as the designInfoProvider of the node it is
 * applied to.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Lambda wrapper for start [designInfoProvider].
 */
internal class WeatherDetailDesignInfoStart(val measurer: Measurer2):  Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }

}
