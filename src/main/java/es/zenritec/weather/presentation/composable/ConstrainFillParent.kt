package es.zenritec.weather.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Filling parent constraints. */
internal val ConstrainFillParent: (ConstrainScope.() -> Unit) = {
    end.linkTo(parent.end)
    start.linkTo(parent.start)
    top.linkTo(parent.top)
    width = Dimension.fillToConstraints
}
