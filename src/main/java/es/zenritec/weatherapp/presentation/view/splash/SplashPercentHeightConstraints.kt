/*
 * Pins an element to the parent bottom at full width, with its height set to 37.6% of the parent,
 * so a 1000 dp parent gives 376 dp.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal val SplashPercentHeightConstraints: (ConstrainScope) -> Unit = { scope ->
    scope.bottom.linkTo(scope.parent.bottom)
    scope.end.linkTo(scope.parent.end)
    scope.start.linkTo(scope.parent.start)
    scope.width = Dimension.fillToConstraints
    scope.height = Dimension.percent(0.376f)
}
