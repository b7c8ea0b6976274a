/*
 * Measures a constraint layout's children through the measurer, then places them. Each measure
 * call fills a fresh placeables map in performMeasure and sizes the layout from the result.
 * PoiCardInfoConstraintLayout17Placement reads that same map, so measure has to run first.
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

internal class PoiCardInfoConstraintLayout17(
    private val beforeState: MutableState<Boolean>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val afterState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // The value is read but not used: reading it inside measure subscribes this pass to the
        // state, so toggling it triggers a remeasure.
        beforeState.value
        val size = measurer
            .performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                257
            )
        // afterState is read after measuring too, so a change to either state invalidates this
        // measurement.
        afterState.value
        return layout(size.width,size.height) {
            PoiCardInfoConstraintLayout17Placement(measurer, measurables,placeables).invoke(this)
        }

    }

}
