/*
 * Sets the given Measurer2 as the designInfoProvider semantics property of the node carrying this
 * semantics block, which exposes the measurer through that node's semantics.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class MapTypeLambda18ConstraintLayout4(private val measurer: Measurer2) :
    (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = measurer
    }
}
