/*
 * Constrains a layout item to the parent's bottom edge and stretches its width to match the
 * parent.
 */
package es.zenritec.airquality.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

import kotlin.Unit

internal object PollutantsInfoBottomConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.Companion.matchParent
    }
}
