/*
 * Constrains a composable to the band between the end of previousRef and the parent's end,
 * stretched to the parent's full height. An instance is passed where ConstraintLayout expects a
 * ConstrainScope lambda.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Fills the space between [previousRef] and the parent's end, spanning the parent's full height.
 */
internal class SponsorContainerConstraint(private val previousRef: ConstrainedLayoutReference, private val endMargin: Float) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.end.linkTo(constrainScope.parent.end, margin = endMargin.dp)
        constrainScope.start.linkTo(previousRef.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
        // With fillToConstraints, the width becomes the gap between previousRef's end and the
        // parent's end, minus endMargin in dp.
        constrainScope.width = Dimension.fillToConstraints
    }
}
