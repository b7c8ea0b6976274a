/*
 * Measures the children of the nested constraint layout by delegating to measurer.performMeasure
 * with the shared constraint set. The measured Placeables are gathered in an insertion-ordered
 * map, which WindLegendPlacementLambda25 uses to place the children. Reading measureState and
 * layoutState inside measure makes a write to either state invalidate this measurement.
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

internal class WindLegendMeasurePolicy25(
    val measureState: MutableState<Unit>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val layoutState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A new map is made on every pass, so placement never sees Placeables left over from an
        // earlier pass.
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
