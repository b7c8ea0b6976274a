@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/**
 * Measures the children through the measurer with the shared constraint set, then hands that
 * pass's placeables to the placement lambda.
 */
class PoiCardInfoMeasurePolicy(
  val contentTracker: MutableState<Unit>,
  val measurer: Measurer2,
  val constraintSet: ConstraintSetForInlineDsl,
  val remeasureRequester: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    // A fresh map every pass, so placeables from an earlier measurement are never placed.
    val placeableMap = LinkedHashMap<Measurable, Placeable>()
    // Reading the states makes the measurement follow their changes.
    contentTracker.value
    val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, placeableMap, 257)
    // Read after measuring so a toggle forces another measure pass, although the value itself is
    // unused.
    remeasureRequester.value
    return layout(
      layoutSize.width,
      layoutSize.height,
      placementBlock = PoiCardInfoPlacementLambda(measurer, measurables, placeableMap)
    )
  }
}
