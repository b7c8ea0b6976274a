/*
 * Places a full-width element whose top starts 80 dp below the parent top and whose bottom links
 * to a reference's top.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SplashLogoConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(logoScope: ConstrainScope) {
        logoScope.bottom.linkTo(reference.top)
        logoScope.end.linkTo(logoScope.parent.end)
        logoScope.start.linkTo(logoScope.parent.start)
        // Height keeps its default, so the element is centered in the band between 80 dp and
        // reference.top.
        logoScope.top.linkTo(logoScope.parent.top, margin = 80.dp)
        logoScope.width = Dimension.fillToConstraints
    }
}
