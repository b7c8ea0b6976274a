/*
 * Measure policy for the nested coast-map layout. Each pass creates a fresh placeables map and has
 * the measurer size the children from the incoming constraints and the constraint set. It then
 * reports that size with a placement block that shares the map. Both the trigger and the refresh
 * flag are read during measure, so a write to either one, such as the toggle's flip, causes a new
 * measure.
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

internal class MapDetailMeasurePolicy(
    val trigger: MutableState<Unit>,
    val measurer: Measurer2,
    val dsl: ConstraintSetForInlineDsl,
    val refreshState: MutableState<Boolean>,
    ) : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints,
        ): MeasureResult {
            val placeables = LinkedHashMap<Measurable, Placeable>()
            // State reads so that changes trigger a new measure pass
            trigger.value
            val size = measurer.performMeasure(
                constraints,
                layoutDirection,
                dsl,
                measurables,
                placeables,
                257,
            )
            refreshState.value
            return layout(size.width, size.height, placementBlock = MapDetailMeasureLambda(measurer, measurables, placeables))
        }
    }
