/*
 * Places an item between the parent's start and a given reference, with 8 dp margins, centred
 * vertically and wrapping its height.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import kotlin.Unit

internal class PollutantsInfoLinkConstraints(
    val referenceLayout: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start, (8).dp)
        // Because the width fills the space between the anchors, a parent start at 0 and a
        // reference starting at 250 give a width of 250 − 8 − 8 = 234.
        scope.end.linkTo(referenceLayout.start, (8).dp)
        scope.height = Dimension.Companion.wrapContent
        scope.width = Dimension.Companion.fillToConstraints
    }
}
