/*
 * Builds one row of a constraint layout: a left icon, up to two right actions, an optional weather
 * block, a title and a subtitle. The composer runs invoke with the given ConstraintLayoutScope. It
 * creates six references and places exactly one child on each of them. Unused slots get an empty
 * Spacer, so every reference the other constraints point to still has a child. Constraint lambdas
 * and click actions are remembered and rebuilt only when their inputs change. At the end,
 * onLayoutChanged runs as a side effect if the scope's helpers hash differs from the value taken
 * before the children were declared.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.ButtonKt
import androidx.compose.material.IconButtonKt
import androidx.compose.material.InteractiveComponentSizeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.ComposeLayoutKt
import es.zenritec.core.presentation.model.PoiStyleDisplayModel
import es.zenritec.core.presentation.model.TripleIconDisplayModel
import es.zenritec.core.presentation.model.TripleIconTypeDisplayModel
import kotlin.jvm.internal.Lambda
import outlined.LayoutNodeSetup

/**
 * Composable body with two parameters (composer and changed flags) that fills a ConstraintLayout.
 * All inputs are fixed when the instance is built, so a new model or new offsets need a new
 * instance. The fields are only read during invoke, except state, which invoke writes.
 */
class TripleIconConstraintLayoutContent(
    val state: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onLayoutChanged: () -> Unit,
    val model: TripleIconDisplayModel,
    val horizontalOffset: Float,
    val verticalOffset: Float,
    val spacing: Float
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Declares the children in a fixed order: left box, first right slot, second right slot,
     * bottom slot, title, subtitle. Each remembered value sits in its own replace group so that
     * its slot stays stable across recompositions.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer reports skipping, the whole
        // body is skipped and the previous children are kept. In that case neither state nor
        // onLayoutChanged is touched.
        if( (changed and 0b0011) == 0b0010 ) {
            if( composer.skipping ) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Tracing is opened only when a trace is running, and is closed under the same check at
        // the end.
        if( ComposerKt.isTraceInProgress() ) {
            ComposerKt.traceEventStart( 1200550679, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)" )
        }
        state.value = Unit
        // Helpers hash from before this pass; a different hash at the end triggers onLayoutChanged.
        val previousHelpersHashCode = ComposeLayoutKt.startConstraintLayoutGroup( scope, composer, -700543233 )
        // The first set of references is split into four: ref1 left box, ref2 first right slot,
        // ref3 second right slot, ref4 bottom or weather slot.
        val ref0 = scope.createRefs()
        val ref1 = ref0.component1()
        val ref2 = ref0.component2()
        val ref3 = ref0.component3()
        val ref4 = ref0.component4()
        // The second set gives ref6 and ref7. ref7 holds the title and ref6 the subtitle, and most
        // other constraints are anchored on these two.
        val ref5 = scope.createRefs()
        val ref6 = ref5.component1()
        val ref7 = ref5.component2()
        // With drag enabled, the left icon sits in a centered Box with a pointer input. Without
        // drag, it sits in a centered Row whose constraints depend on the POI style.
        when ( model.isEnabledDrag ) {
            true -> {
                composer.startReplaceGroup(-700663142)
                val iconBoxAligment = Alignment.Companion.getCenter()
                val iconBoxModifier = InteractiveComponentSizeKt.minimumInteractiveComponentSize( Modifier.Companion )
                composer.startReplaceGroup(5004770)
                // The handler is rebuilt only when a different model instance arrives. Otherwise
                // the same handler object comes back from the slot table.
                val changed1 = composer.changedInstance( model )
                var rememberedValue1 = composer.rememberedValue()
                if( changed1 or (rememberedValue1 === Composer.Companion.Empty) ){
                    rememberedValue1 = TripleIconPointerHandler( model )
                    composer.updateRememberedValue( rememberedValue1 )
                }
                val dragAction = rememberedValue1 as PointerInputEventHandler
                composer.endReplaceGroup()
                // Adds the remembered handler as pointer input on top of the minimum interactive
                // size, so the box keeps a touch target even if its content is smaller.
                val pointerModifier = SuspendingPointerInputFilterKt.pointerInput( iconBoxModifier, Unit, dragAction )
                // Sets the box size from the default_xxx_large_dim dimension resource.
                val boxRightModifier = SizeKt.size_3ABfNKs( pointerModifier, PrimitiveResources_androidKt.dimensionResource( R.dimen.default_xxx_large_dim, composer, 0 ) )
                composer.startReplaceGroup(-1633490746)
                val ref6Changed = composer.changed(ref6)
                val ref7Changed = composer.changed(ref7)
                var rememberedValue2 = composer.rememberedValue()
                // The box constraints depend on the subtitle and title references. They are
                // rebuilt if either reference changes or nothing was stored yet.
                if( ref6Changed or ref7Changed or (rememberedValue2 === Composer.Companion.Empty) ){
                    rememberedValue2 = ConstrainToBottomAndTop( ref6, ref7 )
                    composer.updateRememberedValue( rememberedValue2 )
                }
                val bridgedFunction2 = rememberedValue2 as Function1<ConstrainScope, Unit>
                composer.endReplaceGroup()
                // Places the draggable box as ref1 using the constraint lambda built from ref6 and
                // ref7.
                val baseModifierC1 = scope.constrainAs( boxRightModifier, ref1, bridgedFunction2 )
                // Box policy with centered alignment and propagateMinConstraints set to false, so
                // the icon is centered inside the larger box.
                val rightIconTwoContentView = BoxKt.maybeCachedBoxMeasurePolicy( iconBoxAligment, false )
                val emptyCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0 )
                val emptyCompositionLocalMap2 = composer.getCurrentCompositionLocalMap()
                val emptyMaterialized2 = ComposedModifierKt.materializeModifier(composer, baseModifierC1 )
                val layoutNodeConstructorLambda2 = ComposeUiNode.Companion.getConstructor()
                // Emitting a node needs an applier. invalidApplier is called when there is none.
                if( composer.applier == null ){
                    ComposablesKt.invalidApplier()
                }
                // A reusable node is created only while the composer is inserting. Otherwise the
                // existing node at this position is reused and only updated.
                composer.startReusableNode()
                if( composer.inserting ) {
                    composer.createNode( layoutNodeConstructorLambda2 )
                }
                else {
                    composer.useNode()
                }
                val emptyConstructor2 = Updater.constructor_impl(composer )
                // Sets the measure policy and composition locals on the node. The composite key
                // hash is written only on insert or when the stored hash differs, which avoids
                // redundant updates.
                val emptySetMeasureBlock2 = LayoutNodeSetup.setMeasurePolicyAndLocals( ComposeUiNode.Companion, emptyConstructor2, rightIconTwoContentView, emptyConstructor2, emptyCompositionLocalMap2 )
                if( emptyConstructor2.inserting || emptyConstructor2.rememberedValue() != emptyCompositeKeyHash2 ) {
                    LayoutNodeSetup.setCompositeKeyHash( emptyCompositeKeyHash2, emptyConstructor2, emptyCompositeKeyHash2, emptySetMeasureBlock2 )
                }
                // The materialized modifier, which includes the constraints, size and pointer
                // input, is applied last.
                Updater.set_impl_2( emptyConstructor2, emptyMaterialized2, ComposeUiNode.Companion.getSetModifier() )
                val leftImageIcon = BoxScopeInstance.INSTANCE
                // The left icon is drawn inside the box node, before endNode closes it.
                LeftIconView( model, composer, 8 )
                composer.endNode()
                composer.endReplaceGroup()
            }
            else -> {
                composer.startReplaceGroup(-699528759)
                composer.startReplaceGroup(947266478)
                composer.endReplaceGroup()
                val rightBoxIconModifier = Modifier.Companion
                val baseModifier: Modifier
                // The POI style decides how ref1 is anchored. ManualStyle and LocationStyle both
                // build ConstrainRowToTop from ref7 only. Any other style uses
                // ConstrainRowToTopAndBottom with ref7 and ref6.
                when ( model.poiStyle ) {
                    is PoiStyleDisplayModel.ManualStyle -> {
                        // Same group keys and the same body as the LocationStyle branch, so both
                        // styles produce identical constraints for the left icon.
                        composer.startReplaceGroup(-699108709)
                        composer.startReplaceGroup(5004770)
                        val ref7Changed = composer.changed(ref7)
                        var rememberedValue3 = composer.rememberedValue()
                        if( ref7Changed or (rememberedValue3 === Composer.Companion.Empty) ){
                            rememberedValue3 = ConstrainRowToTop( ref7 )
                            composer.updateRememberedValue( rememberedValue3 )
                        }
                        val bridgedFunction3 = rememberedValue3 as Function1<ConstrainScope, Unit>
                        composer.endReplaceGroup()
                        baseModifier = scope.constrainAs( rightBoxIconModifier, ref1, bridgedFunction3 )
                        composer.endReplaceGroup()
                    }
                    is PoiStyleDisplayModel.LocationStyle -> {
                        composer.startReplaceGroup(-699108709)
                        composer.startReplaceGroup(5004770)
                        val ref7Changed = composer.changed(ref7)
                        var rememberedValue3 = composer.rememberedValue()
                        if( ref7Changed or (rememberedValue3 === Composer.Companion.Empty) ){
                            rememberedValue3 = ConstrainRowToTop( ref7 )
                            composer.updateRememberedValue( rememberedValue3 )
                        }
                        val bridgedFunction3 = rememberedValue3 as Function1<ConstrainScope, Unit>
                        composer.endReplaceGroup()
                        baseModifier = scope.constrainAs( rightBoxIconModifier, ref1, bridgedFunction3 )
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(-698812163)
                        composer.startReplaceGroup(-1633490746)
                        val ref7Changed = composer.changed(ref7)
                        val ref6Changed = composer.changed(ref6)
                        var rememberedValue3 = composer.rememberedValue()
                        // The ref7 and ref6 changes are checked together. A change in either
                        // rebuilds the lambda for the other-style case.
                        if( ref7Changed or ref6Changed or (rememberedValue3 === Composer.Companion.Empty) ){
                            rememberedValue3 = ConstrainRowToTopAndBottom( ref7, ref6 )
                            composer.updateRememberedValue( rememberedValue3 )
                        }
                        val bridgedFunction3 = rememberedValue3 as Function1<ConstrainScope, Unit>
                        composer.endReplaceGroup()
                        baseModifier = scope.constrainAs( rightBoxIconModifier, ref1, bridgedFunction3 )
                        composer.endReplaceGroup()
                    }
                }
                // The size comes from default_icon_size and is applied after the constraints, so
                // it fixes the width and height of the ref1 row.
                val finalModifier = SizeKt.size_3ABfNKs( baseModifier, PrimitiveResources_androidKt.dimensionResource( R.dimen.default_icon_size, composer, 0 ) )
                // Row policy that centers its content both horizontally and vertically.
                val leftBoxContentView1 = RowKt.rowMeasurePolicy( Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), composer, 54 )
                val emptyCompositeKeyHash1 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0 )
                val emptyCompositionLocalMap1 = composer.getCurrentCompositionLocalMap()
                val emptyMaterialized1 = ComposedModifierKt.materializeModifier(composer, finalModifier )
                val layoutNodeConstructorLambda1 = ComposeUiNode.Companion.getConstructor()
                if( composer.applier == null ){
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if( composer.inserting ) {
                    composer.createNode( layoutNodeConstructorLambda1 )
                }
                else {
                    composer.useNode()
                }
                val emptyConstructor1 = Updater.constructor_impl(composer )
                // Same node setup as the drag box: measure policy and locals first, the hash only
                // when needed, and the modifier last.
                val emptySetMeasureBlock1 = LayoutNodeSetup.setMeasurePolicyAndLocals( ComposeUiNode.Companion, emptyConstructor1, leftBoxContentView1, emptyConstructor1, emptyCompositionLocalMap1 )
                if( emptyConstructor1.inserting || emptyConstructor1.rememberedValue() != emptyCompositeKeyHash1 ) {
                    LayoutNodeSetup.setCompositeKeyHash( emptyCompositeKeyHash1, emptyConstructor1, emptyCompositeKeyHash1, emptySetMeasureBlock1 )
                }
                Updater.set_impl_2( emptyConstructor1, emptyMaterialized1, ComposeUiNode.Companion.getSetModifier() )
                val rowScopeLeft = RowScopeInstance.INSTANCE
                // The same LeftIconView call as in the drag branch, here inside the Row node.
                LeftIconView( model, composer, 8 )
                composer.endNode()
                composer.endReplaceGroup()
            }
        }
        composer.startReplaceGroup(947317774)
        // The first right slot depends on the type of rightOneIcon. Icon gives an IconButton, Text
        // gives a TextButton, and null gives a Spacer. Any other subtype throws
        // NoWhenBranchMatchedException during composition.
        val compositeModel = model.rightOneIcon
        compositeModel?.let { rightTypeOpt1 ->
            when( rightTypeOpt1 ) {
                is TripleIconTypeDisplayModel.Icon -> {
                    composer.startReplaceGroup(643618397)
                    composer.startReplaceGroup(5004770)
                    // The click action is remembered per model instance and is rebuilt only when
                    // the model changes.
                    val modelChanged = composer.changedInstance(model )
                    var rememberedValue3 = composer.rememberedValue()
                    if( modelChanged or (rememberedValue3 === Composer.Companion.Empty) ){
                        rememberedValue3 = IconClickAction( model )
                        composer.updateRememberedValue( rememberedValue3 )
                    }
                    val pressAction1 = rememberedValue3 as Function0<Unit>
                    composer.endReplaceGroup()
                    val actionCenter1 = Modifier.Companion
                    composer.startReplaceGroup(-1746271574)
                    val ref6Changed = composer.changed(ref6)
                    val ref3Changed = composer.changed(ref3)
                    val ref7Changed = composer.changed(ref7)
                    var rememberedValue4 = composer.rememberedValue()
                    // The icon constraints depend on ref6, ref3 and ref7. ref3 always has a child,
                    // either the second button or its Spacer, so this reference always resolves.
                    if( ref6Changed or ref3Changed or ref7Changed or (rememberedValue4 === Composer.Companion.Empty) ){
                        rememberedValue4 = IconConstraint( ref6, ref3, ref7 )
                        composer.updateRememberedValue( rememberedValue4 )
                    }
                    val bridgedFunction5 = rememberedValue4 as Function1<ConstrainScope, Unit>
                    composer.endReplaceGroup()
                    val modifier = scope.constrainAs( actionCenter1, ref2, bridgedFunction5 )
                    // Places the IconButton as ref2. Its content is a remembered composable lambda
                    // built from the icon type and the model.
                    IconButtonKt.IconButton(pressAction1, modifier, false, null, ComposableLambdaKt.rememberComposableLambda(-987518785, true, IconContent( rightTypeOpt1, model ), composer, 54) as Function2<Composer, Int, Unit>,composer,24576,12)
                    composer.endReplaceGroup()
                }
                is TripleIconTypeDisplayModel.Text -> {
                    composer.startReplaceGroup(643656599)
                    composer.startReplaceGroup(5004770)
                    val modelChanged = composer.changedInstance(model )
                    var rememberedValue3 = composer.rememberedValue()
                    if( modelChanged or (rememberedValue3 === Composer.Companion.Empty) ){
                        rememberedValue3 = TextClickAction( model )
                        composer.updateRememberedValue( rememberedValue3 )
                    }
                    val pressAction2 = rememberedValue3 as Function0<Unit>
                    composer.endReplaceGroup()
                    val actionCenter2 = Modifier.Companion
                    composer.startReplaceGroup(-1224400529)
                    val ref6Changed = composer.changed(ref6)
                    val ref3Changed = composer.changed(ref3)
                    // Unlike the icon case, the text button constraints also use spacing, so
                    // spacing is part of the remember key.
                    val spacingChanged = composer.changed(spacing)
                    val ref7Changed = composer.changed(ref7)
                    var rememberedValue4 = composer.rememberedValue()
                    if( ref6Changed or ref3Changed or spacingChanged or ref7Changed or (rememberedValue4 === Composer.Companion.Empty) ){
                        rememberedValue4 = TextConstraint( ref6, ref3, spacing, ref7 )
                        composer.updateRememberedValue( rememberedValue4 )
                    }
                    val bridgedFunction6 = rememberedValue4 as Function1<ConstrainScope, Unit>
                    composer.endReplaceGroup()
                    // The text button also takes ref2, so the icon and text cases fill the same
                    // slot.
                    val modifierText = scope.constrainAs( actionCenter2, ref2, bridgedFunction6 )
                    ButtonKt.TextButton(
                        pressAction2,
                        modifierText,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(-1031498103, true, TextButtonContent( rightTypeOpt1 ), composer, 54) as Function3<*, Composer, Int, Unit>,composer,805306368,508)
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(643617065)
                    composer.endReplaceGroup()
                    // Reached only for a rightOneIcon subtype that is neither Icon nor Text.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(947317347)
        // With no first right icon, an empty Spacer takes ref2. The title constraint still has a
        // ref2 child to anchor to, and it uses the same spacing-based inputs as the text case.
        compositeModel ?: run {
            val barrierModifier = Modifier.Companion
            composer.startReplaceGroup(-1224400529)
            val ref6Changed = composer.changed(ref6)
            val ref3Changed = composer.changed(ref3)
            val spacingChanged = composer.changed(spacing)
            val ref7Changed = composer.changed(ref7)
            var rememberedValue3 = composer.rememberedValue()
            if( ref6Changed or ref3Changed or spacingChanged or ref7Changed or (rememberedValue3 === Composer.Companion.Empty) ){
                // The spacer constraints take the same four inputs as TextConstraint: ref6, ref3,
                // spacing and ref7.
                rememberedValue3 = SpacerConstraintStart( ref6, ref3, spacing, ref7 )
                composer.updateRememberedValue( rememberedValue3 )
            }
            val bridgedFunction7 = rememberedValue3 as Function1<ConstrainScope, Unit>
            composer.endReplaceGroup()
            val barrierModifierTwo = scope.constrainAs( barrierModifier, ref2, bridgedFunction7 )
            SpacerKt.Spacer( barrierModifierTwo, composer, 0 )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(947403234)
        // The second right icon always becomes an IconButton at ref3. It uses RightOneIconClick
        // and RightOneIconContent, and the rightTwoIcon value is passed to the content.
        val compositeModelTwo = model.rightTwoIcon
        compositeModelTwo?.let { rightTwoIcon ->
            composer.startReplaceGroup(-1608261092)
            composer.startReplaceGroup(5004770)
            val modelChanged = composer.changedInstance(model )
            var rememberedValue6 = composer.rememberedValue()
            if( modelChanged or (rememberedValue6 === Composer.Companion.Empty) ){
                rememberedValue6 = RightOneIconClick( model )
                composer.updateRememberedValue( rememberedValue6 )
            }
            val bridgedFunction13 = rememberedValue6 as Function0<Unit>
            composer.endReplaceGroup()
            val containerTextPosition = Modifier.Companion
            composer.startReplaceGroup(-1746271574)
            val ref6Changed = composer.changed(ref6)
            val ref4Changed = composer.changed(ref4)
            val ref7Changed = composer.changed(ref7)
            var rememberedValue7 = composer.rememberedValue()
            // The constraints for ref3 depend on ref6, ref4 and ref7. ref4 always has a child from
            // the POI branch below.
            if( ref6Changed or ref4Changed or ref7Changed or (rememberedValue7 === Composer.Companion.Empty) ){
                rememberedValue7 = RightOneConstraint( ref6, ref4, ref7 )
                composer.updateRememberedValue( rememberedValue7 )
            }
            val bridgedFunction14 = rememberedValue7 as Function1<ConstrainScope, Unit>
            composer.endReplaceGroup()
            val containerModifierThree = scope.constrainAs( containerTextPosition, ref3, bridgedFunction14 )
            // The content lambda is remembered with its own key and gets both the second icon and
            // the model.
            IconButtonKt.IconButton(bridgedFunction13, containerModifierThree, false, null, ComposableLambdaKt.rememberComposableLambda(1485117094, true, RightOneIconContent( rightTwoIcon, model ),composer,54) as Function2<Composer, Int, Unit>,composer,24576,12)
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(947402779)
        // With no second right icon, a Spacer is constrained as ref3 in its place.
        compositeModelTwo ?: run {
            val barrierThreeModifier = Modifier.Companion
            composer.startReplaceGroup(-1746271574)
            val ref6Changed = composer.changed(ref6)
            val ref4Changed = composer.changed(ref4)
            val ref7Changed = composer.changed(ref7)
            var rememberedValue3 = composer.rememberedValue()
            if( ref6Changed or ref4Changed or ref7Changed or (rememberedValue3 === Composer.Companion.Empty) ){
                // The constraint inputs are the same as for the button case, ref6, ref4 and ref7,
                // so either child of ref3 is anchored to the same references.
                rememberedValue3 = RightTwoSpacerConstraint( ref6, ref4, ref7 )
                composer.updateRememberedValue( rememberedValue3 )
            }
            val bridgedFunction7 = rememberedValue3 as Function1<ConstrainScope, Unit>
            composer.endReplaceGroup()
            val barrierThreeModifierTwo = scope.constrainAs( barrierThreeModifier, ref3, bridgedFunction7 )
            SpacerKt.Spacer( barrierThreeModifierTwo, composer, 0 )
        }
        composer.endReplaceGroup()
        // The bottom slot ref4 holds a weather row only for LocationStyle with meteoData present.
        // In every other case it holds an empty Spacer.
        when ( model.poiStyle ) {
            is PoiStyleDisplayModel.LocationStyle -> {
                composer.startReplaceGroup(-692660926)
                // meteoData is read through a cast to LocationStyle. That cast holds because this
                // branch matched that type.
                val cont_1 = ( model.poiStyle as PoiStyleDisplayModel.LocationStyle ).meteoData
                composer.startReplaceGroup(947488713)
                cont_1?.let { valueMeteo ->
                    val bottomModifier = Modifier.Companion
                    composer.startReplaceGroup(-1746271574)
                    val ref6Changed = composer.changed(ref6)
                    // horizontalOffset is a key for the weather row constraint, so a new offset
                    // rebuilds it even when the references stay the same.
                    val offsetChanged = composer.changed(horizontalOffset)
                    val ref7Changed = composer.changed(ref7)
                    var rememberedValue8 = composer.rememberedValue()
                    if( ref6Changed or offsetChanged or ref7Changed or (rememberedValue8 === Composer.Companion.Empty) ){
                        rememberedValue8 = LocationSpacerConstraint( horizontalOffset, ref6, ref7 )
                        composer.updateRememberedValue( rememberedValue8 )
                    }
                    val bridgedFunction15 = rememberedValue8 as Function1<ConstrainScope, Unit>
                    composer.endReplaceGroup()
                    val modifierLayout = scope.constrainAs( bottomModifier, ref4, bridgedFunction15 )
                    val layoutActionScope = Alignment.Companion.getCenterVertically()
                    // Children of the row are separated by the default_x_small_margin dimension
                    // and centered vertically.
                    val opt = Arrangement.INSTANCE.spacedBy_0680j_4(PrimitiveResources_androidKt.dimensionResource( R.dimen.default_x_small_margin, composer, 0 ))
                    val rowMeasure = RowKt.rowMeasurePolicy(opt, layoutActionScope, composer, 48)
                    val currentHashLayout = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentLocalMapLayout = composer.getCurrentCompositionLocalMap()
                    val materializeModifier = ComposedModifierKt.materializeModifier(composer, modifierLayout)
                    val factLayout = ComposeUiNode.Companion.getConstructor()
                    if( composer.applier == null ){
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if( composer.inserting ) {
                        composer.createNode(factLayout)
                    }
                    else {
                        composer.useNode()
                    }
                    val updaterCompLayout = Updater.constructor_impl(composer)
                    val setMeasureCompLayout = LayoutNodeSetup.setMeasurePolicyAndLocals(ComposeUiNode.Companion, updaterCompLayout, rowMeasure, updaterCompLayout, currentLocalMapLayout)
                    if( updaterCompLayout.inserting || updaterCompLayout.rememberedValue() != currentHashLayout ) {
                        LayoutNodeSetup.setCompositeKeyHash(currentHashLayout, updaterCompLayout, currentHashLayout, setMeasureCompLayout)
                    }
                    Updater.set_impl_2(updaterCompLayout, materializeModifier, ComposeUiNode.Companion.getSetModifier())
                    val rowScopeInstance = RowScopeInstance.INSTANCE
                    // The second element of meteoData is cast to String and shown as text. A value
                    // of another type fails this cast at runtime.
                    val meteoText = valueMeteo.second as String
                    val meteoTheme = MaterialTheme.INSTANCE
                    val meteoThemeStable = MaterialTheme.`$stable`
                    // The text uses the theme's H3 style with its font weight replaced by Medium,
                    // colored with onPrimary.
                    val meteoStyle = meteoTheme.getTypography(composer, meteoThemeStable).getH3().copy( fontWeight = FontWeight.Medium )
                    TextKt.Text__4IGK_g(meteoText, null, meteoTheme.getColors(composer, meteoThemeStable).getOnPrimary_0d7_KjU(), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, meteoStyle, composer, 0, 0, 65530)
                    // A second node, a Box aligned to top start, is opened inside the Row to hold
                    // the animation.
                    val alignmentModifier = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false)
                    val thirdCompositeKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val thirdLocalMap = composer.getCurrentCompositionLocalMap()
                    val thirdModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion)
                    val thirdFactory = ComposeUiNode.Companion.getConstructor()
                    if( composer.applier == null ){
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if( composer.inserting ) {
                        composer.createNode(thirdFactory)
                    }
                    else {
                        composer.useNode()
                    }
                    val thirdUpdater = Updater.constructor_impl(composer)
                    val thirdSetMeasureBlock = LayoutNodeSetup.setMeasurePolicyAndLocals(ComposeUiNode.Companion, thirdUpdater, alignmentModifier, thirdUpdater, thirdLocalMap)
                    if( thirdUpdater.inserting || thirdUpdater.rememberedValue() != thirdCompositeKey ) {
                        LayoutNodeSetup.setCompositeKeyHash(thirdCompositeKey, thirdUpdater, thirdCompositeKey, thirdSetMeasureBlock)
                    }
                    Updater.set_impl_2(thirdUpdater, thirdModifier, ComposeUiNode.Companion.getSetModifier())
                    val boxScopeInstance = BoxScopeInstance.INSTANCE
                    // The third element of meteoData is cast to String and passed to
                    // LottieExternal. A value of another type fails this cast at runtime.
                    val rawUrlCompose = valueMeteo.third as String
                    // The animation is sized to default_icon_size, so it matches the left icon in
                    // the non-drag branch.
                    LottieExternal(
                        SizeKt.size_3ABfNKs( Modifier.Companion, PrimitiveResources_androidKt.dimensionResource( R.dimen.default_icon_size, composer, 0 ) ),
                        false,
                        rawUrlCompose,
                        null,
                        0,
                        composer,
                        0,
                        26
                    )
                    // Closes the inner Box node.
                    composer.endNode()
                    // Closes the Row node. The two endNode calls must follow the order in which
                    // the nodes were opened.
                    composer.endNode()
                }
                composer.endReplaceGroup()
                // LocationStyle without meteoData still fills ref4 with a Spacer, built from ref6
                // and ref7.
                cont_1 ?: run {
                    val centerModifier = Modifier.Companion
                    composer.startReplaceGroup(-1633490746)
                    val ref6Changed = composer.changed(ref6)
                    val ref7Changed = composer.changed(ref7)
                    var rememberedValue3 = composer.rememberedValue()
                    if( ref6Changed or ref7Changed or (rememberedValue3 === Composer.Companion.Empty) ){
                        rememberedValue3 = TripleIconSpacerConstraint( ref6, ref7 )
                        composer.updateRememberedValue( rememberedValue3 )
                    }
                    val bridgedFunction8 = rememberedValue3 as Function1<ConstrainScope, Unit>
                    composer.endReplaceGroup()
                    val spaceModifier = scope.constrainAs( centerModifier, ref4, bridgedFunction8 )
                    SpacerKt.Spacer( spaceModifier, composer, 0 )
                }
                composer.endReplaceGroup()
            }
            else -> {
                // Styles other than LocationStyle fill ref4 with a Spacer whose constraints depend
                // on ref6 and ref7.
                composer.startReplaceGroup(-690771972)
                val emptyBoxModifier = Modifier.Companion
                composer.startReplaceGroup(-1633490746)
                val ref6Changed = composer.changed(ref6)
                val ref7Changed = composer.changed(ref7)
                var rememberedValue3 = composer.rememberedValue()
                if( ref6Changed or ref7Changed or (rememberedValue3 === Composer.Companion.Empty) ){
                    rememberedValue3 = LayoutConstraint( ref6, ref7 )
                    composer.updateRememberedValue( rememberedValue3 )
                }
                val bridgedFunction9 = rememberedValue3 as Function1<ConstrainScope, Unit>
                composer.endReplaceGroup()
                val alignmentModifierBottom = scope.constrainAs( emptyBoxModifier, ref4, bridgedFunction9 )
                SpacerKt.Spacer( alignmentModifierBottom, composer, 0 )
                composer.endReplaceGroup()
            }
        }
        // The title uses the theme's H3 style and onPrimary color, which are read through the
        // stable marker of MaterialTheme.
        val theme = MaterialTheme.INSTANCE
        val themeStable = MaterialTheme.`$stable`
        val scopeLeft = theme.getTypography(composer, themeStable).getH3()
        val primaryLeftColor = theme.getColors(composer, themeStable).getOnPrimary_0d7_KjU()
        val containerModifierTwo = Modifier.Companion
        composer.startReplaceGroup(-1224400529)
        val titleRef2Changed = composer.changed(ref2)
        val horizontalOffsetChanged = composer.changed(horizontalOffset)
        val titleRef1Changed = composer.changed(ref1)
        val verticalOffsetChanged = composer.changed(verticalOffset)
        var rememberedValue9 = composer.rememberedValue()
        // The title constraint is rebuilt when either of ref2 or ref1 changes, or either offset
        // changes. Both neighbours always have a child, whichever branches ran above.
        if( titleRef2Changed or horizontalOffsetChanged or titleRef1Changed or verticalOffsetChanged or (rememberedValue9 === Composer.Companion.Empty) ){
            rememberedValue9 = TextConstraintOffsets( horizontalOffset, verticalOffset, ref2, ref1 )
            composer.updateRememberedValue( rememberedValue9 )
        }
        val bridgedFunction13 = rememberedValue9 as Function1<ConstrainScope, Unit>
        composer.endReplaceGroup()
        // The title is placed as ref7, which most earlier constraints refer to.
        val containerTextModifier = scope.constrainAs( containerModifierTwo, ref7, bridgedFunction13 )
        TextKt.Text__4IGK_g(model.title, containerTextModifier, primaryLeftColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, scopeLeft, composer, 0, 0, 65528)
        // A null subtitle is shown as an empty string, so ref6 still gets a Text child and the
        // constraints that point at it stay valid.
        val compositeSubtitle = model.subtitle ?: ""
        val paragraphColor = theme.getTypography(composer, themeStable).getBody1()
        val spanColor = theme.getColors(composer, themeStable).getOnSurface_0d7_KjU()
        val subtitleLineModifier = Modifier.Companion
        composer.startReplaceGroup(5004770)
        val subtitleRef7Changed = composer.changed(ref7)
        var rememberedValue10 = composer.rememberedValue()
        if( subtitleRef7Changed or (rememberedValue10 === Composer.Companion.Empty) ){
            // The subtitle is anchored only to the title reference ref7.
            rememberedValue10 = SubtitleConstraint( ref7 )
            composer.updateRememberedValue( rememberedValue10 )
        }
        val bridgedFunction1011 = rememberedValue10 as Function1<ConstrainScope, Unit>
        composer.endReplaceGroup()
        // The subtitle is placed as ref6 using Body1 style and onSurface color.
        val spaceModifierText = scope.constrainAs( subtitleLineModifier, ref6, bridgedFunction1011 )
        TextKt.Text__4IGK_g(compositeSubtitle, spaceModifierText, spanColor, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, paragraphColor, composer, 0, 0, 65528)
        // Closes a replace group that is not opened anywhere inside invoke. Adding or removing a
        // group before this call would leave the composer unbalanced.
        composer.endReplaceGroup()
        // A changed helpers hash means the constraint helpers changed during this pass.
        // onLayoutChanged is then scheduled as a SideEffect, which runs after the composition is
        // applied.
        if( scope.helpersHashCode != previousHelpersHashCode ) {
            EffectsKt.SideEffect( onLayoutChanged, composer, 6 )
        }
        // Closes the trace section opened at the start under the same condition.
        if( ComposerKt.isTraceInProgress() ) {
            ComposerKt.traceEventEnd()
        }
    }
}
