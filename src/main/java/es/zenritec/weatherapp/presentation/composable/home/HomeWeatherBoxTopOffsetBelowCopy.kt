/*
 * Constraint block that sets just the item's top, offset dp below reference's bottom; 4f gives a
 * 4.dp gap and leaves horizontal placement and size unset.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HomeWeatherBoxTopOffsetBelowCopy(
    private val reference: ConstrainedLayoutReference,
    private val offset: Float
) : (ConstrainScope) -> Unit {
  override fun invoke(constrain: ConstrainScope) {
    constrain.apply {
      top.linkTo(reference.bottom, margin = offset.dp)
    }
  }
}
