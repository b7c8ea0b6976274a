/*
 * Private singleton constraint block that links only a composable's top edge to its parent's top,
 * leaving every other edge free.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope

private object EditorialContentBoxConstrainTopToParent : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            top.linkTo(parent.top)
        }
    }
}
