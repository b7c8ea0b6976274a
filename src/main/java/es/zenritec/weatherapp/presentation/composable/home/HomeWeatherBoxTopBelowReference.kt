/*
 * Constraint block that sets only an item's top to reference's bottom, with no margin, and adds no
 * horizontal link or size.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HomeWeatherBoxTopBelowReference(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(constrain: ConstrainScope) {
    constrain.apply {
      top.linkTo(reference.bottom)
    }
  }
}
