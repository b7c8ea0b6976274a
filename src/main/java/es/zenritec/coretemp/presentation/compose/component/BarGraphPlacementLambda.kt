/*
 * Placement callback that asks the measurer to position each measurable using the placeables
 * recorded during the matching measurement.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

import java.util.LinkedHashMap

internal class BarGraphPlacementLambda(
  val measurer: Measurer2,
  val measurables: List<Measurable>,
  val placeables: LinkedHashMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
  override fun invoke(scope: Placeable.PlacementScope) {
    val placeableMap = placeables
    // The map must come from the same measure pass as the measurables, or children could be placed
    // without their measured sizes.
    with(measurer) { scope.performLayout(measurables, placeableMap) }
  }
}
