/*
 * Produces the same constraints as BottomEndTopConstraints: the element sits at the parent end,
 * vertically between two references.
 */
package es.zenritec.core.presentation.composable.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun BottomEndTopConstraintsAlt(
    bottomRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference
): ConstrainScope.() -> Unit {
    // Nothing here sets width or height.
    return {
        bottom.linkTo(bottomRef.bottom)
        end.linkTo(parent.end)
        top.linkTo(topRef.top)
    }
}
