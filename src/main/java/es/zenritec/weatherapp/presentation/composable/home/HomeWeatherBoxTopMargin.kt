/*
 * Constraint block that pins an item margin dp below the parent top and stretches it across the
 * parent width; 24f leaves a 24.dp gap above a full-width item.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class HomeWeatherBoxTopMargin(
    private val margin: Float
) : (ConstrainScope) -> Unit {

  override fun invoke(constrain: ConstrainScope) {
    constrain.apply {
      end.linkTo(parent.end)
      start.linkTo(parent.start)
      top.linkTo(parent.top, margin.dp)
      width = Dimension.fillToConstraints
    }
  }
}
