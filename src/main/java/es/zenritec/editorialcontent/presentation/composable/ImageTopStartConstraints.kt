/*
 * Pins an element to the top-start corner of its ConstraintLayout parent, as a stateless single
 * object.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope

object ImageTopStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scopeImage: ConstrainScope) {
        scopeImage.top.linkTo(anchor = scopeImage.parent.top)
        scopeImage.start.linkTo(anchor = scopeImage.parent.start)
    }
}
