/*
 * Constraint block that places an item directly below reference, centered in the parent, with a
 * width that fills the parent but is capped at constraint dp.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

internal class HomeWeatherBoxMaxWidth(
    private val reference: ConstrainedLayoutReference,
    private val constraint: Float
) : (ConstrainScope) -> Unit {

  override fun invoke(constrain: ConstrainScope) {
    constrain.apply {
      start.linkTo(parent.start)
      end.linkTo(parent.end)
      top.linkTo(reference.bottom)
      // In a 600.dp parent with constraint 400f the width is 400.dp, while in a 360.dp parent it
      // stays 360.dp.
      width = Dimension.fillToConstraints.atMost(constraint.dp)
    }
  }
}
