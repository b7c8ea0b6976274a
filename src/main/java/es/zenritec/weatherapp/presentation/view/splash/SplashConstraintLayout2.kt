/*
 * Measure policy for a constraint layout. It reads both state holders and asks measurer to measure
 * the children against the inline constraint set. It then sizes the layout to the measured width
 * and height and hands placement to SplashConstraintLayout2Placement.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class SplashConstraintLayout2(
    val state1: MutableState<Any>,
    val measurer: Measurer2,
    val measurables: ConstraintSetForInlineDsl,
    val state: MutableState<Any>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        children: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The same map goes to performMeasure and to the placement block, so placement sees what
        // measuring stored.
        val perform = LinkedHashMap<Measurable, Placeable>()
        // Reading the value inside measure subscribes this pass, so a later write to state1
        // triggers remeasurement.
        state1.value
        val dp = layoutDirection
        val measure = measurer.performMeasure(
            constraints,
            dp,
            measurables,
            children,
            perform,
            257
        )
        state.value
        return layout(
            measure.width,
            measure.height,
            placementBlock = SplashConstraintLayout2Placement(measurer, children, perform)
        )
    }
}
