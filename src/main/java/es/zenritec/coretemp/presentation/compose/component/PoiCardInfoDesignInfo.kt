/*
 * Sets the semantics receiver's designInfoProvider to the wrapped Measurer2, so an instance can be
 * passed as the properties lambda of Modifier.semantics for the layout this measurer drives.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/** Injects design-time information into semantics for tooling. */
internal class PoiCardInfoDesignInfo(private val measurer: Measurer2) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
