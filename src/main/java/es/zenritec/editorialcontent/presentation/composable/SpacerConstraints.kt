/*
 * Holds an element against the parent's end and links its top and bottom to the top and bottom of
 * the same anchor, which centres it vertically on that anchor.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SpacerConstraints(
    private val dividerRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scopeSpacer: ConstrainScope) {
        with(scopeSpacer) {
            top.linkTo(anchor = dividerRef.top)
            end.linkTo(anchor = parent.end)
            bottom.linkTo(anchor = dividerRef.bottom)
        }
    }
}
