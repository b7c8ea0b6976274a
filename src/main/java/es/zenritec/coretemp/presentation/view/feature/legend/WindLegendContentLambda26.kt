/*
 * Composes the content of a constraint layout whose title reference is placed using marginStart,
 * the legend title dimension and marginTop, and which hosts a nested MultiMeasureLayout. The
 * nested layout's measure policy, toggle action and semantics come from the Wind legend helper
 * classes. Values are read from the composer's slots in a fixed order, so every remember step
 * below must keep its position between recompositions. The helpers hash code taken when the scope
 * is reset is compared with the one at the end, and onDirty is scheduled only when they differ.
 */
package es.zenritec.coretemp.presentation.view.feature.legend

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.h_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.consumeDensity
import es.zenritec.airquality.presentation.composable.endGroupsAndGetHelpersHashCode
import es.zenritec.airquality.presentation.composable.resetConstraintLayout

/**
 * A composable body stored as a Function2 so it can be passed as layout content; the four margins
 * are fixed at construction and reach both the title constraints and the nested content lambda.
 */
internal class WindLegendContentLambda26(
    val state: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onDirty: Function0<Unit>,
    val marginStart: Float,
    val marginTop: Float,
    val marginEnd: Float,
    val marginBottom: Float,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and the composer is skipping, the whole body is
        // skipped and the earlier output is kept.
        if ((changed and 0x3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are emitted only while tracing is active; the matching traceEventEnd
            // sits at the end of this branch.
            if (isTraceInProgress()) {
                traceEventStart(
                    1200550679,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)",
                )
            }
            // The write to state happens on every composition that is not skipped, before the
            // scope is reset.
            state.value = Unit
            // The value returned here is kept so it can be compared with
            // endGroupsAndGetHelpersHashCode after the nested layout is composed.
            val helpersHashCode = resetConstraintLayout(scope, composer, 469796330)
            // The reference is created after the reset, so it belongs to this composition of the
            // scope.
            val createRef = scope.createRef()
            // The dp value of the title margin resource is captured as a plain Float so it can be
            // compared and stored in the constrain block.
            val dimension: Float =
                androidx.compose.ui.res.dimensionResource(R.dimen.legend_margin_title, composer, 0)
                    .value
            composer.startReplaceGroup(-1746271574)
            // The constrain block is rebuilt only on first composition or when marginStart, the
            // title dimension or marginTop changes; for example, a change to marginEnd alone keeps
            // the cached block.
            val invalid: Boolean =
                composer.changed(marginStart)
                    .or(composer.changed(dimension)) or
                    composer.changed(marginTop)
            var rememberedValue: Any? = composer.rememberedValue()
            if (invalid ||
                rememberedValue ==
                Composer.Empty
            ) {
                rememberedValue = WindLegendTitleConstrainLambda(marginStart, dimension, marginTop)
                composer.updateRememberedValue(rememberedValue)
            }
            val constrainBlock = rememberedValue as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            val modifierConstrainAs: Modifier =
                with(scope) { Modifier.constrainAs(createRef, constrainBlock) }
            val density = consumeDensity(-1003410150, composer, 212064437) as Density
            // The measurer is taken from the slot when one is stored there; only an Empty slot
            // leads to building a new one.
            val rememberedMeasurer = composer.rememberedValue()
            val measurer =
                (if (rememberedMeasurer == Composer.Empty) h_2.h(density, composer) else rememberedMeasurer) as Measurer2
            val rememberedScope = composer.rememberedValue()
            val layoutScope =
                (if (rememberedScope == Composer.Empty) h_2.f(composer) else rememberedScope) as ConstraintLayoutScope
            var rememberedToggle = composer.rememberedValue()
            // The Boolean state starts as false and is created once; the measure policy reads it
            // and the toggle action flips it.
            if (rememberedToggle == Composer.Empty) {
                rememberedToggle = mutableStateOf(false)
                composer.updateRememberedValue(rememberedToggle)
            }
            val toggleState = rememberedToggle as MutableState<Boolean>
            val rememberedConstraintSet = composer.rememberedValue()
            val constraintSet =
                (
                    if (rememberedConstraintSet == Composer.Empty) {
                        h_2.g(composer, layoutScope)
                    } else {
                        rememberedConstraintSet
                    }
                ) as ConstraintSetForInlineDsl
            val rememberedMeasureState = composer.rememberedValue()
            val measureState =
                (
                    if (rememberedMeasureState == Composer.Empty) {
                        h_2.e(Unit, composer)
                    } else {
                        rememberedMeasureState
                    }
                ) as MutableState<Unit>
            // The measure policy is rebuilt when a different measurer instance arrives, so it
            // never measures with a stale measurer.
            val policyInvalid = composer.changedInstance(measurer) or composer.changed(257)
            var rememberedPolicy = composer.rememberedValue()
            if (policyInvalid || rememberedPolicy == Composer.Empty) {
                rememberedPolicy = WindLegendMeasurePolicy25(measureState, measurer, constraintSet, toggleState)
                composer.updateRememberedValue(rememberedPolicy)
            }
            val measurePolicy = rememberedPolicy as MeasurePolicy
            var rememberedToggleAction = composer.rememberedValue()
            // The toggle action is created only on first composition and keeps the toggleState and
            // constraintSet seen then.
            if (rememberedToggleAction == Composer.Empty) {
                rememberedToggleAction = WindLegendToggleAction25(toggleState, constraintSet)
                composer.updateRememberedValue(rememberedToggleAction)
            }
            val toggleAction = rememberedToggleAction as Function0<Unit>
            val changedInstance = composer.changedInstance(measurer)
            var rememberedSemantics = composer.rememberedValue()
            // The semantics block is rebuilt with the measurer whenever that instance changes,
            // like the measure policy above.
            if (changedInstance || rememberedSemantics == Composer.Empty) {
                rememberedSemantics = WindLegendSemanticsAction25(measurer)
                composer.updateRememberedValue(rememberedSemantics)
            }
            // The constrainAs modifier positions the nested layout as the title reference, and the
            // content lambda receives marginEnd, marginStart and marginBottom in that order.
            MultiMeasureLayout(
                modifierConstrainAs.semantics(
                    properties = rememberedSemantics as Function1<SemanticsPropertyReceiver, Unit>,
                ),
                rememberComposableLambda(
                    1200550679,
                    true,
                    WindLegendContentLambda25(
                        measureState,
                        layoutScope,
                        toggleAction,
                        marginEnd,
                        marginStart,
                        marginBottom,
                    ),
                    composer,
                    54,
                ) as Function2<Composer, Int, Unit>,
                measurePolicy,
                composer,
                0x30,
                0,
            )
            // Helpers changed during composition: notify the owner after it is applied
            if (endGroupsAndGetHelpersHashCode(composer, scope) != helpersHashCode) {
                // SideEffect defers onDirty until this composition has been applied, so the owner
                // is notified only after the changed helpers are in place.
                SideEffect(onDirty, composer, 6)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
