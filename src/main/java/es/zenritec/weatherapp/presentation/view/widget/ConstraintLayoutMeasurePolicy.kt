/*
 * Measure policy that hands all work to Measurer2. It measures the children against the inline
 * constraint set, reports a layout of the returned size, and then places the children using the
 * placeables from that measurement.
 */
package es.zenritec.weatherapp.presentation.view.widget

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutMeasurePolicy(
    private val preMeasureState: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val postMeasureState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // performMeasure fills this map and performLayout reads it back, which links the two
        // passes.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // The value is read only so that Compose records this state as a dependency of
        // measurement; a later change to it forces a remeasure.
        preMeasureState.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            257 /*0x101*/
        )
        // The same dependency read for the second state, made after measuring.
        postMeasureState.value
        return layout(size.width, size.height) {
            with(measurer) { performLayout(measurables, placeables) }
        }
    }
}
