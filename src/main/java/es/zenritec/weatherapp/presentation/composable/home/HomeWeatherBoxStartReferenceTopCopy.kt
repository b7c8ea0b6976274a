/*
 * Constraint block that gives an item the start, end and width of startReference and sets its top
 * horizontalPadding dp below topReference's bottom.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HomeWeatherBoxStartReferenceTopCopy(
    private val horizontalPadding: Float,
    private val startReference: ConstrainedLayoutReference,
    private val topReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(constrain: ConstrainScope) {
    constrain.apply {
      start.linkTo(startReference.start)
      end.linkTo(startReference.end)
      top.linkTo(topReference.bottom, horizontalPadding.dp)
      // With a startReference 150.dp wide and a horizontalPadding of 12f, the item is 150.dp wide
      // and 12.dp under topReference.
      width = Dimension.fillToConstraints
    }
  }
}
