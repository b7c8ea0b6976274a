/*
 * Composes one constrained child inside a ConstraintLayout scope. It resets the scope, creates a
 * reference and builds a modifier chain of minimum height, vertical padding, top and bottom links
 * to the parent and design-info semantics. Across recompositions it keeps a measurer, an inner
 * ConstraintLayoutScope, a Boolean toggle state, an inline-DSL constraint set and an inner layout
 * state in the composer's slots. These are wired into SimpleCtaItemMeasurePolicy,
 * SimpleCtaItemToggleAction and SimpleCtaItemDesignInfoAction, which drive a MultiMeasureLayout
 * holding SimpleCtaItemInnerLayoutContent. The toggle state ties them together: the action flips
 * it and the measure policy reads it.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.h_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.ComposeLayoutKt
import es.zenritec.core.presentation.model.IconTypeDisplayModel
import kotlin.jvm.internal.Lambda

/**
 * A content class for [MultiMeasureLayout].
 */
class SimpleCtaItemConstraintLayoutContent(
    private val verticalPadding: Float,
    private val spacing: Float,
    private val layoutState: MutableState<Unit>,
    private val backgroundColor: Color?,
    private val textColor: Color?,
    private val textStyle: TextStyle,
    private val scope: ConstraintLayoutScope,
    private val startIcon: IconTypeDisplayModel.IconDrawable,
    private val endIcon: IconTypeDisplayModel.IconDrawable,
    private val iconResId: Int?,
    private val label: String,
    private val sideEffect: () -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The content block for [MultiMeasureLayout].
     *
     * @param composer A [Composer] for composition.
     * @param changed An [Int] for tracking changes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal to 2 mean no parameter changed, so when the composer
        // is also skipping, the whole group is skipped and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing is recorded only while a trace is active, and the matching traceEventEnd at
            // the end is guarded by the same check.
            if (isTraceInProgress()) {
                traceEventStart(1200550679, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
            }
            // This writes the caller's layoutState on every non-skipped composition. Whether
            // readers are notified depends on that state's equality policy.
            layoutState.value = Unit
            // The hash returned here is kept until the end of composition and compared with the
            // hash from endGroupsAndGetHelpersHashCode.
            val contentHash = ComposeLayoutKt.resetConstraintLayout(scope, composer, 1552125532)
            val reference: ConstrainedLayoutReference = scope.createRef()
            // The minimum height comes from a dimension resource, so the item stays at least that
            // tall even when its content is smaller.
            val minSizeModifier = Modifier.defaultMinSize(
                minHeight = dimensionResource(R.dimen.min_default_cta_size, composer, 0),
            )
            // verticalPadding is used twice, here as inner padding and below as the top and bottom
            // margins. With a value of 8, the child gets 8dp of padding inside and 8dp of margin
            // to the parent on each side.
            val paddedModifier = minSizeModifier.padding(
                vertical = verticalPadding.dp,
            )
            // The replace group must be closed by endReplaceGroup so that the slot table stays
            // balanced around this remembered value.
            composer.startReplaceGroup(5004770)
            val paddingChanged = composer.changed(verticalPadding)
            var rememberedConstrain = composer.rememberedValue()
            // The constrain lambda captures verticalPadding, so it is rebuilt only when the
            // padding changes or the slot is still empty. Otherwise the same instance is reused.
            if (paddingChanged || rememberedConstrain === Composer.Empty) {
                val block: ConstrainScope.() -> Unit = {
                    top.linkTo(parent.top, margin = verticalPadding.dp)
                    bottom.linkTo(parent.bottom, margin = verticalPadding.dp)
                }
                rememberedConstrain = block
                composer.updateRememberedValue(rememberedConstrain)
            }
            val constrainBlock = rememberedConstrain as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            // constrainAs is a member of the scope, so it has to be called inside with(scope) to
            // attach the reference and its constraints.
            val constrainedModifier = with(scope) {
                paddedModifier.constrainAs(reference, constrainBlock)
            }
            val density = ComposeLayoutKt.startGroupsAndGetDensity(-1003410150, composer, 212064437) as Density
            val rememberedMeasurer = composer.rememberedValue()
            // A measurer already in the slot is reused, and only an empty slot falls back to h_2.h
            // with the density.
            val measurer = (if (rememberedMeasurer === Composer.Empty) h_2.h(density, composer) else rememberedMeasurer) as Measurer2
            val rememberedScope = composer.rememberedValue()
            val innerScope = (if (rememberedScope === Composer.Empty) h_2.f(composer) else rememberedScope) as ConstraintLayoutScope
            // The toggle state starts false and is remembered once for the composable's lifetime.
            // The measure policy and the toggle action share this one instance.
            var rememberedToggleState = composer.rememberedValue()
            if (rememberedToggleState === Composer.Empty) {
                rememberedToggleState = mutableStateOf(false)
                composer.updateRememberedValue(rememberedToggleState)
            }
            val toggleState = rememberedToggleState as MutableState<Boolean>
            val rememberedDsl = composer.rememberedValue()
            val dsl = (if (rememberedDsl === Composer.Empty) h_2.g(composer, innerScope) else rememberedDsl) as ConstraintSetForInlineDsl
            val rememberedLayoutState = composer.rememberedValue()
            val innerLayoutState = (if (rememberedLayoutState === Composer.Empty) h_2.e(Unit, composer) else rememberedLayoutState) as MutableState<Unit>
            // A non-short-circuit or is used, so both comparisons run on every composition and
            // each one always consumes its own slot.
            val measurerChanged = composer.changedInstance(measurer) or composer.changed(257)
            var rememberedPolicy = composer.rememberedValue()
            // The measure policy is rebuilt only when the measurer instance changes, so it always
            // holds the current measurer together with the remembered DSL and the toggle state.
            if (measurerChanged || rememberedPolicy === Composer.Empty) {
                rememberedPolicy = SimpleCtaItemMeasurePolicy(innerLayoutState, measurer, dsl, toggleState)
                composer.updateRememberedValue(rememberedPolicy)
            }
            val measurePolicy = rememberedPolicy as MeasurePolicy
            var rememberedToggleAction = composer.rememberedValue()
            // The toggle action is created only once. It can stay fixed because it captures only
            // the remembered toggle state and DSL.
            if (rememberedToggleAction === Composer.Empty) {
                rememberedToggleAction = SimpleCtaItemToggleAction(toggleState, dsl)
                composer.updateRememberedValue(rememberedToggleAction)
            }
            val toggleAction = rememberedToggleAction as () -> Unit
            val designInfoChanged = composer.changedInstance(measurer)
            var rememberedDesignInfo = composer.rememberedValue()
            // The design-info block is rebuilt when the measurer changes, so the semantics always
            // expose the current measurer as the designInfoProvider.
            if (designInfoChanged || rememberedDesignInfo === Composer.Empty) {
                rememberedDesignInfo = SimpleCtaItemDesignInfoAction(measurer)
                composer.updateRememberedValue(rememberedDesignInfo)
            }
            val semanticsModifier = constrainedModifier.semantics(
                properties = rememberedDesignInfo as SemanticsPropertyReceiver.() -> Unit,
            )
            // toggleAction is handed to the inner content, so the inner content can trigger a
            // remeasure through the shared toggle state.
            MultiMeasureLayout(
                semanticsModifier,
                rememberComposableLambda(
                    1200550679,
                    true,
                    SimpleCtaItemInnerLayoutContent(
                        verticalPadding,
                        spacing,
                        innerLayoutState,
                        backgroundColor,
                        textColor,
                        textStyle,
                        innerScope,
                        startIcon,
                        endIcon,
                        iconResId,
                        label,
                        toggleAction,
                    ),
                    composer,
                    54,
                ) as Function2<Composer, Int, Unit>,
                measurePolicy,
                composer,
                48,
                0,
            )
            // A different helpers hash means the constraint helpers changed during this
            // composition, so the caller's sideEffect is scheduled to run after the composition is
            // applied.
            if (ComposeLayoutKt.endGroupsAndGetHelpersHashCode(composer, scope) != contentHash) {
                SideEffect(sideEffect, composer, 6)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
