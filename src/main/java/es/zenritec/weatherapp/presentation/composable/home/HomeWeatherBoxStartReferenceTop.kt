/*
 * Constraint block that takes an item's horizontal span from startReference and its vertical
 * position from topReference, placing it horizontalPadding dp below topReference's bottom.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HomeWeatherBoxStartReferenceTop(
    private val horizontalPadding: Float,
    private val startReference: ConstrainedLayoutReference,
    private val topReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(constrain: ConstrainScope) {
    constrain.apply {
      start.linkTo(startReference.start)
      end.linkTo(startReference.end)
      top.linkTo(topReference.bottom, horizontalPadding.dp)
      // The width equals startReference's width: if startReference spans 200.dp, the item is
      // 200.dp wide.
      width = Dimension.fillToConstraints
    }
  }
}
