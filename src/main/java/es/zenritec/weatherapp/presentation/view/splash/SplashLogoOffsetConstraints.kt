/*
 * Sets the same links as SplashLogoConstraints: full width, a top 80 dp below the parent top, and
 * a bottom tied to reference.top.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SplashLogoOffsetConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(logoScope: ConstrainScope) {
        // If the reference top is at 300 dp, the element is centered in the 220 dp band between 80
        // dp and 300 dp.
        logoScope.bottom.linkTo(reference.top)
        logoScope.end.linkTo(logoScope.parent.end)
        logoScope.start.linkTo(logoScope.parent.start)
        logoScope.top.linkTo(logoScope.parent.top, margin = 80.dp)
        logoScope.width = Dimension.fillToConstraints
    }
}
