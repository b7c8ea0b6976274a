/*
 * Constraint block that spans an element from the reference's start to the parent's end and fills
 * that width; the element's own modifiers decide its height.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ReferenceStartAction(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(parent.end)
        start.linkTo(reference.start)
        width = Dimension.fillToConstraints
    }
}
