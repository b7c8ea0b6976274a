/*
 * Semantics block that sets the constraint layout measurer as the node's designInfoProvider, so
 * readers of the semantics tree can query that measurer.
 */
package es.zenritec.airquality.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

private class AirQualitySelectorDialogDesignInfo(
    private val measurer: Measurer2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
