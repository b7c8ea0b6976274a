/*
 * Constraint block that puts an element below the given reference and stretches it between the
 * parent's start and end edges, using the same margin for all three links.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Function1
import kotlin.Unit

class WarningInfoBoxConstrainAs(val aboveReference: ConstrainedLayoutReference, val margin: Dp) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start, margin)
        constrainScope.end.linkTo(constrainScope.parent.end, margin)
        constrainScope.top.linkTo(aboveReference.bottom, margin)
        // fillToConstraints makes the width span the space between the start and end links, minus
        // both margins.
        constrainScope.width = Dimension.fillToConstraints
    }

}
