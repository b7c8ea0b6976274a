/*
 * Semantics block that assigns the given measurer as the designInfoProvider of the receiving
 * semantics node and changes nothing else.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class PoiCardInfoConstraintLayout19(
    private val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = measurer
    }
}
