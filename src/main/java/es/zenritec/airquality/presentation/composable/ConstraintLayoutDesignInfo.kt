/*
 * Connects a ConstraintLayout measurer to semantics: applying this lambda to a
 * SemanticsPropertyReceiver makes the measurer that node's designInfoProvider.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class ConstraintLayoutDesignInfo(val measurer: Measurer2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
