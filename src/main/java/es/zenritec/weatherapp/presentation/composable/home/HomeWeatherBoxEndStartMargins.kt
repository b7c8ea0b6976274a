/*
 * Constraint block that centers an item horizontally in its parent and places its top
 * keyMarginPair.second below the parent top; 8.dp puts the item 8.dp down.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

internal class HomeWeatherBoxEndStartMargins(
    private val keyMarginPair: Pair<Any, Dp>
) : (ConstrainScope) -> Unit {

  override fun invoke(constrain: ConstrainScope) {
    constrain.apply {
      end.linkTo(parent.end)
      start.linkTo(parent.start)
      top.linkTo(parent.top, keyMarginPair.second)
    }
  }
}
