/*
 * Composes the children of an outer ConstraintLayout for the home weather box and is passed around
 * as a (Composer, Int) -> Unit content block. It creates three references. The first holds dots or
 * a Spacer, the second a padded toolbar placed above the first, and the third a nested constraint
 * layout that receives the box model, the callbacks and the error model. Each constraint block is
 * cached in the composer's remembered slots and rebuilt only when a value it captures changes.
 * After the children are composed, a changed helper hash schedules registerOnMeasureDirty.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

import es.zenritec.airquality.presentation.composable.ComposeLayoutKt
import es.zenritec.core.presentation.extensions.ScreenWidthType
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel

// Content of the home weather ConstraintLayout: dots (or a spacer when there is a single page),
// the toolbar, and a nested ConstraintLayout hosting the rest of the box.
internal class HomeWeatherBoxConstraintContent(
    private val readyState: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val registerOnMeasureDirty: () -> Unit,
    private val homeBoxModel: WeatherHomeBoxDisplayModel,
    private val topMargin: Float,
    private val homeToolbarCallback: (ToolbarUIAction) -> Unit,
    private val notifications: Float,
    private val screenType: ScreenWidthType,
    private val changeCardCallback: (HomeUIAction) -> Unit,
    private val needPadding: Boolean,
    private val errorDisplayModel: WrapDisplayModel,
    private val errorCallback: (WrapUIAction) -> Unit
) : (Composer, Int) -> Unit {

    /**
     * Every startReplaceGroup below has a matching endReplaceGroup on the same path.
     * Remembered-value reads outside a replace group must keep their order, because the composer
     * matches them by position, so adding or removing one would misalign every later slot.
     */
    override fun invoke(composer: Composer, param1: Int) {
        // When the low two bits of param1 equal 2 and the composer reports skipping, the whole
        // body is skipped and the previous children stay as they were.
        if ((param1 and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing calls are paired: traceEventStart here and traceEventEnd at the end, both
            // only while a trace is in progress.
            if (isTraceInProgress()) {
                traceEventStart(
                    1200550679,
                    param1,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
                )
            }
            // Written on every run that is not skipped, before any child is emitted.
            readyState.value = Unit
            // The returned hash is kept and compared with the one returned after all children are
            // composed, in the check near the end of this method.
            val helpersHashCode = ComposeLayoutKt.startGroupAndGetHelpersHashCode(scope, composer, 253746780)
            // The toolbar block links to weather and the slider block links to toolbar, so these
            // references must exist before any constraint block is built.
            val (weather, toolbar, slider) = scope.createRefs()
            // Any size other than 1 shows the dots, including an empty list. With 0 or 3 entries
            // homeDots is composed, and with exactly 1 a full-width Spacer takes its place, so the
            // toolbar still has a weather reference to sit above.
            if (homeBoxModel.dotsInfo.size != 1) {
                composer.startReplaceGroup(253572435)
                composer.startReplaceGroup(5004770)
                // Only topMargin is captured by this block, so it is the only input checked. A
                // change from 8f to 16f rebuilds the block with a 16.dp top margin, while an equal
                // value reuses the cached lambda.
                val topChanged = composer.changed(topMargin)
                var dotsConstraints = composer.rememberedValue()
                if (topChanged || dotsConstraints === Composer.Empty) {
                    // Links the reference between parent top and bottom, adds topMargin to the top
                    // link and pins start and end to the parent.
                    dotsConstraints = fun ConstrainScope.() {
                        linkTo(parent.top, parent.bottom)
                        top.linkTo(parent.top, margin = topMargin.dp)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    composer.updateRememberedValue(dotsConstraints)
                }
                @Suppress("UNCHECKED_CAST")
                val dotsBlock = dotsConstraints as ConstrainScope.() -> Unit
                composer.endReplaceGroup()
                homeDots(scope.constrainAs(Modifier, weather, dotsBlock), homeBoxModel, composer, 64)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(254099745)
                val spacerModifier = Modifier.fillMaxWidth()
                composer.startReplaceGroup(1849434622)
                var spacerConstraints = composer.rememberedValue()
                // Nothing is captured here, so the block is built on first composition and reused
                // on every later one.
                if (spacerConstraints === Composer.Empty) {
                    spacerConstraints = fun ConstrainScope.() {
                        linkTo(parent.top, parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    composer.updateRememberedValue(spacerConstraints)
                }
                @Suppress("UNCHECKED_CAST")
                val spacerBlock = spacerConstraints as ConstrainScope.() -> Unit
                composer.endReplaceGroup()
                Spacer(scope.constrainAs(spacerModifier, weather, spacerBlock), composer, 0)
                composer.endReplaceGroup()
            }

            // The horizontal padding comes from a dimension resource, so it follows the device
            // configuration rather than a fixed dp value.
            val toolbarModifier = Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(com.clima.weatherapp.R.dimen.default_med_dim, composer, 6)
                )
            composer.startReplaceGroup(-1633490746)
            // A non-short-circuit or is used so both changed() calls always run and keep their
            // slots. With ||, a true first result would skip the second call and shift the slots.
            val toolbarChanged = composer.changed(weather) or composer.changed(topMargin)
            var toolbarConstraints = composer.rememberedValue()
            if (toolbarChanged || toolbarConstraints === Composer.Empty) {
                // Keeps the toolbar between the parent top, offset by topMargin, and the top of
                // weather, spanning the parent horizontally, so it sits above the dots or spacer.
                toolbarConstraints = fun ConstrainScope.() {
                    bottom.linkTo(weather.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    linkTo(parent.top, weather.top, topMargin = topMargin.dp)
                }
                composer.updateRememberedValue(toolbarConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val toolbarBlock = toolbarConstraints as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            homeToolbar(
                scope.constrainAs(toolbarModifier, toolbar, toolbarBlock),
                homeBoxModel,
                homeToolbarCallback,
                composer,
                64
            )

            val sliderModifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp)
            composer.startReplaceGroup(-1633490746)
            // Rebuilt when the toolbar reference or notifications changes. notifications is used
            // only as a dp gap: 12f puts the nested layout 12.dp below the toolbar.
            val sliderChanged = composer.changed(toolbar) or composer.changed(notifications)
            var sliderConstraints = composer.rememberedValue()
            if (sliderChanged || sliderConstraints === Composer.Empty) {
                // Fills the space from the toolbar bottom to the parent bottom. Because
                // sliderModifier adds 20.dp of bottom padding, the nested content ends 20.dp above
                // the parent bottom.
                sliderConstraints = fun ConstrainScope.() {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(
                        toolbar.bottom,
                        margin = notifications.dp
                    )
                }
                composer.updateRememberedValue(sliderConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val sliderBlock = sliderConstraints as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            // This modifier places the nested layout in the outer one; the semantics added below
            // are chained onto it.
            val innerModifier = scope.constrainAs(sliderModifier, slider, sliderBlock)

            // Nested ConstraintLayout
            val density = ComposeLayoutKt.startGroupsAndGetDensity(-1003410150, composer, 212064437) as Density
            // The nested layout's measurer, scope, constraint set and ready state are read from
            // remembered slots in this fixed order, falling back to the helper calls when a slot
            // is still empty.
            val measurerValue = composer.rememberedValue()
            val measurer = (if (measurerValue === Composer.Empty) h_2.h(density, composer) else measurerValue) as Measurer2
            val innerScopeValue = composer.rememberedValue()
            val innerScope = (if (innerScopeValue === Composer.Empty) h_2.f(composer) else innerScopeValue) as ConstraintLayoutScope
            var dirtyValue = composer.rememberedValue()
            // The dirty flag starts false and the same instance is shared by the measure policy
            // and the on-dirty action below.
            if (dirtyValue === Composer.Empty) {
                dirtyValue = mutableStateOf(false)
                composer.updateRememberedValue(dirtyValue)
            }
            @Suppress("UNCHECKED_CAST")
            val dirtyState = dirtyValue as MutableState<Boolean>
            val constraintSetValue = composer.rememberedValue()
            val constraintSet = (
                if (constraintSetValue === Composer.Empty) h_2.g(composer, innerScope) else constraintSetValue
                ) as ConstraintSetForInlineDsl
            val innerReadyValue = composer.rememberedValue()
            @Suppress("UNCHECKED_CAST")
            val innerReadyState = (
                if (innerReadyValue === Composer.Empty) h_2.e(Unit, composer) else innerReadyValue
                ) as MutableState<Unit>
            // The policy is rebuilt when the measurer instance changes and otherwise reused, so it
            // keeps the same constraint set and dirty state across compositions.
            val policyChanged = composer.changedInstance(measurer) or composer.changed(257)
            var policy = composer.rememberedValue()
            if (policyChanged || policy === Composer.Empty) {
                policy = ConstraintMeasurePolicy(innerReadyState, measurer, constraintSet, dirtyState)
                composer.updateRememberedValue(policy)
            }
            val measurePolicy = policy as MeasurePolicy
            var onDirty = composer.rememberedValue()
            // Created once and handed to the nested content, which gives that block access to
            // dirtyState and constraintSet.
            if (onDirty === Composer.Empty) {
                onDirty = ToggleAndMarkDirtyAction(dirtyState, constraintSet)
                composer.updateRememberedValue(onDirty)
            }
            @Suppress("UNCHECKED_CAST")
            val onDirtyAction = onDirty as () -> Unit
            val measurerChanged = composer.changedInstance(measurer)
            var designInfo = composer.rememberedValue()
            // Rebuilt under the same measurer check as the policy, so the semantics block and the
            // policy are built from the same measurer.
            if (measurerChanged || designInfo === Composer.Empty) {
                designInfo = DesignInfoProviderAction(measurer)
                composer.updateRememberedValue(designInfo)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsModifier = innerModifier.semantics(
                properties = designInfo as (SemanticsPropertyReceiver) -> Unit
            )
            // Composes the nested children through the remembered content lambda and measures them
            // with measurePolicy. Besides innerReadyState, innerScope and onDirtyAction, the
            // lambda receives the screen type, box model, notifications margin, callbacks, padding
            // flag and error model.
            MultiMeasureLayout(
                semanticsModifier,
                rememberComposableLambda(
                    1200550679,
                    true,
                    `HomeWeatherBoxKt$HomeWeatherBox$lambda$31$lambda$30$lambda$29$$inlined$ConstraintLayout$5`(
                        innerReadyState,
                        innerScope,
                        onDirtyAction,
                        screenType,
                        homeBoxModel,
                        notifications,
                        changeCardCallback,
                        homeToolbarCallback,
                        needPadding,
                        errorDisplayModel,
                        errorCallback
                    ),
                    composer,
                    54
                ),
                measurePolicy,
                composer,
                48,
                0
            )

            // If composing the children changed the helper hash taken at the start,
            // registerOnMeasureDirty runs as a SideEffect, after this composition is applied and
            // not during it.
            if (ComposeLayoutKt.endGroupsAndGetHelpersHashCode(composer, scope) != helpersHashCode) {
                SideEffect(registerOnMeasureDirty, composer, 6)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
