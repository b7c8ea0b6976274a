/*
 * Stateless constraint that pins a child to the parent's top, start and end, and leaves its bottom
 * and size unconstrained.
 */
package es.zenritec.warnings.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope

internal object WarningDetailBoxEdgesConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
