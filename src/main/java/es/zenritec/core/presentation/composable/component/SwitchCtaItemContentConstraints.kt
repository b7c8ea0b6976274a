/*
 * Constraint block for a row's middle item. It lies between the icon reference and the text
 * reference and is pinned to the parent's top and bottom. Its width fills whatever space the two
 * horizontal links leave.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.model.IconTypeDisplayModel

private class SwitchCtaItemContentConstraints(
    private val icon: IconTypeDisplayModel.IconDrawable?,
    private val iconRef: ConstrainedLayoutReference,
    private val margin: Dp,
    private val textRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        constrainScope.bottom.linkTo(parent.bottom)
        // With an icon, the margin separates the item from the icon reference; with none, the item
        // starts flush at that reference's end and no empty gap remains.
        if (icon.isNotNull()) {
            constrainScope.start.linkTo(iconRef.end, margin)
        } else {
            constrainScope.start.linkTo(iconRef.end)
        }
        constrainScope.end.linkTo(textRef.start, margin)
        val parent2 = constrainScope.parent
        constrainScope.top.linkTo(parent2.top)
        constrainScope.width = Dimension.fillToConstraints
    }
}
