/*
 * Draws the air-quality summary card as one full-width column with four parts. The first is a
 * constraint-layout section built from the summary, pollutant, highlight and dismiss values. The
 * second is an optional divider with a two-column hourly row, the third an animated pollutant
 * list, and the last a clickable chevron. AirQualitySummaryContent is the content function its
 * caller invokes with a Composer and change flags. It reads remembered slots in a fixed order, so
 * the remember blocks must keep their sequence between compositions. The expanded flag drives both
 * the list's visibility and the chevron's rotation, and onToggle is only handed to the chevron's
 * click action.
 */
package es.zenritec.airquality.presentation.composable

import android.content.Context
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

import com.clima.weatherapp.R

import es.zenritec.airquality.presentation.model.AirQualityHourlyDisplayModel
import es.zenritec.airquality.presentation.model.AirQualityPollutantDisplayModel
import es.zenritec.airquality.presentation.model.AirQualitySummaryDisplayModel
import es.zenritec.core.domain.extensions.allElementsNonNull
import es.zenritec.core.presentation.extensions.isDarkMode
import es.zenritec.core.presentation.theme.DarkModeIconColor
import es.zenritec.core.presentation.theme.LightModeIconColor

import helpers.NodeUpdates

import kotlin.Triple
import kotlin.Unit

/**
 * Keeps every value the card needs as fields and renders them on each invoke. spacing sets the
 * column gap and the divider padding, and it is also passed to the layout and list content.
 * firstModel and secondModel feed only the hourly row, and pollutants feeds only the expandable
 * list.
 */
