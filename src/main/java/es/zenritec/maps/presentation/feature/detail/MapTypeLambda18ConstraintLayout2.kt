/*
 * Measure policy for the ConstraintLayout. performMeasure sizes the children under the incoming
 * constraints and layout direction, fills placeables, and returns a width and height that become
 * this layout's size. Placement goes to a separate block that reuses the same measurer,
 * measurables and placeables.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

internal class MapTypeLambda18ConstraintLayout2(
    private val sizeState: MutableState<Any>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val placementState: MutableState<Any>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A fresh map is made for each measure pass. performMeasure fills it and the placement
        // block reads it, so both work from this pass's results.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // Read only to register the state with this measure pass, so a write to sizeState causes a
        // new measurement.
        sizeState.value
        val ldr = this.layoutDirection
        val measureResult = measurer.performMeasure(
            constraints,
            ldr,
            constraintSet,
            measurables,
            placeables,
            257
        )
        // Read for the same reason, so a write to placementState also invalidates this
        // measurement.
        placementState.value
        return layout(
            measureResult.width,
            measureResult.height,
            placementBlock = MapTypeLambda18ConstraintLayout2Placement(measurer, measurables, placeables)
        )
    }
}
