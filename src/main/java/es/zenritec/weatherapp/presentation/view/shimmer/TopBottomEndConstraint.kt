/*
 * Singleton constraint lambda that pins a child to the parent's end edge and centers it
 * vertically, keeping the child's own width.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.constraintlayout.compose.ConstrainScope

object TopBottomEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
