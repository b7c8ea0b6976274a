/*
 * Emits one child of an enclosing constraint-layout scope for the POI card. That child is a nested
 * constraint-layout container built from parts kept in the composer's remembered slots across
 * recompositions: a Measurer2, a nested scope, a constraint set, a Boolean dirty flag and a Unit
 * state. The measure policy, the toggle callback and the PoiCardInfoPlaceholder content all share
 * these parts. Toggling flips the flag and marks the constraint set dirty, and the policy reads
 * that flag while measuring, so a toggle leads to a remeasure. The work is wrapped in the outer
 * scope's layout group, whose helper hash decides whether onSideEffect runs.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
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
import es.zenritec.airquality.presentation.composable.endLayoutGroup
import es.zenritec.airquality.presentation.composable.startLayoutGroup
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiTypeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel

/** Composable emitting the ConstraintLayout container for PoiCardInfo. */
internal class PoiCardInfoLayoutContent(
    private val unitState: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onSideEffect: () -> Unit,
    private val iconModel: IconDisplayModel,
    private val temperatureModel: TemperatureDisplayModel,
    private val firstSpacing: Float,
    private val firstEnabled: Boolean,
    private val secondSpacing: Float,
    private val secondEnabled: Boolean,
    private val onPoiChanged: (Any?) -> Unit,
    private val thirdSpacing: Float,
    private val poiType: WeatherPoiTypeDisplayModel,
    private val thirdEnabled: Boolean,
    private val windModel: WindDisplayModel,
) : @Composable () -> Unit {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @Composable
    override fun invoke() {
        // Remembered slots are matched by position, so the rememberedValue calls below must keep
        // this exact order and count on every composition; otherwise a later composition would
        // read the wrong slot and fail at one of the casts.
        val composer = currentComposer
        // The outer state is assigned on every composition. Any resulting invalidation depends on
        // that state's equality policy, because the value is always Unit.
        unitState.value = Unit
        // The returned hash of the scope's helpers is kept and compared with the value
        // endLayoutGroup returns at the end of this function.
        val helpersHashCode = startLayoutGroup(scope, composer, -1829242434)
        val poiRef = scope.createRef()
        // The constrain block is stored on the first composition, when the slot holds
        // Composer.Empty, and every later composition reuses that same instance.
        composer.startReplaceGroup(1849434622)
        var poiBlock = composer.rememberedValue()
        if (poiBlock == Composer.Empty) {
            poiBlock = PoiCardInfoPoiBlock
            composer.updateRememberedValue(poiBlock)
        }
        composer.endReplaceGroup()
        // Attaches poiRef and its constraints from the remembered block to this child within the
        // outer scope.
        val constrainedModifier = with(scope) {
            Modifier.constrainAs(poiRef, poiBlock as ConstrainScope.() -> Unit)
        }
        // The density read here is passed to h_2.h when the measurer slot is empty; the cast
        // throws if the value is not a Density.
        val density = consumeDensity(
            -1003410150,
            composer,
            212064437,
        ) as Density
        val rememberedMeasurer = composer.rememberedValue()
        // On the first composition the slot is empty and h_2.h supplies the value; after that the
        // remembered value is reused. In both cases it must be a Measurer2.
        val measurer = (if (rememberedMeasurer == Composer.Empty) h_2.h(density, composer) else rememberedMeasurer) as Measurer2
        val rememberedScope = composer.rememberedValue()
        val constraintLayoutScope =
            (if (rememberedScope == Composer.Empty) h_2.f(composer) else rememberedScope) as ConstraintLayoutScope
        // Created once as false and stored. The measure policy reads it and the toggle flips it,
        // so both must receive this same instance.
        var rememberedDirty = composer.rememberedValue()
        if (rememberedDirty == Composer.Empty) {
            rememberedDirty = mutableStateOf(false)
            composer.updateRememberedValue(rememberedDirty)
        }
        val forceLayoutDirty = rememberedDirty as MutableState<Boolean>
        val rememberedConstraintSet = composer.rememberedValue()
        // The constraint set comes from h_2.g only when its slot is empty. The toggle marks this
        // same object dirty, and the measure policy measures against it.
        val constraintSet = (if (rememberedConstraintSet == Composer.Empty) {
            h_2.g(composer, constraintLayoutScope)
        } else {
            rememberedConstraintSet
        }) as ConstraintSetForInlineDsl
        val rememberedUnitState = composer.rememberedValue()
        // This Unit state is shared by the measure policy, which reads it while measuring, and by
        // the placeholder content.
        val neverEqualState =
            (if (rememberedUnitState == Composer.Empty) h_2.e(Unit, composer) else rememberedUnitState) as MutableState<Unit>
        // Kotlin's Boolean or is an ordinary function, so both operands are always evaluated. This
        // means composer.changed(257) runs on every composition and keeps its slot in step, even
        // when the measurer is a new instance.
        val measurerChanged = composer.changedInstance(measurer) or composer.changed(257)
        var rememberedPolicy = composer.rememberedValue()
        // The policy is rebuilt whenever the measurer instance changes, so it never measures with
        // a stale Measurer2. Otherwise the stored policy is reused.
        if (measurerChanged || rememberedPolicy == Composer.Empty) {
            rememberedPolicy = PoiCardInfoMeasurePolicyAlt(
                neverEqualState,
                measurer,
                constraintSet,
                forceLayoutDirty,
            )
            composer.updateRememberedValue(rememberedPolicy)
        }
        val measurePolicy = rememberedPolicy as MeasurePolicy
        var rememberedToggle = composer.rememberedValue()
        // Stored only once and not keyed on the measurer. It keeps the first flag and constraint
        // set it was given, which is consistent only as long as those slots keep the same
        // instances.
        if (rememberedToggle == Composer.Empty) {
            rememberedToggle = PoiCardInfoToggleActionAlt(forceLayoutDirty, constraintSet)
            composer.updateRememberedValue(rememberedToggle)
        }
        val onToggle = rememberedToggle as () -> Unit
        val measurerInstanceChanged = composer.changedInstance(measurer)
        var rememberedDesignInfo = composer.rememberedValue()
        // Rebuilt whenever the measurer instance changes, so the semantics always expose the
        // current Measurer2 as the design info provider.
        if (measurerInstanceChanged || rememberedDesignInfo == Composer.Empty) {
            rememberedDesignInfo = PoiCardInfoDesignInfoAlt(measurer)
            composer.updateRememberedValue(rememberedDesignInfo)
        }
        // mergeDescendants = false leaves the children's semantics separate. Only the design info
        // provider property is added to this node.
        val interactiveModifier = constrainedModifier.semantics(
            mergeDescendants = false,
            properties = rememberedDesignInfo as SemanticsPropertyReceiver.() -> Unit,
        )
        // MultiMeasureLayout lets the policy measure children more than once in a single pass. It
        // is deprecated, which the DEPRECATION suppression on invoke covers.
        MultiMeasureLayout(
            modifier = interactiveModifier,
            content = PoiCardInfoPlaceholder(
                neverEqualState,
                constraintLayoutScope,
                onToggle,
                iconModel,
                temperatureModel,
                firstSpacing,
                firstEnabled,
                secondSpacing,
                secondEnabled,
                onPoiChanged,
                thirdSpacing,
                poiType,
                thirdEnabled,
                windModel,
            ),
            measurePolicy = measurePolicy,
        )
        // When the helper hash after composing differs from the hash at the start, onSideEffect is
        // scheduled through SideEffect, which runs after the composition is applied.
        if (endLayoutGroup(composer, scope) != helpersHashCode) {
            SideEffect(onSideEffect)
        }
    }
}
