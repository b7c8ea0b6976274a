/*
 * Constraint that pins its target's top to the parent's top. Being a stateless singleton, it only
 * needs to be remembered once.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.constraintlayout.compose.ConstrainScope

internal object TopAnchorConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.top.linkTo(parent.top)
    }
}
