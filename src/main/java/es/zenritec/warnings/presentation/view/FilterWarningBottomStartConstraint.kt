/*
 * Constraint block that anchors an element's bottom and start to the parent's; the filter row's
 * divider is placed with it.
 */
package es.zenritec.warnings.presentation.view

import androidx.constraintlayout.compose.ConstrainScope

internal object FilterWarningBottomStartConstraint : Function1<ConstrainScope, Unit> {
  public override fun invoke(scope: ConstrainScope) {
    scope.bottom.linkTo(anchor = scope.parent.bottom)
    scope.start.linkTo(anchor = scope.parent.start)
  }
}
