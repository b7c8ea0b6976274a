/*
 * Puts the measurer into a layout's semantics as its designInfoProvider, so code reading those
 * semantics properties can reach it.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class HomeWeatherBoxDesignInfo(
    private val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
