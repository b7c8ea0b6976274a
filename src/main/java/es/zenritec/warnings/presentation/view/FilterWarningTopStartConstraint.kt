/*
 * Constraint block that links an element's start and top to the parent's; the filter row is
 * positioned with it.
 */
package es.zenritec.warnings.presentation.view

import androidx.constraintlayout.compose.ConstrainScope

internal object FilterWarningTopStartConstraint : Function1<ConstrainScope, Unit> {
  public override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(anchor = scope.parent.start)
    scope.top.linkTo(anchor = scope.parent.top)
  }
}
