/*
 * Composes a call-to-action block as a nested constraint layout holding a title, a subtitle and an
 * icon, each tagged with a layout id and measured by a Measurer2 against a remembered constraint
 * set. The block itself is placed in the enclosing ConstraintLayoutScope through a new reference
 * and a constrain block that depends on the padding. The measurer, inner scope, toggle state,
 * constraint set and recompose state are read from the composer's remembered slots and passed to
 * SwitchCtaMeasurePolicy, SwitchCtaToggle and SwitchCtaDesignInfo. After the children are
 * declared, the outer scope's helpers hash is compared with the one taken at the start.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.h_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer2
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.endGroupsAndGetHelpersHashCode
import es.zenritec.airquality.presentation.composable.readDensity
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.core.presentation.model.IconTypeDisplayModel

@Suppress("UNCHECKED_CAST")
@Composable
internal fun SwitchCtaLayout(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    verticalPadding: Dp,
    icon: IconTypeDisplayModel.IconDrawable,
    isSelected: Boolean,
    backgroundColor: Color,
    contentColor: Color,
    borderColor: Color,
    onClick: () -> Unit,
    isEnabled: Boolean,
    iconTint: Color,
    title: String,
    titleStyle: TextStyle,
    subtitle: String,
    subtitleStyle: TextStyle
) {
    val composer = currentComposer
    contentTracker.value = Unit
    // Taken before any child is declared, so the comparison after MultiMeasureLayout shows whether
    // composing this body changed the helpers in scope.
    val helpersHashCode = resetConstraintLayout(scope, composer, 1766447337)
    val nonInlineExtension = scope.createRef()
    // defaultMinSize comes before padding, so the minimum height covers the padded box: with a
    // 48dp minimum and 8dp padding, the content gets at least 32dp.
    val paddedModifier = Modifier
        .defaultMinSize(minHeight = dimensionResource(id = R.dimen.min_default_cta_size))
        .padding(
            vertical = verticalPadding
        )
    // Keyed on verticalPadding, so constrainAs gets the same lambda until the padding changes.
    val constrainBlock = remember(verticalPadding) {
        nonInlineLambda(
            verticalPadding = verticalPadding
        )
    }
    val constrainedModifier = with(scope) {
        paddedModifier.constrainAs(nonInlineExtension, constrainBlock)
    }

    // Nested constraint layout: measurer, scope, constraint set and states are kept in the slot table
    val density = readDensity(-1003410150, composer, 212064437) as Density
    // Remembered slots are read in sequence, so these reads must keep the same order and count on
    // every composition; moving or adding one would give each cast the wrong slot.
    val rememberedMeasurer = composer.rememberedValue()
    val measurer = (if (rememberedMeasurer == Composer.Empty) h_2.h(density, composer) else rememberedMeasurer) as Measurer2
    val rememberedScope = composer.rememberedValue()
    val innerScope = (if (rememberedScope == Composer.Empty) h_2.f(composer) else rememberedScope) as ConstraintLayoutScope
    // Created once as false and stored; measurement reads it, and SwitchCtaToggle flips it.
    var rememberedToggleState = composer.rememberedValue()
    if (rememberedToggleState == Composer.Empty) {
        rememberedToggleState = mutableStateOf(false)
        composer.updateRememberedValue(rememberedToggleState)
    }
    val toggleState = rememberedToggleState as MutableState<Boolean>
    val rememberedConstraintSet = composer.rememberedValue()
    val constraintSet = (if (rememberedConstraintSet == Composer.Empty) h_2.g(composer, innerScope) else rememberedConstraintSet) as ConstraintSetForInlineDsl
    val rememberedRecomposeState = composer.rememberedValue()
    val recomposeState = (if (rememberedRecomposeState == Composer.Empty) h_2.e(Unit, composer) else rememberedRecomposeState) as MutableState<Unit>

    // The policy is rebuilt when a different measurer instance arrives or when composer.changed
    // reports a change for the constant it is given; otherwise the stored policy is reused.
    val policyChanged = composer.changedInstance(measurer) or composer.changed(257)
    var rememberedPolicy = composer.rememberedValue()
    if (policyChanged || rememberedPolicy == Composer.Empty) {
        rememberedPolicy = SwitchCtaMeasurePolicy(recomposeState, measurer, constraintSet, toggleState)
        composer.updateRememberedValue(rememberedPolicy)
    }
    val measurePolicy = rememberedPolicy as MeasurePolicy

    // Stored once and never rebuilt, so it keeps the toggle state and constraint set from the
    // first composition.
    var rememberedToggle = composer.rememberedValue()
    if (rememberedToggle == Composer.Empty) {
        rememberedToggle = SwitchCtaToggle(toggleState, constraintSet)
        composer.updateRememberedValue(rememberedToggle)
    }
    val onInnerHelpersChanged = rememberedToggle as () -> Unit

    // The semantics block is recreated only when the measurer instance changes.
    val measurerChanged = composer.changedInstance(measurer)
    var rememberedDesignInfo = composer.rememberedValue()
    if (measurerChanged || rememberedDesignInfo == Composer.Empty) {
        rememberedDesignInfo = SwitchCtaDesignInfo(measurer)
        composer.updateRememberedValue(rememberedDesignInfo)
    }
    val designInfo = rememberedDesignInfo as SemanticsPropertyReceiver.() -> Unit

    // measurePolicy passes all three children to the measurer; each child carries a layoutId so
    // they can be told apart.
    MultiMeasureLayout(
        modifier = constrainedModifier.semantics(properties = designInfo),
        content = {
            // Text
            Text(
                text = title,
                style = titleStyle,
                color = contentColor,
                modifier = Modifier.layoutId(layoutId = "txtTitle"),
            )

            Text(
                text = subtitle,
                style = subtitleStyle,
                color = contentColor,
                modifier = Modifier.layoutId(layoutId = "txtSubtitle"),
            )
            // CTA Icon
            CtaIcon(
                iconDisplayModel = icon,
                color = iconTint,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.icon_sizing_21))
                    .layoutId(layoutId = "mediaContent"),
            )
        },
        measurePolicy = measurePolicy
    )
    // SideEffect runs onHelpersChanged only after the composition is applied, never while it is
    // still running.
    if (endGroupsAndGetHelpersHashCode(composer, scope) != helpersHashCode) {
        SideEffect(onHelpersChanged)
    }
}

/**
 * Width stretches between the parent's start and end, and the bottom sits verticalPadding above
 * the parent's bottom (8dp above for 8.dp padding); the top is left unlinked.
 */
private fun nonInlineLambda(
    verticalPadding: Dp
): ConstrainScope.() -> Unit = {
    width = Dimension.fillToConstraints
    linkTo(start = parent.start, end = parent.end)
    bottom.linkTo(parent.bottom, verticalPadding)
}
