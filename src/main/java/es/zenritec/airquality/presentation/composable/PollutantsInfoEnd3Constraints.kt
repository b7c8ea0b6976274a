/*
 * Pins an item vertically between the parent's top and bottom edges, centring it, and keeps its
 * end 8 dp from the parent's end.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

import kotlin.Unit

internal object PollutantsInfoEnd3Constraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end, (8).dp)
    }
}
