/*
 * Places a block to the right of an image reference: the top sits topMargin below the image top,
 * the start sits startMargin after the image end, the end stops at endRef's start and the bottom
 * at bottomRef's top. fillToConstraints makes its width exactly the space between the start and
 * end anchors.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TitleBelowImageConstraints(
    private val topMargin: Dp,
    private val startMargin: Dp,
    private val imageRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scopeTitle: ConstrainScope) {
        with(scopeTitle) {
            top.linkTo(anchor = imageRef.top, margin = topMargin)
            start.linkTo(anchor = imageRef.end, margin = startMargin)
            end.linkTo(anchor = endRef.start)
            bottom.linkTo(anchor = bottomRef.top)
            width = Dimension.fillToConstraints
        }
    }
}
