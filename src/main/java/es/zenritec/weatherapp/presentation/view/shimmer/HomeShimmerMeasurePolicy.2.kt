package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/**
 * Lets the measurer size every child against the constraint set, then uses the measurer's
 * resulting width and height as this layout's own size.
 */
class HomeShimmerMeasurePolicy(
    val loadingState: MutableState<Boolean>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val contentState: MutableState<Boolean>
): MeasurePolicy  {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // The same map instance goes to the placement block, so placement uses the sizes from this
        // measure pass.
        val placeables = LinkedHashMap<Measurable, Placeable>()

        // The states are read so that their changes trigger a new measure pass
        loadingState.value
        val opt = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            257
        )

        contentState.value

        return layout(
            opt.width,
            opt.height,
            placementBlock = HomeShimmerPlacement(
                measurer,
                measurables,
                placeables
            )
        )
    }
}
