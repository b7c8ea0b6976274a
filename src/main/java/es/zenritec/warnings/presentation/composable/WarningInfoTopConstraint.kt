/*
 * Stateless constraint that links only a child's top to the parent's top, and leaves its
 * horizontal position and size unconstrained.
 */
package es.zenritec.warnings.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope

internal object WarningInfoTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
    }
}
