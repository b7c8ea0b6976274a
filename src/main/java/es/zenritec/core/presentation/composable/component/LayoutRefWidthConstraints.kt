/*
 * Returns a constraint lambda that places an element directly below layoutRef and matches its
 * horizontal extent.
 */
package es.zenritec.core.presentation.composable.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal fun LayoutRefWidthConstraints(
    layoutRef: ConstrainedLayoutReference
): ConstrainScope.() -> Unit {
    return {
        end.linkTo(layoutRef.end)
        start.linkTo(layoutRef.start)
        top.linkTo(layoutRef.bottom)
        // The width stretches between layoutRef's start and end.
        width = Dimension.fillToConstraints
    }
}
