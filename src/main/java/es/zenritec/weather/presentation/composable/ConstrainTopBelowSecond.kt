/*
 * A constraint block that only places an element's top edge under another element.
 */
package es.zenritec.weather.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Top constraint linked to the bottom of [reference]. */
internal class ConstrainTopBelowSecond(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // linkTo is called without a margin, so the two edges touch.
        scope.top.linkTo(reference.bottom)
    }
}
