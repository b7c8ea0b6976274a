/*
 * Placement block that, when run in a placement scope, has the held Measurer2 lay out the
 * measurables using placeables recorded in the map, which must be filled by measurement first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class PoiCardInfoPlacementLambda(
  val measurer: Measurer2,
  val measurables: List<Measurable>,
  val placeableMap: LinkedHashMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
  override fun invoke(scope: Placeable.PlacementScope) {
    with(measurer) { scope.performLayout(measurables, placeableMap) }
  }
}
