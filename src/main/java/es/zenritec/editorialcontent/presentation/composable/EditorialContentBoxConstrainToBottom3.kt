/*
 * Private constraint block over a ConstrainScope that reads the scope's bottom anchor but links
 * nothing to it.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope

private class EditorialContentBoxConstrainToBottom3 : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.bottom
        throw NullPointerException()
    }
}
