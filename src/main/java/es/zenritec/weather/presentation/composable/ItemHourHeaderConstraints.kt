/*
 * Pins a composable to its parent's top, bottom and start edges. Linking both top and bottom
 * centers it vertically.
 */
package es.zenritec.weather.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope

internal object ItemHourHeaderConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