internal class AirQualitySummaryContent(
    val spacing: Float,
    val firstModel: AirQualityHourlyDisplayModel?,
    val secondModel: AirQualityHourlyDisplayModel?,
    val expanded: Boolean,
    val onToggle: (Boolean) -> Unit,
    val highlighted: Boolean,
    val onDismiss: () -> Unit,
    val elevation: Float,
    val pollutantTriple: Triple<*, *, *>,
    val summary: AirQualitySummaryDisplayModel,
    val pollutantSpacing: Float,
    val pollutant: AirQualityPollutantDisplayModel,
    val pollutants: List<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and the composer reports it may skip, the whole
        // group is skipped and no node or remembered value is touched.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Tracing runs only while a trace is in progress, and it is paired with traceEventEnd at
        // the end of invoke.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(654913260, changed, -1, "es.zenritec.airquality.presentation.composable.AirQualitySummary.<anonymous> (AirQualitySummary.kt:99)")
        }
        val modifierCompanion: Modifier.Companion = Modifier
        val columnModifier: Modifier = modifierCompanion.fillMaxWidth()
        val arrangement: Arrangement = Arrangement
        // Children of the column get a fixed gap, so a spacing of 12 puts 12 dp between the layout
        // section, the row, the list and the chevron box.
        val verticalArrangement: Arrangement.HorizontalOrVertical = arrangement.spacedBy(Dp(spacing))
        val alignmentCompanion: Alignment.Companion = Alignment
        val startAlignment: Alignment.Horizontal = alignmentCompanion.Start
        val columnPolicy: MeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0)
        val columnKeyHash: Int = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val columnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val columnMaterialized: Modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier)
        val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion
        val columnConstructor: () -> ComposeUiNode = nodeCompanion.Constructor
        // Fails through invalidApplier before any node is created when the composer has no
        // applier.
        if (composer.applier == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new column node is created; on recomposition the existing node is
        // reused, so everything below updates in place.
        if (composer.inserting) {
            composer.createNode(columnConstructor)
        } else {
            composer.useNode()
        }
        val columnComposer: Composer = androidx.compose.runtime.Updater.`constructor-impl`(composer)
        val columnKeyUpdate = NodeUpdates.applyPolicyAndLocals(nodeCompanion, columnComposer, columnPolicy, columnComposer, columnLocalMap)
        // The composite key hash is written only for a new node or when the stored hash differs,
        // which avoids redundant updates on recomposition.
        if (columnComposer.inserting || columnComposer.rememberedValue() != columnKeyHash) {
            NodeUpdates.updateKeyHash(columnKeyHash, columnComposer, columnKeyHash, columnKeyUpdate)
        }
        androidx.compose.runtime.Updater.`set-impl`(columnComposer, columnMaterialized, nodeCompanion.SetModifier)
        val columnScope: ColumnScopeInstance = ColumnScopeInstance
        val layoutModifier: Modifier = modifierCompanion.fillMaxWidth()
        val density: Density = DensityAccess.read(-1003410150, composer, 212064437) as Density
        // Each rememberedValue call consumes the next slot, so the measurer, scope, flag,
        // constraint set and unit state must stay in this order to get back their own values.
        var rememberedMeasurer: Any? = composer.rememberedValue()
        if (rememberedMeasurer == Composer.Empty) {
            rememberedMeasurer = androidx.compose.ui.graphics.h_2.h(density, composer)
        }
        val measurer: Measurer2 = rememberedMeasurer as Measurer2
        var rememberedScope: Any? = composer.rememberedValue()
        if (rememberedScope == Composer.Empty) {
            rememberedScope = androidx.compose.ui.graphics.h_2.f(composer)
        }
        val layoutScope: ConstraintLayoutScope = rememberedScope as ConstraintLayoutScope
        var rememberedFlag: Any? = composer.rememberedValue()
        if (rememberedFlag == Composer.Empty) {
            // The flag starts false and is shared by the measure policy and the content-update
            // function, so both see the same state.
            rememberedFlag = mutableStateOf(false)
            composer.updateRememberedValue(rememberedFlag)
        }
        val flagState: MutableState<*> = rememberedFlag as MutableState<*>
        var rememberedConstraintSet: Any? = composer.rememberedValue()
        if (rememberedConstraintSet == Composer.Empty) {
            rememberedConstraintSet = androidx.compose.ui.graphics.h_2.g(composer, layoutScope)
        }
        val constraintSet: ConstraintSetForInlineDsl = rememberedConstraintSet as ConstraintSetForInlineDsl
        var rememberedUnitState: Any? = composer.rememberedValue()
        if (rememberedUnitState == Composer.Empty) {
            // unitState is shared by the measure policy and the layout content, which links
            // measurement to the content it measures.
            rememberedUnitState = androidx.compose.ui.graphics.h_2.e(Unit, composer)
        }
        val unitState: MutableState<*> = rememberedUnitState as MutableState<*>
        val measurerChanged: Boolean = composer.changedInstance(measurer)
        val keyChanged: Boolean = composer.changed(257)
        val policyChanged: Boolean = keyChanged.or(measurerChanged)
        var rememberedPolicy: Any? = composer.rememberedValue()
        // The policy is rebuilt when the measurer instance differs or composer.changed(257)
        // reports a change. Otherwise the remembered policy is reused.
        if (policyChanged || rememberedPolicy == Composer.Empty) {
            rememberedPolicy = InlinedConstraintLayout2(unitState, measurer, constraintSet, flagState)
            composer.updateRememberedValue(rememberedPolicy)
        }
        val layoutPolicy: MeasurePolicy = rememberedPolicy as MeasurePolicy
        var rememberedContentUpdate: Any? = composer.rememberedValue()
        // Built once and never rebuilt, this function keeps the same flagState and constraintSet
        // for the life of the composition.
        if (rememberedContentUpdate == Composer.Empty) {
            rememberedContentUpdate = InlinedConstraintLayout3(flagState, constraintSet)
            composer.updateRememberedValue(rememberedContentUpdate)
        }
        val contentUpdate: Function0<*> = rememberedContentUpdate as Function0<*>
        val measurerChangedAgain: Boolean = composer.changedInstance(measurer)
        var rememberedSemantics: Any? = composer.rememberedValue()
        // Semantics are rebuilt only when the measurer instance changes, because they are built
        // from it.
        if (measurerChangedAgain || rememberedSemantics == Composer.Empty) {
            rememberedSemantics = InlinedConstraintLayout4(measurer)
            composer.updateRememberedValue(rememberedSemantics)
        }
        @Suppress("UNCHECKED_CAST")
        val semanticsProperties: SemanticsPropertyReceiver.() -> Unit = rememberedSemantics as SemanticsPropertyReceiver.() -> Unit
        // The layout content receives the summary, pollutant, triple, highlight, dismiss, spacing
        // and elevation values. It uses the same unitState and contentUpdate as the policy.
        val layoutContent: ComposableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1200550679, true, InlinedConstraintLayout5(unitState, layoutScope, contentUpdate, highlighted, onDismiss, spacing, elevation, pollutantTriple, summary, pollutantSpacing, pollutant), composer, 54)
        androidx.compose.ui.layout.LayoutKt.MultiMeasureLayout(layoutModifier.semantics(properties = semanticsProperties), layoutContent, layoutPolicy, composer, 48, 0)
        composer.endReplaceGroup()
        // A replace group wraps the hourly row so it can appear or disappear between compositions
        // without shifting the slots after it.
        composer.startReplaceGroup(1741697939)
        val hourModels = arrayOfNulls<AirQualityHourlyDisplayModel>(2)
        hourModels[0] = firstModel
        hourModels[1] = secondModel
        // The divider and row are drawn only when both hourly models are present; if either is
        // null, nothing is drawn for this part.
        if (kotlin.collections.CollectionsKt.R(hourModels).allElementsNonNull()) {
            es.zenritec.core.presentation.composable.component.CustomDividerKt.HorizontalDivider(modifierCompanion.padding(horizontal = Dp(spacing)), false, 0L, composer, 48, 4)
            val rowModifier: Modifier = modifierCompanion.fillMaxWidth()
            val rowPolicy: MeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement.Start, alignmentCompanion.Top, composer, 0)
            val rowKeyHash: Int = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized: Modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier)
            val rowConstructor: () -> ComposeUiNode = nodeCompanion.Constructor
            if (composer.applier == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            val rowComposer: Composer = androidx.compose.runtime.Updater.`constructor-impl`(composer)
            val rowKeyUpdate = NodeUpdates.applyPolicyAndLocals(nodeCompanion, rowComposer, rowPolicy, rowComposer, rowLocalMap)
            if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                NodeUpdates.updateKeyHash(rowKeyHash, rowComposer, rowKeyHash, rowKeyUpdate)
            }
            androidx.compose.runtime.Updater.`set-impl`(rowComposer, rowMaterialized, nodeCompanion.SetModifier)
            val rowScope: RowScopeInstance = RowScopeInstance
            // Both halves get weight 0.5, so on a 360 dp row each HourDayInfo gets 180 dp.
            val firstWeight: Modifier = with(rowScope) { modifierCompanion.weight(0.5f) }
            // The !! on firstModel and secondModel relies on the non-null check above. The true or
            // false flag is the only difference between the two calls.
            HourDayInfo(firstWeight, firstModel!!, true, composer, 384)
            val secondWeight: Modifier = with(rowScope) { modifierCompanion.weight(0.5f) }
            HourDayInfo(secondWeight, secondModel!!, false, composer, 384)
            composer.endNode()
        }
        composer.endReplaceGroup()
        val fadeInTransition: EnterTransition = fadeIn()
        val expandVerticallyTransition: EnterTransition = expandVertically()
        // Expanding fades the list in while growing its height, and collapsing fades it out while
        // shrinking it.
        val enterTransition: EnterTransition = fadeInTransition.plus(expandVerticallyTransition)
        val fadeOutTransition: ExitTransition = fadeOut()
        val shrinkVerticallyTransition: ExitTransition = shrinkVertically()
        val exitTransition: ExitTransition = fadeOutTransition.plus(shrinkVerticallyTransition)
        val visibilityContent: ComposableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(148583006, true, ToggleContentLambda(spacing, pollutantSpacing, pollutants), composer, 54)
        // The pollutant list is shown only while expanded is true, and it animates in or out each
        // time that flag changes.
        androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(columnScope, expanded, null, enterTransition, exitTransition, null, visibilityContent, composer, 1600518, 18)
        val rotation: Float
        // The chevron turns 180 degrees when expanded and 0 when collapsed; expanding animates it
        // from 0 to 180 over 500 ms.
        if (expanded) {
            rotation = 180f
        } else {
            rotation = 0f
        }
        val rotationSpec = tween<Float>(durationMillis = 500)
        val rotationState: State<Float> = androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(rotation, rotationSpec, 0.0f, "", null, composer, 3120, 20)
        val context: Context = composer.consume(LocalContext)
        // The icon tint follows the context's dark-mode setting, so it picks DarkModeIconColor in
        // dark mode and LightModeIconColor otherwise.
        val darkMode: Boolean = context.isDarkMode()
        val center: Alignment = alignmentCompanion.Center
        val boxModifier: Modifier = modifierCompanion.fillMaxWidth()
        composer.startReplaceGroup(-1633490746)
        val toggleChanged: Boolean = composer.changed(onToggle)
        val expandedChanged: Boolean = composer.changed(expanded)
        val toggleOrExpandedChanged: Boolean = toggleChanged.or(expandedChanged)
        var rememberedToggle: Any? = composer.rememberedValue()
        // The click action is rebuilt whenever onToggle or expanded changes, so a click always
        // captures the current expanded value rather than a stale one.
        if (toggleOrExpandedChanged || rememberedToggle == Composer.Empty) {
            rememberedToggle = ToggleAction(0, expanded, onToggle)
            composer.updateRememberedValue(rememberedToggle)
        }
        @Suppress("UNCHECKED_CAST")
        val toggle: () -> Unit = rememberedToggle as () -> Unit
        composer.endReplaceGroup()
        // The whole full-width box is the click target, not just the icon.
        val clickableModifier: Modifier = boxModifier.clickable(onClick = toggle)
        // The box centres its content, so the chevron sits in the middle of the card width.
        val boxMeasurePolicy: MeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false)
        val boxKeyHash: Int = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val boxLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val boxMaterialized: Modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickableModifier)
        val boxConstructor: () -> ComposeUiNode = nodeCompanion.Constructor
        if (composer.applier == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(boxConstructor)
        } else {
            composer.useNode()
        }
        val boxComposer: Composer = androidx.compose.runtime.Updater.`constructor-impl`(composer)
        val boxKeyUpdate = NodeUpdates.applyPolicyAndLocals(nodeCompanion, boxComposer, boxMeasurePolicy, boxComposer, boxLocalMap)
        if (boxComposer.inserting || boxComposer.rememberedValue() != boxKeyHash) {
            NodeUpdates.updateKeyHash(boxKeyHash, boxComposer, boxKeyHash, boxKeyUpdate)
        }
        androidx.compose.runtime.Updater.`set-impl`(boxComposer, boxMaterialized, nodeCompanion.SetModifier)
        val box: BoxScopeInstance = BoxScopeInstance
        val painterResource: Painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.icon_line_chevron_down, composer, 0)
        val tint: Color
        if (darkMode) {
            tint = DarkModeIconColor
        } else {
            tint = LightModeIconColor
        }
        // Reading rotationState.value here recomposes the icon on every animation frame of the
        // rotation.
        val rotatedModifier: Modifier = modifierCompanion.rotate(rotationState.value)
        val iconSize: Dp = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.default_icon_size, composer, 0)
        val size: Modifier = rotatedModifier.size(iconSize)
        // The icon has no content description; its size comes from the default icon dimension
        // resource.
        androidx.compose.material.IconKt.`Icon-ww6aTOc`(painterResource, null, size, tint, composer, 48, 0)
        // The first endNode closes the box and the second closes the outer column, matching the
        // order in which they were opened.
        composer.endNode()
        composer.endNode()
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd()
        }
    }
}
