/*
 * Measure policy that delegates constraint solving to a Measurer2 and then lays out at the size it
 * returns. Because it reads leadingState and trailingState during measurement, a write to either
 * state triggers a new measurement. Placement is handed to BarGraphPlacementLambda, which shares
 * the map of measured children.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

import java.util.LinkedHashMap

internal class BarGraphMeasurePolicy(
  val leadingState: MutableState<Unit>,
  val measurer: Measurer2,
  val dsl: ConstraintSetForInlineDsl,
  val trailingState: MutableState<Boolean>,
) :
  MeasurePolicy {
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Long): MeasureResult {
    // The measurer fills this map with each child's placeable, and placement later reads it.
    val linkedHashMap = LinkedHashMap<Measurable, Placeable>()
    // This read is made only to subscribe the measurement to this state.
    leadingState.getValue()
    val layoutDirection = this.getLayoutDirection()
    // The returned packed IntSize is split into width and height for the layout call.
    val measuredSize = measurer.performMeasure_DjhGOtQ(
      constraints,
      layoutDirection,
      dsl,
      measurables,
      linkedHashMap,
      257,
    )
    trailingState.getValue()
    // The same measurables and map are passed on, so placement uses the children measured in this
    // pass.
    return MeasureScope.`layout$default`(
      this,
      IntSize.getWidth_impl(measuredSize),
      IntSize.getHeight_impl(measuredSize),
      null,
      BarGraphPlacementLambda(measurer, measurables, linkedHashMap),
      4,
      null,
    )
  }
}
