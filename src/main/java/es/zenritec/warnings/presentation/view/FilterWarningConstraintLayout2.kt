/*
 * Measure policy for a nested constraint layout. It measures every child through the Measurer2
 * against one constraint set and sizes itself to the size that comes back. It then places the
 * children with the same measurer.
 */
package es.zenritec.warnings.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class FilterWarningConstraintLayout2(
    public val startState: MutableState<Unit>,
    public val measurer: Measurer2,
    public val constraintSet: ConstraintSetForInlineDsl,
    public val endState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {

        // performMeasure fills this map and performLayout reads it later in the placement block,
        // so both calls must get the same map. A new map is made on each pass.
        val layoutSize = LinkedHashMap<Measurable, Placeable>()

        startState.value // read so that a change of this state measures again

        val layoutSizeValue = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, layoutSize, 257)

        endState.value // read so that a change of this state measures again

        // Width and height come straight from the size that performMeasure returns. Placement runs
        // later, with the measurer as receiver, when the layout's placement block executes.
        return layout(layoutSizeValue.width, layoutSizeValue.height) {
            with(measurer) { this@layout.performLayout(measurables, layoutSize) }
        }
    }

}
