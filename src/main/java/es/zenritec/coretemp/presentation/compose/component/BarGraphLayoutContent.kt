/*
 * Composable body run inside a ConstraintLayout scope that lays out one bar-graph entry as two
 * constrained children. The first child is a column holding a centered text label. The second is a
 * clickable inner constraint layout placed to the column's right and stretched to the parent's
 * end. The inner layout keeps its measurer, scope, constraint set, flags, measure policy, toggle
 * action and semantics callback in remembered slots, so later recompositions reuse them.
 * BarGraphMeasurePolicy reads two of those states while measuring, and BarGraphToggleAction flips
 * one of them. The text turns bold when selectedIndexState holds this entry's selectedIndex.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.h_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnitKt
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import com.google.ads.interactivemedia.v3.internal.a_2
import es.zenritec.airquality.presentation.composable.consumeDensity
import es.zenritec.airquality.presentation.composable.endConstraintLayout
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.compose.model.BarChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.BarInfoDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineInfoChartDisplayModel
import helpers.ComposeNodeHelper

class BarGraphLayoutContent(
  val pendingState: MutableState<Unit>,
  val scope: ConstraintLayoutScope,
  val sideEffect: () -> Unit,
  val selectedIndex: Int,
  val onSelect: (Int) -> Unit,
  val onIndexChanged: (Int) -> Unit,
  val selectedIndexState: MutableIntState,
  val chartModel: BarChartDisplayModel,
  val lineInfoModel: LineInfoChartDisplayModel,
  val shape: Shape,
  val visibilityState: State<Boolean>,
  val barInfoModel: BarInfoDisplayModel,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, intValue: Int) {
    // The body is skipped only when the low two bits of intValue equal 2 and the composer is
    // skipping; otherwise the whole layout is rebuilt.
    if ((intValue and 3) != 2 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(
          1_200_550_679,
          intValue,
          -1,
          "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)",
        )
      }
      pendingState.setValue(Unit)
      // The value returned here is compared with endConstraintLayout's result after all children
      // are emitted; a difference schedules sideEffect.
      val trackerGroup = scope.resetConstraintLayout(composer, 484_027_962)
      // The first ref is used by the text column and the second by the clickable inner layout.
      val refs = scope.createRefs()
      val ref = refs.component1()
      val barColumnRef = refs.component2()
      composer.startReplaceGroup(5_004_770)
      val refChanged = composer.changed(ref)
      var rememberedConstrain = composer.rememberedValue()
      // The constraint lambda is rebuilt only when ref changes or the slot is still empty, so the
      // same lambda instance is reused otherwise.
      if (refChanged || rememberedConstrain == Composer.Companion.getEmpty()) {
        rememberedConstrain = { constrainScope: ConstrainScope ->
          constrainScope.start.linkTo(ref.end)
          constrainScope.top.linkTo(ref.top)
          constrainScope.bottom.linkTo(ref.bottom)
          constrainScope.end.linkTo(constrainScope.parent.end)
        }
        composer.updateRememberedValue(rememberedConstrain)
      }
      val barColumnConstrain = rememberedConstrain as (ConstrainScope) -> Unit
      composer.endReplaceGroup()
      val modifier = scope.constrainAs(Modifier, barColumnRef, barColumnConstrain)
      composer.startReplaceGroup(-1_224_400_529)
      // Non-short-circuit `or` makes all three changed() calls run every time, so the slot reads
      // keep the same order whatever the first result is.
      val selectionChanged = composer.changed(selectedIndex) or
        composer.changed(onSelect) or
        composer.changed(onIndexChanged)
      var rememberedClick = composer.rememberedValue()
      if (selectionChanged || rememberedClick == Composer.Companion.getEmpty()) {
        // selectedIndexState is passed in but is not a key, so the remembered action keeps the
        // state instance it was built with until one of the three keys changes.
        rememberedClick = BarGraphSelectAction(
          selectedIndex,
          onSelect,
          onIndexChanged,
          selectedIndexState,
        )
        composer.updateRememberedValue(rememberedClick)
      }
      val clickLambda = rememberedClick as () -> Unit
      composer.endReplaceGroup()
      val modifier2 = ClickableKt.`clickable_XHw0xAI$default`(modifier, false, null, null, clickLambda, 7, null)
      // The current density is needed to build the measurer the first time.
      val density = consumeDensity(-1_003_410_150, composer, 212_064_437) as Density
      // Each rememberedValue() call reads the next slot, so the order of the following remembered
      // blocks must stay the same on every composition.
      var rememberedValue = composer.rememberedValue()
      val measurer = (
        if (rememberedValue == Composer.Companion.getEmpty()) {
          h_2.h(density, composer)
        } else {
          rememberedValue
        }
        ) as Measurer2
      var rememberedValue2 = composer.rememberedValue()
      val constraintLayoutScope = (
        if (rememberedValue2 == Composer.Companion.getEmpty()) {
          h_2.f(composer)
        } else {
          rememberedValue2
        }
        ) as ConstraintLayoutScope
      var rememberedValue3 = composer.rememberedValue()
      if (rememberedValue3 == Composer.Companion.getEmpty()) {
        // Starts as false and is flipped by BarGraphToggleAction; the measure policy reads it, so
        // each flip leads to a new measurement.
        rememberedValue3 = SnapshotStateKt.`mutableStateOf$default`(false, null, 2, null)
        composer.updateRememberedValue(rememberedValue3)
      }
      val recompileScopeState = rememberedValue3 as MutableState<Boolean>
      var rememberedValue4 = composer.rememberedValue()
      val constraintSet = (
        if (rememberedValue4 == Composer.Companion.getEmpty()) {
          h_2.g(composer, constraintLayoutScope)
        } else {
          rememberedValue4
        }
        ) as ConstraintSetForInlineDsl
      var rememberedValue5 = composer.rememberedValue()
      val state = if (rememberedValue5 == Composer.Companion.getEmpty()) {
        // This Unit state is read at the start of each measurement and is also handed to the inner
        // content.
        h_2.e(Unit, composer)
      } else {
        rememberedValue5
      }
      val state2 = state as MutableState<Unit>
      // The policy is rebuilt when the measurer instance changes; the literal 257 here is the same
      // value the policy passes to performMeasure.
      val changed = composer.changedInstance(measurer) or composer.changed(257)
      var rememberedValue6 = composer.rememberedValue()
      if (changed || rememberedValue6 == Composer.Companion.getEmpty()) {
        rememberedValue6 = BarGraphMeasurePolicy(
          state2,
          measurer,
          constraintSet,
          recompileScopeState,
        )
        composer.updateRememberedValue(rememberedValue6)
      }
      val measurePolicy = rememberedValue6 as MeasurePolicy
      var rememberedValue7 = composer.rememberedValue()
      if (rememberedValue7 == Composer.Companion.getEmpty()) {
        // Stored once with no keys, so the action keeps the first recompileScopeState and
        // constraintSet for the life of this slot.
        rememberedValue7 = BarGraphToggleAction(recompileScopeState, constraintSet)
        composer.updateRememberedValue(rememberedValue7)
      }
      val changed2 = composer.changedInstance(measurer)
      var rememberedValue8 = composer.rememberedValue()
      // The semantics callback is rebuilt only when a different measurer instance appears, so
      // designInfoProvider always points at the current measurer.
      if (changed2 || rememberedValue8 == Composer.Companion.getEmpty()) {
        rememberedValue8 = BarGraphDesignInfoInner(measurer)
        composer.updateRememberedValue(rememberedValue8)
      }
      // The inner layout combines the clickable modifier with the design-info semantics, and its
      // content receives the toggle action and selection data. Measuring and placing are done by
      // the remembered BarGraphMeasurePolicy.
      LayoutKt.MultiMeasureLayout(
        modifier2.semantics(false, rememberedValue8 as (SemanticsPropertyReceiver) -> Unit),
        ComposableLambdaKt.rememberComposableLambda(
          1_200_550_679,
          true,
          BarGraphInlinedContent(
            state2,
            constraintLayoutScope,
            rememberedValue7 as () -> Unit,
            selectedIndex,
            chartModel,
            lineInfoModel,
            selectedIndexState,
            shape,
            visibilityState,
          ),
          composer,
          54,
        ) as (Composer, Int) -> Unit,
        measurePolicy,
        composer,
        48,
        0,
      )
      var rememberedValue9 = a_2.h(composer, 1_849_434_622)
      if (rememberedValue9 == Composer.Companion.getEmpty()) {
        // The shared default constraint is stored once when the slot is empty and is then applied
        // to the text column's ref.
        rememberedValue9 = BarGraphDefaultConstrain.INSTANCE
        composer.updateRememberedValue(rememberedValue9)
      }
      val defaultConstrain = rememberedValue9 as (ConstrainScope) -> Unit
      composer.endReplaceGroup()
      val modifier3 = scope.constrainAs(Modifier, ref, defaultConstrain)
      // The column stacks its children from the top and centers them horizontally.
      val measurePolicy2 = ColumnKt.columnMeasurePolicy(
        Arrangement.INSTANCE.getTop(),
        Alignment.Companion.getCenterHorizontally(),
        composer,
        54,
      )
      // The key hash, the composition locals and the materialized modifier are gathered before the
      // node is emitted, because the node updaters below apply each of them.
      val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
      val localMap = composer.getCurrentCompositionLocalMap()
      val materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier3)
      val constructor = ComposeUiNode.Companion.getConstructor()
      // ComposablesKt.invalidApplier throws, so emitting a node without an applier fails at this
      // point.
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier()
      }
      composer.startReusableNode()
      // A new node is created on first insertion; on later compositions the existing node is
      // reused.
      if (composer.getInserting()) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      val nodeComposer = Updater.constructor_impl(composer)
      val function2 = ComposeNodeHelper.setMeasurePolicyAndLocals(
        ComposeUiNode.Companion,
        nodeComposer,
        measurePolicy2,
        nodeComposer,
        localMap,
      )
      // The composite key hash is written only on insertion or when it differs from the stored
      // value, which avoids redundant updates.
      if (nodeComposer.getInserting() ||
        nodeComposer.rememberedValue() != currentCompositeKeyHash
      ) {
        ComposeNodeHelper.applyCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, function2)
      }
      // The modifier is set after the measure policy and locals, completing the node's setup
      // before its text child is declared.
      Updater.set_impl_2(nodeComposer, materializeModifier, ComposeUiNode.Companion.getSetModifier())
      val columnScopeInstance = ColumnScopeInstance.INSTANCE
      val text = barInfoModel.getText()
      val fontSize = 12
      val body1 = robotoCondensedTypography.getBody1()
      TextKt.Text__4IGK_g(
        text,
        Modifier,
        MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.`$stable`).getOnPrimary_0d7_KjU(),
        TextUnitKt.getSp(fontSize),
        null,
        if (selectedIndexState.getIntValue() == selectedIndex) {
          FontWeight.Companion.getBold()
        } else {
          FontWeight.Companion.getMedium()
        },
        null,
        0L,
        null,
        TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()),
        0L,
        0,
        false,
        0,
        0,
        null,
        body1,
        composer,
        3120,
        0,
        64_976,
      )
      // When the tracker value changed while the children were built, sideEffect is registered to
      // run after this composition is applied.
      if (endConstraintLayout(composer, scope) != trackerGroup) {
        EffectsKt.SideEffect(sideEffect, composer, 6)
      }
      // Ends the trace event only when tracing is active, matching the conditional start.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
