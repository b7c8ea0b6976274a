/*
 * Constraint block that places an item below reference, separated by the Dp in keyMarginPair, and
 * stretches it between the parent edges, inset by offset on each side.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HomeWeatherBoxHorizontalOffset(
    private val offset: Float,
    private val reference: ConstrainedLayoutReference,
    private val keyMarginPair: Pair<Any, Dp>
) : (ConstrainScope) -> Unit {

  override fun invoke(constrain: ConstrainScope) {
    constrain.apply {
      start.linkTo(parent.start, margin = offset.dp)
      end.linkTo(parent.end, margin = offset.dp)
      top.linkTo(reference.bottom, keyMarginPair.second)
      // The width becomes the parent width minus both margins: in a 360.dp parent with offset 16f
      // the item is 328.dp wide.
      width = Dimension.fillToConstraints
    }
  }
}
