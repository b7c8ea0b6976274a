/*
 * Returns a ConstraintLayout constraint lambda that aligns an element to the parent end and spans
 * it vertically between two references.
 */
package es.zenritec.core.presentation.composable.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun BottomEndTopConstraints(
    bottomRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference
): ConstrainScope.() -> Unit {
    // The lambda takes effect only when passed to constrainAs.
    return {
        bottom.linkTo(bottomRef.bottom)
        end.linkTo(parent.end)
        top.linkTo(topRef.top)
    }
}
