package es.zenritec.moon.presentation.composable

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Pins the bottom to the parent's bottom and the top below [anchor], separated by [topMargin]. */
internal class MoonContentAnchorConstraint(
    val anchor: ConstrainedLayoutReference,
    val topMargin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        // With both vertical ends linked, the element lies between anchor's bottom plus topMargin
        // and the parent's bottom.
        scope.top.linkTo(anchor.bottom, topMargin)
    }
}
