/*
 * Singleton constraint lambda that pins a child to the parent's start edge and centers it
 * vertically, keeping the child's own width.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.constraintlayout.compose.ConstrainScope

object TopBottomStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }
}
