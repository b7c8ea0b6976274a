/*
 * Measure policy that measures the children through a Measurer2 against an inline constraint set.
 * It returns a layout of the measured size whose placement block places the children from the same
 * placeable map.
 */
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

internal class PoiCardInfoSecondMeasurePolicy(
  val contentTracker: MutableState<Unit>,
  val measurer: Measurer2,
  val constraintSet: ConstraintSetForInlineDsl,
  val remeasureRequester: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    val placeableMap = LinkedHashMap<Measurable, Placeable>()
    // Reading the states makes the measurement follow their changes.
    contentTracker.value
    // performMeasure fills placeableMap with a placeable per measurable and returns the size; this
    // fresh map is then handed to the placement block.
    val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, placeableMap, 257)
    // Because this flag is read here, PoiCardInfoToggleLambda flipping it forces this policy to
    // measure again.
    remeasureRequester.value
    return layout(
      layoutSize.width,
      layoutSize.height,
      placementBlock = PoiCardInfoSecondPlacementLambda(measurer, measurables, placeableMap)
    )
  }
}
