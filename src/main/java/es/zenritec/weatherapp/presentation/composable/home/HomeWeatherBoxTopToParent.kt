/*
 * Stateless singleton constraint block that links only an item's top to the parent top, with no
 * margin, so one instance can be shared.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.constraintlayout.compose.ConstrainScope

internal object HomeWeatherBoxTopToParent : (ConstrainScope) -> Unit {

  override fun invoke(constrain: ConstrainScope) {
    constrain.apply {
      top.linkTo(parent.top)
    }
  }
}
