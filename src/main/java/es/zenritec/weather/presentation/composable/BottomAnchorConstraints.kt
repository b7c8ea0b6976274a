package es.zenritec.weather.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constrains a composable to be positioned below a dynamic reference,
 * optionally anchored to the bottom of the parent.
 */
internal class BottomAnchorConstraints(
    private val dynamicAnchor: ConstrainedLayoutReference,
    private val isBottomAnchored: Boolean,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(dynamicAnchor.bottom)
        // Unless bottom-anchored, the body spans from the anchor's bottom to the parent's bottom.
        if (!isBottomAnchored) {
            constrainScope.bottom.linkTo(constrainScope.parent.bottom)
            // This needs both vertical links above to have space to fill.
            constrainScope.height = Dimension.fillToConstraints
        }
    }
}
