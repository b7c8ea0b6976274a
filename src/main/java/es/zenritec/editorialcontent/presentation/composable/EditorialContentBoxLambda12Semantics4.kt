/*
 * Private semantics block that receives a SemanticsPropertyReceiver, the scope used to set
 * accessibility properties on a node.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private class EditorialContentBoxLambda12Semantics4 : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p0: SemanticsPropertyReceiver) {
        throw NullPointerException()
    }
}
