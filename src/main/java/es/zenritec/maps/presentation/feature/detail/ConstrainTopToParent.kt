/*
 * Constraint block that links only the element's top to the parent's top; every other edge stays
 * unconstrained.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
    }
}
