/*
 * Links an element to all four parent edges, fills the width, and shortens the vertical space by
 * bottomBias at the bottom.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class SplashBottomBiasConstraints(
    private val bottomBias: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(biasScope: ConstrainScope) {
        // Height stays at its default with top and bottom both linked, so the element is centered
        // in the remaining band. For example, bottomBias 100.dp lifts its center 50 dp.
        biasScope.bottom.linkTo(biasScope.parent.bottom, margin = bottomBias)
        biasScope.top.linkTo(biasScope.parent.top)
        // Width uses fillToConstraints between the parent's start and end.
        biasScope.start.linkTo(biasScope.parent.start)
        biasScope.end.linkTo(biasScope.parent.end)
        biasScope.width = Dimension.fillToConstraints
    }
}
