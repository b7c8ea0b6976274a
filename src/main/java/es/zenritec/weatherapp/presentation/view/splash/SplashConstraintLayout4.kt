package es.zenritec.weatherapp.presentation.view.splash

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Sets [measurer] as the design information provider of the semantics receiver
 */
internal class SplashConstraintLayout4(val measurer: Measurer2) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver): Unit {
        // This exposes the measurer through semantics so design information about the layout can
        // be read from it.
        receiver.designInfoProvider = measurer
    }
}
