/*
 * Composes one item of the warning filter inside an outer ConstraintLayout scope. It builds a
 * nested constraint layout sized as a full-width, fixed-height, horizontally padded row pinned to
 * the parent's top-start, then a full-width divider pinned to the bottom-start. Across
 * recompositions, the nested layout keeps its measurer, scope, constraint set and two states in
 * the composer's remembered slots. These feed its measure policy, semantics block and content
 * lambda. If composing the children changes the outer scope's helpers hash code, the given side
 * effect is scheduled.
 */
package es.zenritec.warnings.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.h_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.consumeDensity
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.coretemp.presentation.model.display.common.WarningTypeDisplayModel

/**
 * Takes the outer layout's state and scope, a callback for helper changes and the warning type
 * that is passed on to the row content.
 */
public class FilterWarningConstraintLayout5(
    public val layoutState: MutableState<Unit>,
    public val layoutScope: ConstraintLayoutScope,
    public val sideEffect: Function0<Unit>,
    public val warningType: WarningTypeDisplayModel,
) : @Composable () -> Unit {

    @Composable
    public override fun invoke() {

        layoutState.value = Unit
        val composer = currentComposer
        // opens a group that is closed after the divider
        val helpersHashCode: Int = resetConstraintLayout(layoutScope, composer, 251515052)
        // The two references come from one createRefs call; the row and the divider each bind one
        // of them through constrainAs below.
        val (rowRef, dividerRef) = layoutScope.createRefs()

        val radioButtonsHeight = dimensionResource(R.dimen.settings_radio_buttons_height)
        val listMargin = dimensionResource(R.dimen.default_recycler_list_margin)

        val rowModifier = Modifier
            .fillMaxWidth()
            .height(radioButtonsHeight)
            .padding(horizontal = listMargin)
        // The singleton is remembered, so constrainAs receives the same lambda instance on every
        // recomposition.
        val rowConstraint: (ConstrainScope) -> Unit = remember { FilterWarningTopStartConstraint }
        val constrainedRowModifier = with(layoutScope) { rowModifier.constrainAs(rowRef, rowConstraint) }

        // opens a group that is closed after the inner layout
        val density = consumeDensity(-1003410150, composer, 212064437) as Density

        // Each rememberedValue call reads the next slot in order. Composer.Empty means nothing is
        // stored yet, so the value comes from h_2.h; otherwise the stored value is reused. Slots
        // are matched by position, so the order of these reads must not change.
        val rememberedMeasurer = composer.rememberedValue()
        val measurer = (if (rememberedMeasurer === Composer.Empty) h_2.h(density, composer) else rememberedMeasurer) as Measurer2

        val rememberedScope = composer.rememberedValue()
        val constraintScope = (if (rememberedScope === Composer.Empty) h_2.f(composer) else rememberedScope) as ConstraintLayoutScope

        // With false as the invalid flag, the block runs only when the slot is empty: endState
        // starts false and then persists.
        val endState: MutableState<Boolean> = composer.cache(false) {
            mutableStateOf(false)
        }

        val rememberedSet = composer.rememberedValue()
        // The constraint set is tied to constraintScope, so the scope must be obtained first.
        val constraintSet = (if (rememberedSet === Composer.Empty) h_2.g(composer, constraintScope) else rememberedSet) as ConstraintSetForInlineDsl

        val rememberedStart = composer.rememberedValue()
        @Suppress("UNCHECKED_CAST")
        val startState = (if (rememberedStart === Composer.Empty) h_2.e(Unit, composer) else rememberedStart) as MutableState<Unit>

        // The policy is rebuilt only when the measurer instance differs from the last composition
        // or the constant is reported changed; otherwise the cached policy is reused.
        val measurePolicy: MeasurePolicy = composer.cache(composer.changedInstance(measurer) or composer.changed(257)) {
            FilterWarningLambda8ConstraintLayout2(
                startState,
                measurer,
                constraintSet,
                endState,
            )
        }

        // Built once, since the flag is false; it captures endState and constraintSet.
        val onHelpersChanged = composer.cache(false) {
            FilterWarningLambda8ConstraintLayout3(endState, constraintSet)
        }

        // Rebuilt only when the measurer instance changes, so semantics always expose the current
        // measurer.
        val semanticsProperties = composer.cache(composer.changedInstance(measurer)) {
            FilterWarningLambda8ConstraintLayout4(measurer)
        }

        // The nested layout carries the row's constraints and semantics. Its content receives the
        // start state, inner scope, helpers callback, warning type and list margin.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        MultiMeasureLayout(
            modifier = constrainedRowModifier.semantics(properties = semanticsProperties),
            content = rememberComposableLambda(
                1200550679,
                true,
                FilterWarningLambda8ConstraintLayout5(
                    startState,
                    constraintScope,
                    onHelpersChanged,
                    warningType,
                    listMargin,
                ),
            ) as @Composable () -> Unit,
            measurePolicy = measurePolicy,
        )
        composer.endReplaceGroup()

        // Remembered like the row constraint, so the divider's constrainAs sees a stable lambda.
        val dividerConstraint: (ConstrainScope) -> Unit = remember { FilterWarningBottomStartConstraint }

        HorizontalDivider(
            with(layoutScope) { Modifier.fillMaxWidth().constrainAs(dividerRef, dividerConstraint) },
            true,
        )
        composer.endReplaceGroup()

        // helpersHashCode was taken before the children were composed. If composing them changed
        // the scope's value, SideEffect runs sideEffect after this composition is applied.
        if (layoutScope.helpersHashCode != helpersHashCode) {
            SideEffect(sideEffect)
        }
    }

}
