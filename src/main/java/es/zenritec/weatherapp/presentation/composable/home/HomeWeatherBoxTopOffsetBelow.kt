/*
 * Constraint block that only links an item's top to reference's bottom with an offset dp gap; 12f
 * leaves 12.dp between them, and no horizontal link or width is set.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HomeWeatherBoxTopOffsetBelow(
    private val reference: ConstrainedLayoutReference,
    private val offset: Float
) : (ConstrainScope) -> Unit {
  override fun invoke(constrain: ConstrainScope) {
    constrain.apply {
      top.linkTo(reference.bottom, margin = offset.dp)
    }
  }
}
