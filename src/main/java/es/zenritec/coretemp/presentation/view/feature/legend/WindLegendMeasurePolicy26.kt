/*
 * Measures the nested layout's children through measurer.performMeasure with the shared constraint
 * set, collecting each Placeable in an insertion-ordered map. The layout is sized from that
 * result, and WindLegendPlacementLambda25 places the children from the same map. Both states are
 * read during measure, so flipping layoutState or writing measureState triggers a new measurement.
 */
package es.zenritec.coretemp.presentation.view.feature.legend

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class WindLegendMeasurePolicy26(
    val measureState: MutableState<Unit>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val layoutState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The map is created per pass and filled only by performMeasure below.
        val measurableToPlaceable = LinkedHashMap<Measurable, Placeable>()
        measureState.value
        val size =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                measurableToPlaceable,
                0x101,
            )
        layoutState.value
        return layout(
            width = size.width,
            height = size.height,
            placementBlock = WindLegendPlacementLambda25(measurer, measurables, measurableToPlaceable),
        )
    }
}
