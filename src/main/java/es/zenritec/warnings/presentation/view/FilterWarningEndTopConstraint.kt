/*
 * Constraint block that links an element's end to the parent's end and both its top and bottom to
 * the parent's, centring it vertically.
 */
package es.zenritec.warnings.presentation.view

import androidx.constraintlayout.compose.ConstrainScope

internal object FilterWarningEndTopConstraint : Function1<ConstrainScope, Unit> {
  public override fun invoke(scope: ConstrainScope) {
    scope.bottom.linkTo(anchor = scope.parent.bottom)
    scope.end.linkTo(anchor = scope.parent.end)
    scope.top.linkTo(anchor = scope.parent.top)
  }
}
