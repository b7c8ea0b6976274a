/*
 * Measure policy that hands sizing and placement of the layout's children to a shared
 * constraint-layout measurer. performMeasure fills a placeable map. The same map, measurer and
 * measurables then go to TripleIconLayoutBlock, which places the children in the layout phase.
 * Reading both states makes the measure depend on them, so a change to either, such as the toggle
 * action flipping the boolean, triggers a remeasure.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class TripleIconMeasurePolicy(
    private val valueState: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val sizeState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map is made on each pass and filled by performMeasure. The placement block reads
        // the same instance, so it sees exactly the placeables measured here.
        val placeables = mutableMapOf<Measurable, Placeable>()
        // read so that a change of this state triggers a new measure pass
        valueState.value
        val globalCfg = layoutDirection
        val result = measurer.performMeasure(
            constraints,
            globalCfg,
            constraintSet,
            measurables,
            placeables,
            257
        )
        // read so that a change of this state triggers a new measure pass
        sizeState.value
        // The reported size is the width and height the measurer computed for the children, not
        // the raw incoming constraints.
        return layout(
            width = result.width,
            height = result.height,
            placementBlock = TripleIconLayoutBlock(measurer, measurables, placeables)
        )
    }
}
