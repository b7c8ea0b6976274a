/*
 * Constraint block that aligns an item's start and end with those of reference and places it
 * horizontalPadding dp below reference's bottom, so that value acts as a vertical gap.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HomeWeatherBoxReferenceTopOffset(
    private val reference: ConstrainedLayoutReference,
    private val horizontalPadding: Float
) : (ConstrainScope) -> Unit {
  override fun invoke(constrain: ConstrainScope) {
    constrain.apply {
      start.linkTo(reference.start)
      end.linkTo(reference.end)
      top.linkTo(reference.bottom, horizontalPadding.dp)
      // The width becomes the span between reference's start and end, so the item matches
      // reference's width.
      width = Dimension.fillToConstraints
    }
  }
}
