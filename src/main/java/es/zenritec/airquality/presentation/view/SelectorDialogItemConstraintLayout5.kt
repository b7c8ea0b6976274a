// Measurer2, ConstraintSetForInlineDsl and the scope's helper hash are published internals of constraintlayout-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package es.zenritec.airquality.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.model.AirQualityMethodDisplayModel

/**
 * Composable body for one selector dialog row inside an outer constraint layout: it registers the
 * row with layoutScope, then hosts a nested constraint layout whose children are composed by
 * SelectorDialogItemInnerContent from displayModel and margin.
 */
class SelectorDialogItemContent(
    val readyState: MutableState<Unit>,
    val layoutScope: ConstraintLayoutScope,
    val onSideEffect: Function0<Unit>,
    val modifier: Modifier,
    val displayModel: AirQualityMethodDisplayModel,
) {
    @Composable
    operator fun invoke() {
        // Writing Unit only counts as a change if readyState uses a never-equal policy, as
        // contentTracker below does.
        readyState.value = Unit
        // Taken before reset so it can be compared at the end with the hash after this row's
        // constraints are built.
        val previousHelpersHashCode = layoutScope.helpersHashCode
        // Clears the scope's earlier references and helpers before they are created again for this
        // pass.
        layoutScope.reset()
        val methodRef = layoutScope.createRef()
        val smallMargin = dimensionResource(R.dimen.default_med_dim)
        val margin = dimensionResource(R.dimen.default_small_margin)
        val itemModifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.default_xxx_large_dim))
            .padding(horizontal = smallMargin)
        val constrainTopStart = remember { SelectorDialogItemConstrainTopStart }
        // Ties the row modifier to methodRef, pinned at the parent's top-start corner.
        val constrainedModifier = with(layoutScope) { itemModifier.constrainAs(methodRef, constrainTopStart) }

        // Nested constraint layout holding the row's own children.
        val density = LocalDensity.current
        // Built once with the density at first composition; a later density change does not
        // recreate it.
        val measurer = remember { Measurer2(density) }
        val innerScope = remember { ConstraintLayoutScope() }
        // Flipped by onHelpersChanged and read by measurePolicy after measuring.
        val remeasureRequesterState = remember { mutableStateOf(false) }
        val innerConstraintSet = remember { ConstraintSetForInlineDsl(innerScope) }
        // neverEqualPolicy makes each write of Unit, such as by the nested content, count as a
        // change and rerun the nested measure.
        val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        // Recreated only when measurer changes, which the unkeyed remember above prevents.
        val measurePolicy = remember(measurer, 257) {
            SelectorDialogItemInnerMeasurePolicy(
                contentTracker,
                measurer,
                innerConstraintSet,
                remeasureRequesterState,
            )
        }
        // Kept without keys, so the same callback and constraint set stay wired to the content
        // across recompositions.
        val onHelpersChanged = remember {
            SelectorDialogItemInnerHelpersChanged(
                remeasureRequesterState,
                innerConstraintSet,
            )
        }
        val designInfo = remember(measurer) { SelectorDialogItemInnerDesignInfo(measurer) }
        // MultiMeasureLayout lets measurePolicy measure a child more than once in a pass.
        @Suppress("DEPRECATION")
        MultiMeasureLayout(
            modifier = constrainedModifier.semantics(properties = designInfo),
            content = {
                SelectorDialogItemInnerContent(
                    contentTracker,
                    innerScope,
                    onHelpersChanged,
                    displayModel,
                    margin,
                )()
            },
            measurePolicy = measurePolicy,
        )
        // When building this row changed the outer scope's helpers, onSideEffect runs after the
        // composition is applied, not during it.
        if (layoutScope.helpersHashCode != previousHelpersHashCode) {
            SideEffect(onSideEffect)
        }
    }
}
