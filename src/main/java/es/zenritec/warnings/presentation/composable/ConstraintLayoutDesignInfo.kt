/*
 * A semantics block that stores the given Measurer2 in the node's designInfoProvider semantics
 * property, which exposes that measurer through the layout's semantics.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.Function1
import kotlin.Unit

internal class ConstraintLayoutDesignInfo(val measurer: Measurer2) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
