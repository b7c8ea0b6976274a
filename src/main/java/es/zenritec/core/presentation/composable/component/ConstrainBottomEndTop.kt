/*
 * Pins an element to the parent's top, bottom and end, so the element sits between top and bottom.
 */
package es.zenritec.core.presentation.composable.component

import androidx.constraintlayout.compose.ConstrainScope

internal val ConstrainBottomEndTop: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
}
