/*
 * Constraint lambda that places a child 14 dp in from the parent's start. Vertically, the child
 * sits between the parent's top, offset by topMargin, and the parent's bottom.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class TopMarginConstraint(private val topMargin: Dp) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top, margin = topMargin)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start, margin = 14.dp)
        }
    }
}
