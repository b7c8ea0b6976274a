/*
 * Positions a text block in a ConstraintLayout: below the title reference, starting startMargin
 * after the end of the anchor passed as dateRef, ending at endRef's start, and bottom-aligned to
 * that anchor with bottomMargin. constrainAs calls the instance with the element's scope.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class DescriptionConstraints(
    private val startMargin: Dp,
    private val bottomMargin: Dp,
    private val titleRef: ConstrainedLayoutReference,
    private val dateRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scopeDescription: ConstrainScope) {
        with(scopeDescription) {
            top.linkTo(anchor = titleRef.bottom)
            start.linkTo(anchor = dateRef.end, margin = startMargin)
            end.linkTo(anchor = endRef.start)
            bottom.linkTo(anchor = dateRef.bottom, margin = bottomMargin)
            width = Dimension.fillToConstraints
        }
    }
}
