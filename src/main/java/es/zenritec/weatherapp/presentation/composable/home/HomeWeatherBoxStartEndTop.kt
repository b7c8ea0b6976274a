/*
 * Constraint block that places an item horizontalPadding dp below reference and stretches it
 * across the full parent width.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HomeWeatherBoxStartEndTop(
    private val reference: ConstrainedLayoutReference,
    private val horizontalPadding: Float
) : (ConstrainScope) -> Unit {
  override fun invoke(constrain: ConstrainScope) {
    constrain.apply {
      end.linkTo(parent.end)
      start.linkTo(parent.start)
      top.linkTo(reference.bottom, horizontalPadding.dp)
      // The width follows the parent, not reference. A horizontalPadding of 16f puts the top 16.dp
      // under reference.
      width = Dimension.fillToConstraints
    }
  }
}
