/*
 * Composes one full-width, clickable child in an outer ConstraintLayoutScope and nests a second
 * constraint layout in it, whose children InlineTextContent composes. The nested layout keeps a
 * measurer, a scope, a toggle, an inline constraint set and an invalidation state in remembered
 * slots. InlineMeasurePolicy reads the invalidation and toggle states while measuring.
 * InlineToggleAction is handed to the text content as its effect and flips the toggle. A click
 * runs CoastalPointClickAction built from the fragment. When the helper hash differs after the
 * content is composed, the outer effect runs as a side effect.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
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
import es.zenritec.airquality.presentation.composable.consumeDensity
import es.zenritec.airquality.presentation.composable.endGroupsAndGetHelpersHashCode
import es.zenritec.airquality.presentation.composable.resetConstraintLayout

/**
 * The outer constraint layout invokes this as a composable body; state, scope and effect belong to
 * that outer layout, while fragment only feeds the click action.
 */
internal class InlineConstraintContent(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val effect: () -> Unit,
    private val fragment: MapDetailFragment
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the masked change flags equal 0x2 while the composer is skipping.
        // In that case the group is skipped to its end, and no state write, remembered value or
        // side effect below happens.
        if (((changed and 0x3) != 0x2) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1200550679,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
                )
            }
            // Written on every run of the body, before the scope is reset and before any child is
            // composed.
            state.value = Unit
            // The returned hash is kept for comparison with the one taken after the nested layout
            // is emitted; a difference is what schedules the effect.
            val helpersHashCode = resetConstraintLayout(scope, composer, -5606041)
            // This reference ties the clickable modifier below to the constraint block stored in
            // the next replace group, through constrainAs.
            val reference = scope.createRef()
            val modifier = Modifier.fillMaxWidth()
            // The click action is cached in a replace group and rebuilt only when the fragment is
            // a different instance. Recomposing with the same fragment therefore keeps the same
            // lambda for clickable.
            composer.startReplaceGroup(5004770)
            val fragmentChanged = composer.changedInstance(fragment)
            var clickAction = composer.rememberedValue()
            if (fragmentChanged || clickAction == Composer.Empty) {
                clickAction = CoastalPointClickAction(fragment)
                composer.updateRememberedValue(clickAction)
            }
            composer.endReplaceGroup()
            val clickableModifier = modifier.clickable(onClick = clickAction as () -> Unit)
            // The button constraint block is stored on the first run and never replaced, since no
            // change check guards it.
            composer.startReplaceGroup(1849434622)
            var buttonConstraints = composer.rememberedValue()
            if (buttonConstraints == Composer.Empty) {
                buttonConstraints = CoastalPointButtonConstraints
                composer.updateRememberedValue(buttonConstraints)
            }
            composer.endReplaceGroup()
            val constrainedModifier = scope.constrainAs(
                clickableModifier,
                reference,
                buttonConstraints as ConstrainScope.() -> Unit
            )

            // Nested ConstraintLayout state, remembered across recompositions
            val density = consumeDensity(-1003410150, composer, 212064437) as Density
            // Each rememberedValue call reads the next slot in order, so the sequence must stay as
            // it is: measurer, scope, toggle, dsl, invalidation, policy, toggle action, design
            // info. Reordering would feed values into the wrong casts. When the slot is empty, the
            // measurer comes from h_2.h with the current density, which is used only here.
            val rememberedMeasurer = composer.rememberedValue()
            val measurer = (if (rememberedMeasurer == Composer.Empty) {
                h_2.h(density, composer)
            } else {
                rememberedMeasurer
            }) as Measurer2
            // Same pattern: an empty slot yields the scope from h_2.f. This nested scope, not the
            // outer one, is the one InlineTextContent fills.
            val rememberedScope = composer.rememberedValue()
            val layoutScope = (if (rememberedScope == Composer.Empty) {
                h_2.f(composer)
            } else {
                rememberedScope
            }) as ConstraintLayoutScope
            // Starts false. Its value is only negated by InlineToggleAction or read without use by
            // InlineMeasurePolicy, so only its changes matter.
            var rememberedToggle = composer.rememberedValue()
            if (rememberedToggle == Composer.Empty) {
                rememberedToggle = mutableStateOf(false)
                composer.updateRememberedValue(rememberedToggle)
            }
            val toggle = rememberedToggle as MutableState<Boolean>
            val rememberedDsl = composer.rememberedValue()
            // When the slot is empty, the inline constraint set comes from h_2.g for the nested
            // scope; InlineToggleAction later sets its knownDirty flag.
            val dsl = (if (rememberedDsl == Composer.Empty) {
                h_2.g(composer, layoutScope)
            } else {
                rememberedDsl
            }) as ConstraintSetForInlineDsl
            val rememberedInvalidation = composer.rememberedValue()
            // InlineTextContent writes this state, and InlineMeasurePolicy reads it before
            // measuring.
            val invalidation = (if (rememberedInvalidation == Composer.Empty) {
                h_2.e(Unit, composer)
            } else {
                rememberedInvalidation
            }) as MutableState<Unit>
            // The policy is rebuilt when the measurer is a different instance, or when
            // composer.changed reports the constant 257 as changed; 257 is also the value the
            // policy passes to performMeasure. Otherwise the cached policy keeps the states it
            // captured.
            val policyChanged = composer.changedInstance(measurer) or composer.changed(257)
            var policy = composer.rememberedValue()
            if (policyChanged || policy == Composer.Empty) {
                policy = InlineMeasurePolicy(invalidation, measurer, dsl, toggle)
                composer.updateRememberedValue(policy)
            }
            var toggleAction = composer.rememberedValue()
            // Created once with no change check; it holds the same toggle and dsl objects the
            // policy was built with on the first run.
            if (toggleAction == Composer.Empty) {
                toggleAction = InlineToggleAction(toggle, dsl)
                composer.updateRememberedValue(toggleAction)
            }
            val measurerChanged = composer.changedInstance(measurer)
            var designInfo = composer.rememberedValue()
            // Rebuilt only for a new measurer, so the semantics block exposes the same measurer
            // the policy measures with.
            if (measurerChanged || designInfo == Composer.Empty) {
                designInfo = InlineLayoutDesignInfo(measurer)
                composer.updateRememberedValue(designInfo)
            }
            // Takes three inputs: the constrained, clickable modifier with the design info
            // semantics; the children from InlineTextContent, built with the nested scope and with
            // the toggle action as its effect; and the cached measure policy.
            MultiMeasureLayout(
                constrainedModifier.semantics(properties = designInfo as SemanticsPropertyReceiver.() -> Unit),
                rememberComposableLambda(
                    1200550679,
                    true,
                    InlineTextContent(invalidation, layoutScope, toggleAction as () -> Unit),
                    composer,
                    54
                ) as (Composer, Int) -> Unit,
                policy as MeasurePolicy,
                composer,
                48,
                0
            )
            // Checked after the nested layout has been emitted. When the hash differs from the one
            // taken at reset, the effect is scheduled to run after this composition is applied
            // rather than during it.
            if (endGroupsAndGetHelpersHashCode(composer, scope) != helpersHashCode) {
                SideEffect(effect, composer, 6)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On the skipped path nothing is composed again, and the remembered values stay in
            // their slots for the next run.
            composer.skipToGroupEnd()
        }
    }
}
