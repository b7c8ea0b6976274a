/*
 * Constrains a segment to the parent's top, bottom and start, and stretches its height to fill the
 * space between top and bottom.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal val HomeDayResumeTopConstraint: ConstrainScope.() -> Unit = {
    this.top.linkTo(this.parent.top)
    this.bottom.linkTo(this.parent.bottom)
    this.start.linkTo(this.parent.start)
    this.height = Dimension.fillToConstraints
    Unit
}
