/*
 * Constraint block that fills the vertical span of the parent and stretches horizontally from the
 * parent's start to another reference's start, leaving endMargin before it.
 */
package es.zenritec.warnings.presentation.view

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FilterWarningIconConstraint(
    public val startReference: ConstrainedLayoutReference,
    public val endMargin: Dp,
) : Function1<ConstrainScope, Unit> {

  public override fun invoke(scope: ConstrainScope) {
    scope.bottom.linkTo(
        anchor = scope.parent.bottom,
    )
    scope.start.linkTo(
        anchor = scope.parent.start,
    )
    scope.end.linkTo(
        anchor = startReference.start,
        margin = endMargin,
    )
    scope.top.linkTo(
        anchor = scope.parent.top,
    )
    // The width becomes whatever space the start and end links leave. For example, a 360dp parent,
    // a reference starting at 300dp and an 8dp margin give 292dp.
    scope.width = Dimension.fillToConstraints
  }

}
