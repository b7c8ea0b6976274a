/*
 * Composes a constraint-based row inside layoutScope. It reads a measurer, an inner scope, a
 * constraint set and a Unit state from the composer's remembered slots, wires them into
 * ConstraintMeasurePolicy, ToggleAction and DesignInfoSemantics, and passes the content from
 * TripleIconRowContent to MultiMeasureLayout. visibleState is shared by the toggle and the measure
 * policy, so flipping it invalidates the measurement. Up to two dividers are then constrained in
 * the outer layoutScope, and onComposed is scheduled when the helpers' hash changes.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.h_2
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import es.zenritec.airquality.presentation.composable.ConstraintLayoutHelpers
import es.zenritec.core.presentation.model.TripleIconDisplayModel

@Composable
internal fun ConstraintLayoutContent(
    updateState: MutableState<Unit>,
    layoutScope: ConstraintLayoutScope,
    onComposed: () -> Unit,
    startPadding: Dp,
    endPadding: Dp,
    displayModel: TripleIconDisplayModel,
    dividerStart: Float,
    dividerEnd: Float,
    showDividers: Boolean,
) {
    val composer = currentComposer
    updateState.value = Unit
    // The returned hash is kept so it can be compared with the one returned at the end, which
    // decides whether onComposed is scheduled.
    val currentHashCode = ConstraintLayoutHelpers.resetConstraintLayout(layoutScope, composer, 1232563135)
    // Both references belong to the outer layoutScope, not the inner scope used by the row.
    // mainContainer anchors the first divider and divider1 anchors the second.
    val (mainContainer, divider1) = layoutScope.createRefs()
    val containerModifier = Modifier.fillMaxSize().padding(start = startPadding, end = endPadding)

    val density = ConstraintLayoutHelpers.currentDensity(-1003410150, composer, 212064437) as Density
    // Each rememberedValue call reads the next slot, so the reads below must stay in this order.
    // An empty slot falls back to the h_2 call, and the result is cast, so a slot holding another
    // type throws ClassCastException.
    val measurer = composer.rememberedValue().let {
        if (it === Composer.Empty) h_2.h(density, composer) else it
    } as Measurer2
    val scope = composer.rememberedValue().let {
        if (it === Composer.Empty) h_2.f(composer) else it
    } as ConstraintLayoutScope

    val visibleState = remember { mutableStateOf(false) }
    val constraintSet = composer.rememberedValue().let {
        if (it === Composer.Empty) h_2.g(composer, scope) else it
    } as ConstraintSetForInlineDsl

    @Suppress("UNCHECKED_CAST")
    val updatedState = composer.rememberedValue().let {
        if (it === Composer.Empty) h_2.e(Unit, composer) else it
    } as MutableState<Unit>

    // Rebuilt only when measurer changes; the constant key never changes, so it never triggers a
    // rebuild on its own.
    val measurePolicy: ConstraintMeasurePolicy = remember(measurer, 257) {
        ConstraintMeasurePolicy(
            updatedState,
            measurer = measurer,
            constraintSet = constraintSet,
            secondState = visibleState
        )
    }
    // Remembered without keys, so it keeps the visibleState and constraintSet captured in the
    // first composition.
    val toggleAction: () -> Unit = remember { ToggleAction(visibleState = visibleState, constraintSet = constraintSet) }
    val semantics = remember(measurer) { DesignInfoSemantics(measurer) }
    val modifiers = containerModifier.semantics(properties = semantics)

    val czList = TripleIconRowContent(
        updatedState,
        scope,
        toggleAction,
        displayModel,
        endPadding,
        dividerStart,
        dividerEnd,
    )
    MultiMeasureLayout(
        modifier = modifiers,
        content = czList,
        measurePolicy = measurePolicy
    )
    composer.endReplaceGroup()

    // firstOrNull gives null for an empty list, and null fails the == true check. For example,
    // [true, false] with showDividers set draws only this divider.
    val first = displayModel.hasSeparatorList.firstOrNull()
    if(first == true && showDividers){
        // Keyed on startPadding, which becomes both the start margin and the end margin of the
        // first divider.
        val startParent = remember(startPadding) { EndMarginConstraints(startPadding) }
        CustomDivider(
            with(layoutScope) { Modifier.constrainAs(mainContainer, startParent) },
            false
        )
    }
    // getOrNull(1) gives null for lists with fewer than two entries, so no second divider is
    // drawn.
    val second = displayModel.hasSeparatorList.getOrNull(1)
    if(second == true && showDividers){
        val endParent = remember { DividerEndConstraints }
        CustomDivider(
            with(layoutScope) { Modifier.constrainAs(divider1, endParent) },
            false
        )
    }

    // SideEffect runs onComposed after this composition is applied, and only when the hash differs
    // from the one taken at the start.
    if(ConstraintLayoutHelpers.endGroupsAndGetHelpersHashCode(composer, layoutScope) != currentHashCode){
        SideEffect(onComposed)
    }
}
