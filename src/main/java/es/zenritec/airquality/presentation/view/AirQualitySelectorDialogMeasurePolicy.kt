/*
 * Measure policy for the dialog's constraint layout. It hands the incoming constraints, layout
 * direction, constraint set and measurables to the measurer, which fills a placeable map and
 * returns the layout size. Placement then reuses the same measurer, measurables and filled map
 * through AirQualitySelectorDialogPlacement, so measuring must come first.
 */
package es.zenritec.airquality.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

private class AirQualitySelectorDialogMeasurePolicy(
    private val beforeMeasureState: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val afterMeasureState: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map is made on each pass, so placeables from an earlier measurement are not
        // carried over.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // The values of this state and afterMeasureState are read without being used, which makes
        // the measure pass observe both states.
        beforeMeasureState.value
        val measureResult: IntSize = measurer.performMeasure(
            constraints,
            this.layoutDirection,
            constraintSet,
            measurables,
            placeables,
            257
        )
        afterMeasureState.value
        return layout(measureResult.width, measureResult.height) {
            AirQualitySelectorDialogPlacement(
                measurer = measurer,
                measurables = measurables,
                placeables = placeables
            ).invoke(this)
        }
    }
}
