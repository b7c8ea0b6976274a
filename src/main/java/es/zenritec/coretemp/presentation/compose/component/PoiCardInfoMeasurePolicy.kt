/*
 * Measure policy for a constraint layout. Measurer2 measures all children against the incoming
 * constraints and the shared constraint set, and the returned size sets the container's size.
 * Placement is handed to PoiCardInfoPlacementBlock with the same measurer, children and filled
 * placeable map, so placement reuses the results of this measure pass.
 */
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
import java.util.LinkedHashMap

internal class PoiCardInfoMeasurePolicy(
    private val firstFlag: MutableState<Unit>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val secondFlag: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // performMeasure fills this map with a Placeable for each child it measures. The placement
        // block then reads the same map.
        val placementMap = LinkedHashMap<Measurable, Placeable>()
        // Reading the states subscribes this measurement to their changes.
        firstFlag.value
        // Returns the container size from the measurement. Both the width and height of the layout
        // below come from it.
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            dsl,
            measurables,
            placementMap,
            257,
        )
        // If this flag is the one a toggle action flips, each flip invalidates this measurement
        // and triggers a remeasure.
        secondFlag.value
        return layout(
            size.width,
            size.height,
            placementBlock = PoiCardInfoPlacementBlock(measurer, measurables, placementMap),
        )
    }
}
