/*
 * Returns a constraint lambda that pins an element to the parent start and stretches it between
 * two vertical references.
 */
package es.zenritec.core.presentation.composable.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal fun BottomStartHeightConstraints(
    bottomRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference
): ConstrainScope.() -> Unit {
    return {
        bottom.linkTo(bottomRef.bottom)
        start.linkTo(parent.start)
        top.linkTo(topRef.top)
        // fillToConstraints makes the height span from topRef.top to bottomRef.bottom.
        height = Dimension.fillToConstraints
    }
}
