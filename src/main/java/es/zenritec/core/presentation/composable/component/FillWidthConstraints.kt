/*
 * Returns a constraint lambda that fits an element horizontally between two references, with
 * margins, below the parent top.
 */
package es.zenritec.core.presentation.composable.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import androidx.compose.ui.unit.Dp

internal fun FillWidthConstraints(
    horMargin: Dp,
    vertMargin: Dp,
    headRef: ConstrainedLayoutReference,
    bodyRef: ConstrainedLayoutReference
): ConstrainScope.() -> Unit {
    return {
        end.linkTo(headRef.start, horMargin)
        start.linkTo(bodyRef.end, horMargin)
        top.linkTo(parent.top, vertMargin)
        // The width fills the gap between bodyRef.end and headRef.start, less horMargin on each
        // side.
        width = Dimension.fillToConstraints
    }
}
