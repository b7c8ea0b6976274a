/*
 * Lays out a home weather box inside a constraint layout scope. Up to two full-width top CTAs are
 * stacked above a nested constraint layout that holds the weather content. Each CTA slot is filled
 * by TopCta when the model supplies its info, or otherwise by an empty Spacer bound to the same
 * reference, so later constraints always have firstCtaRef and secondCtaRef to attach to. The
 * nested layout keeps its measurer, scope, constraint set, remeasure flag, tracker, measure
 * policy, toggle and design info in remembered slots. HomeWeatherBoxInnerContent renders inside it
 * and gets the toggle for requesting remeasures.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.h_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import es.zenritec.airquality.presentation.composable.endGroupsAndGetHelpersHashCode
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.airquality.presentation.composable.startGroupsAndGetDensity
import es.zenritec.core.presentation.extensions.ScreenWidthType
import es.zenritec.coretemp.presentation.compose.component.TopCta
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import com.clima.weatherapp.R

/**
 * contentTracker, scope and onHelpersChanged tie this body to the enclosing constraint layout.
 * Most of the other values are passed through to the CTAs and to HomeWeatherBoxInnerContent.
 */
internal class HomeWeatherBoxContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val model: WeatherHomeBoxDisplayModel,
    private val onCtaClick: (String) -> Unit,
    private val onCtaEvent: (String) -> Unit,
    private val screenWidthType: ScreenWidthType,
    private val optionEnabled: Boolean,
    private val wrapModel: WrapDisplayModel,
    private val onContentAction: (String) -> Unit,
) {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        val composer = currentComposer
        contentTracker.value = Unit
        // The hash returned here is compared at the end of invoke with the one from
        // endGroupsAndGetHelpersHashCode, and a mismatch triggers onHelpersChanged.
        val helpersHashCode = resetConstraintLayout(scope, composer, -1796162495)
        val maxTabletWidth = dimensionResource(id = R.dimen.max_tablet_width)
        val smallMargin = dimensionResource(id = R.dimen.default_small_margin)
        val marginTop = dimensionResource(id = R.dimen.home_weather_margin_top)
        // Both CTA references are bound on every composition, either by a CTA or by a Spacer,
        // because the second CTA and the content are constrained against them.
        val (contentRef, firstCtaRef, secondCtaRef) = scope.createRefs()

        // First CTA, or an empty spacer taking its place
        model.pssInfo?.let { cta ->
            val modifier = Modifier.fillMaxWidth()
            // Keyed on the two dimensions, so the constraint object is rebuilt only when marginTop
            // or maxTabletWidth resolve to new values.
            val constraints =
                remember(marginTop, maxTabletWidth) {
                    HomeWeatherBoxFirstCtaConstraints(marginTop, maxTabletWidth)
                }
            val ctaModifier = with(scope) { modifier.constrainAs(firstCtaRef, constraints) }
            // Remembered per callback pair and CTA, so TopCta gets the same handler instance
            // across recompositions until one of those three changes.
            val onClick =
                remember(onCtaClick, onCtaEvent, cta) {
                    HomeWeatherBoxFirstCtaClick(cta, onCtaClick, onCtaEvent)
                }
            TopCta(ctaModifier, cta, true, onClick)
        } ?: run {
            // With no first CTA, the Spacer still claims firstCtaRef so that the second slot can
            // anchor to it.
            val constraints = remember { HomeWeatherBoxFirstCtaSpacerConstraints }
            Spacer(with(scope) { Modifier.constrainAs(firstCtaRef, constraints) })
        }

        // Second CTA, or an empty spacer taking its place
        model.secondaryCtaInfo?.let { cta ->
            val topMargin = (if (model.pssInfo == null) 0 else 8).dp
            val modifier = Modifier.fillMaxWidth()
            // topMargin is 8.dp when a first CTA is shown and 0.dp when only its spacer is, so a
            // lone second CTA gets no extra gap above it. It is part of the key, so the
            // constraints follow that switch.
            val constraints =
                remember(firstCtaRef, topMargin, marginTop, maxTabletWidth) {
                    HomeWeatherBoxSecondCtaConstraints(topMargin, marginTop, maxTabletWidth, firstCtaRef)
                }
            val ctaModifier = with(scope) { modifier.constrainAs(secondCtaRef, constraints) }
            val onClick =
                remember(onCtaClick, onCtaEvent, cta) {
                    HomeWeatherBoxSecondCtaClick(cta, onCtaClick, onCtaEvent)
                }
            TopCta(ctaModifier, cta, true, onClick)
        } ?: run {
            // The fallback spacer is also constrained against firstCtaRef, keeping the chain first
            // slot, second slot, content intact whichever slots are empty.
            val constraints =
                remember(firstCtaRef) {
                    HomeWeatherBoxSecondCtaSpacerConstraints(firstCtaRef)
                }
            Spacer(with(scope) { Modifier.constrainAs(secondCtaRef, constraints) })
        }

        // The content is constrained against secondCtaRef, which always exists because of the
        // spacer fallback, and also receives maxTabletWidth.
        val contentConstraints =
            remember(secondCtaRef, maxTabletWidth) {
                HomeWeatherBoxWeatherConstraints(secondCtaRef, maxTabletWidth)
            }
        val contentModifier = with(scope) { Modifier.constrainAs(contentRef, contentConstraints) }

        // Nested constraint layout holding the weather content
        val density = startGroupsAndGetDensity(-1003410150, composer, 212064437) as Density
        // Each rememberedValue call reads the next remembered slot, so the order must stay the
        // same on every composition. That order is measurer, scope, flag, constraint set, tracker,
        // policy, toggle, design info. An Empty result means nothing has been stored there yet.
        val storedMeasurer = composer.rememberedValue()
        val measurer =
            (if (storedMeasurer == Composer.Empty) h_2.h(density, composer) else storedMeasurer) as Measurer2
        val storedScope = composer.rememberedValue()
        val innerScope =
            (if (storedScope == Composer.Empty) h_2.f(composer) else storedScope) as ConstraintLayoutScope
        var storedRequester = composer.rememberedValue()
        // The flag starts false, and its value itself is not used. It only matters as state that
        // the measure policy reads and the toggle flips.
        if (storedRequester == Composer.Empty) {
            storedRequester = mutableStateOf(false)
            composer.updateRememberedValue(storedRequester)
        }
        val remeasureRequester = storedRequester as MutableState<Boolean>
        val storedConstraintSet = composer.rememberedValue()
        val constraintSet =
            (if (storedConstraintSet == Composer.Empty) h_2.g(composer, innerScope) else storedConstraintSet)
                as ConstraintSetForInlineDsl
        val storedTracker = composer.rememberedValue()
        val innerContentTracker =
            (if (storedTracker == Composer.Empty) h_2.e(Unit, composer) else storedTracker) as MutableState<Unit>
        // The policy is rebuilt when the measurer instance changes or changed(257) reports a
        // difference. Otherwise the stored policy is reused, so layout does not receive a new
        // policy on each recomposition.
        val policyChanged = composer.changedInstance(measurer) or composer.changed(257)
        var storedPolicy = composer.rememberedValue()
        if (policyChanged || storedPolicy == Composer.Empty) {
            storedPolicy = HomeWeatherBoxMeasurePolicy(innerContentTracker, measurer, constraintSet, remeasureRequester)
            composer.updateRememberedValue(storedPolicy)
        }
        val measurePolicy = storedPolicy as MeasurePolicy
        var storedToggle = composer.rememberedValue()
        // Created once and kept even if the measurer changes, since the toggle holds only the flag
        // and the constraint set.
        if (storedToggle == Composer.Empty) {
            storedToggle = HomeWeatherBoxToggle(remeasureRequester, constraintSet)
            composer.updateRememberedValue(storedToggle)
        }
        val toggle = storedToggle as HomeWeatherBoxToggle
        val designInfoChanged = composer.changedInstance(measurer)
        var storedDesignInfo = composer.rememberedValue()
        // Rebuilt when the measurer changes, so the semantics block always exposes the current
        // measurer.
        if (designInfoChanged || storedDesignInfo == Composer.Empty) {
            storedDesignInfo = HomeWeatherBoxDesignInfo(measurer)
            composer.updateRememberedValue(storedDesignInfo)
        }
        val layoutModifier = contentModifier.semantics(properties = storedDesignInfo as HomeWeatherBoxDesignInfo)
        // MultiMeasureLayout lets the policy measure a child more than once per pass. The content
        // lambda builds HomeWeatherBoxInnerContent and invokes it straight away.
        MultiMeasureLayout(
            layoutModifier,
            {
                HomeWeatherBoxInnerContent(
                    innerContentTracker,
                    innerScope,
                    toggle,
                    model,
                    smallMargin,
                    onCtaClick,
                    marginTop,
                    screenWidthType,
                    onCtaEvent,
                    optionEnabled,
                    wrapModel,
                    onContentAction,
                )()
            },
            measurePolicy,
        )
        // A changed hash means the helpers in the outer scope differ from the start of this body.
        // onHelpersChanged then runs as a SideEffect, after the composition is applied rather than
        // during it.
        if (endGroupsAndGetHelpersHashCode(composer, scope) != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
