/*
 * Semantics block that stores the Measurer2, held in the field named composer, as the node's
 * designInfoProvider property.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class DesignInfoAction(
    private val composer: Measurer2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.designInfoProvider = composer
    }

}
