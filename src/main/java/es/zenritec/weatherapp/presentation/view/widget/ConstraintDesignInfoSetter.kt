/*
 * Semantics block that sets the given Measurer2 as the node's designInfoProvider, so the
 * constraint layout's design information is reachable through the semantics tree.
 */
package es.zenritec.weatherapp.presentation.view.widget

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class ConstraintDesignInfoSetter(private val measurer: Measurer2) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        clearAndSetSemantics.designInfoProvider = measurer
    }
}
