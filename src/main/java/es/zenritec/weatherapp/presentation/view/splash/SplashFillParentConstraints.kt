/*
 * Links all four edges to the parent and sets both dimensions to fillToConstraints, so the element
 * covers the parent exactly.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal val SplashFillParentConstraints: (ConstrainScope) -> Unit = { scope ->
    scope.bottom.linkTo(scope.parent.bottom)
    scope.end.linkTo(scope.parent.end)
    scope.start.linkTo(scope.parent.start)
    scope.top.linkTo(scope.parent.top)
    scope.height = Dimension.fillToConstraints
    scope.width = Dimension.fillToConstraints
}
