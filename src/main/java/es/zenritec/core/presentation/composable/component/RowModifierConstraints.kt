/*
 * Constrains an element to the parent's start and stretches its height from the top of
 * topReference to the bottom of bottomReference. The two references may differ, so one element can
 * span several rows.
 */
package es.zenritec.core.presentation.composable.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class RowModifierConstraints(
    val topReference: ConstrainedLayoutReference,
    val bottomReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(topReference.top)
        scope.bottom.linkTo(bottomReference.bottom)
        scope.height = Dimension.fillToConstraints
    }
}
