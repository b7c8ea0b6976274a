/*
 * Constraint block that stretches an element from the parent's start to the reference's end when
 * the flag is set, otherwise to the parent's end, at full parent height.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AlignToReferenceAction(
    private val reference: ConstrainedLayoutReference,
    private val alignToReference: Boolean
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        when {
            alignToReference -> end.linkTo(reference.end)
            else -> end.linkTo(parent.end)
        }
        start.linkTo(parent.start)
        width = Dimension.fillToConstraints
        height = Dimension.matchParent
    }
}
