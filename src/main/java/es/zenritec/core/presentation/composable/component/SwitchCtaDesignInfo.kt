/*
 * Semantics block that publishes the given measurer as the layout's design info provider; it is
 * rebuilt whenever a new measurer instance arrives.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class SwitchCtaDesignInfo constructor(private val measurer: Measurer2) : Function1<SemanticsPropertyReceiver, Unit> {

    override operator fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = measurer
    }

}
