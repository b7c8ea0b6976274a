/*
 * Provides a semantics block that sets the given measurer as the design info provider of whatever
 * node the block is applied to.
 */
package es.zenritec.compare.presentation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class ConstraintLayoutDesignInfoLambda(
    private val measurer: Measurer2): (SemanticsPropertyReceiver) -> Unit{
    override fun invoke(property: SemanticsPropertyReceiver) {

        property.designInfoProvider = measurer

    }

}
