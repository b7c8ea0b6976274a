/*
 * Composes a home-screen placeholder as a horizontally centered column of Spacer shapes that use
 * the shimmer modifier, two constraint-measured sub-layouts and a HomeDayResumeShimmer, with sizes
 * chosen by widthType and the paddings passed in. invoke captures the composer and opens the
 * constraint layout content through ComposableHelpers. For each sub-layout it reads remembered
 * slots for a measurer, an inner scope, a boolean flag, a constraint set and a Unit state, and
 * builds a measure policy, a toggle callback and a semantics block that share these objects. After
 * the column the group is closed, and onComposed is scheduled only when the outer scope's
 * helpersHashCode has changed.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.h_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import es.zenritec.airquality.presentation.composable.ComposableHelpers
import es.zenritec.core.presentation.extensions.ScreenWidthType
import es.zenritec.coretemp.presentation.extensions.shimmer
import es.zenritec.weatherapp.presentation.composable.home.HomeDayResumeShimmer
import com.clima.weatherapp.R

/**
 * The caller supplies readyState, scope and onComposed; compactLayout, the two paddings and
 * widthType decide every shimmer flag, size and gap below.
 */
class HomeShimmerContent(
    val readyState: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onComposed: () -> Unit,
    val compactLayout: Boolean,
    val horizontalPadding: Dp,
    val verticalPadding: Dp,
    val widthType: ScreenWidthType
) {

    /**
     * Values read from remembered slots are cast to MutableState and function types, and erasure
     * means those casts cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Captured once, so the content lambda and the calls after the Column use the same
        // composer that ComposableHelpers received at the start.
        val composer = currentComposer
        // The value is always Unit, so the state carries no data; any effect comes from the write
        // itself reaching code that reads readyState.
        readyState.value = Unit
        // Opens the content group and captures the helpers hash code before composing
        val previousHelpersHashCode = ComposableHelpers.startConstraintLayoutContent(scope, composer, -1152998294)
        // Children stack from top to bottom in the order they are declared here, so that order is
        // also the on-screen order of the placeholders.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier,
            content = {
                Spacer(
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.home_dots_shimmer_padding_top))
                        .width(width = dimensionResource(id = R.dimen.home_dots_shimmer_width))
                        .height(height = dimensionResource(id = R.dimen.home_dots_shimmer_height))
                        .clip(shape = CircleShape)
                        .shimmer(compactLayout.not(), 1)
                )
                val density = ComposableHelpers.currentDensity(-1003410150, composer, 212064437) as Density
                val measurer = composer.rememberedValue().let {
                    // Each rememberedValue call consumes the next slot of the current group, so
                    // these reads must run in the same order on every composition; adding or
                    // moving one shifts every later slot and the casts then fail. Composer.Empty
                    // marks an empty slot, which falls back to h_2.h with the density.
                    if (it === Composer.Empty) h_2.h(density, composer) else it
                } as Measurer2
                val scope = composer.rememberedValue().let {
                    // This inner scope shadows the class property for the rest of the lambda; the
                    // property is used again only after the Column.
                    if (it === Composer.Empty) h_2.f(composer) else it
                } as ConstraintLayoutScope
                var rememberedComposed = composer.rememberedValue()
                if (rememberedComposed === Composer.Empty) {
                    // Stored in its slot, so the flag survives recompositions; the measure policy
                    // and the toggle callback below receive this same instance.
                    rememberedComposed = mutableStateOf(false)
                    composer.updateRememberedValue(rememberedComposed)
                }
                val previouslyComposed = rememberedComposed as MutableState<Boolean>
                val prefill = composer.rememberedValue().let {
                    // Built from the inner scope, then shared by the measure policy and the toggle
                    // callback.
                    if (it === Composer.Empty) h_2.g(composer, scope) else it
                } as ConstraintSetForInlineDsl
                val visibilityState = composer.rememberedValue().let {
                    // Handed to both the measure policy and HomeShimmerHeaderContent.
                    if (it === Composer.Empty) h_2.e(Unit, composer) else it
                } as MutableState<Unit>
                val policyChanged = composer.changedInstance(measurer) or composer.changed(257)
                var rememberedPolicy = composer.rememberedValue()
                if (policyChanged || rememberedPolicy === Composer.Empty) {
                    // Rebuilt only when changedInstance reports a different measurer object or
                    // changed(257) reports a change; otherwise the policy in the slot is reused.
                    rememberedPolicy = HomeShimmerHeaderMeasurePolicy(
                        visibilityState,
                        measurer,
                        prefill,
                        previouslyComposed
                    )
                    composer.updateRememberedValue(rememberedPolicy)
                }
                val measurePolicy = rememberedPolicy as MeasurePolicy
                var rememberedAction = composer.rememberedValue()
                if (rememberedAction === Composer.Empty) {
                    // Created on first composition only and never replaced, so it keeps the
                    // previouslyComposed and prefill objects it was built with.
                    rememberedAction = HomeShimmerHeaderToggleAction(previouslyComposed, prefill)
                    composer.updateRememberedValue(rememberedAction)
                }
                val onAction = rememberedAction as () -> Unit
                val semanticsChanged = composer.changedInstance(measurer)
                var rememberedSemantics = composer.rememberedValue()
                if (semanticsChanged || rememberedSemantics === Composer.Empty) {
                    // Depends only on the measurer, so only a new measurer instance rebuilds it.
                    rememberedSemantics = HomeShimmerHeaderSemanticsAction(measurer)
                    composer.updateRememberedValue(rememberedSemantics)
                }
                val onSemantics = rememberedSemantics as SemanticsPropertyReceiver.() -> Unit

                MultiMeasureLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = horizontalPadding, top = verticalPadding, end = horizontalPadding)
                        .semantics(properties = onSemantics),
                    content = {
                        HomeShimmerHeaderContent(visibilityState, scope, onAction, compactLayout, horizontalPadding)()
                    },
                    measurePolicy = measurePolicy
                )
                composer.endReplaceGroup()
                Spacer(
                    modifier = Modifier
                        .padding(
                            top = when (widthType.ordinal) {
                                // Ordinals 0 and 1 reuse horizontalPadding, 2 gives 16.dp, and any
                                // later ordinal 24.dp; these cases follow ScreenWidthType's
                                // declaration order, so reordering that enum changes the gaps.
                                0, 1 -> horizontalPadding
                                2 -> 16.dp
                                else -> 24.dp
                            }
                        )
                        .width(width = dimensionResource(id = R.dimen.home_date_shimmer_width))
                        .height(height = dimensionResource(id = R.dimen.home_date_shimmer_height))
                        .clip(shape = CircleShape)
                        .shimmer(compactLayout.not(), 1)
                )
                val (weatherInfoHeight, weatherInfoPadding) = when (widthType.ordinal) {
                    // Gives height and padding as a pair: for example ordinal 2 yields the large
                    // height with 18.dp of padding on every side.
                    0, 1 -> {
                        dimensionResource(id = R.dimen.home_weather_info_height) to 12.dp
                    }
                    2 -> {
                        dimensionResource(id = R.dimen.home_weather_info_large_height) to 18.dp
                    }
                    else -> {
                        dimensionResource(id = R.dimen.home_weather_info_x_large_height) to 24.dp
                    }
                }
                Spacer(
                    modifier = ComposableHelpers.clipRoundedCorner(
                        Modifier
                            .padding(weatherInfoPadding)
                            .fillMaxWidth()
                            .height(weatherInfoHeight),
                        composer,
                        R.dimen.home_rounded_corner_shimmer,
                        6
                    ).shimmer(compactLayout.not(), 1)
                )
                Spacer(
                    modifier = Modifier
                        .padding(
                            top = when (widthType.ordinal) {
                                // Ordinals 0 and 1 add no top gap, 2 adds 8.dp, and later ordinals
                                // add 16.dp.
                                0, 1 -> 0.dp
                                2 -> 8.dp
                                else -> 16.dp
                            }
                        )
                        .width(width = dimensionResource(id = R.dimen.home_sensation_shimmer_width))
                        .height(height = dimensionResource(id = R.dimen.home_sensation_shimmer_height))
                        .clip(shape = CircleShape)
                        .shimmer(compactLayout.not(), 1)
                )
                val topWeatherMargin = dimensionResource(id = R.dimen.home_top_weather_horizontal_margins)
                val loadingDensity = ComposableHelpers.currentDensity(-1003410150, composer, 212064437) as Density
                val loadingMeasurer = composer.rememberedValue().let {
                    // A second set of slot reads, separate from the header's, so each sub-layout
                    // keeps its own measurer, flag, constraint set and state; these reads come
                    // after the header's and follow the same ordering rule.
                    if (it === Composer.Empty) h_2.h(loadingDensity, composer) else it
                } as Measurer2
                val loadingScope = composer.rememberedValue().let {
                    if (it === Composer.Empty) h_2.f(composer) else it
                } as ConstraintLayoutScope
                var rememberedLoadingComposed = composer.rememberedValue()
                if (rememberedLoadingComposed === Composer.Empty) {
                    // Shared only by the loading policy and loadingAction, not by the header
                    // objects.
                    rememberedLoadingComposed = mutableStateOf(false)
                    composer.updateRememberedValue(rememberedLoadingComposed)
                }
                val loadingComposed = rememberedLoadingComposed as MutableState<Boolean>
                val loadingPrefill = composer.rememberedValue().let {
                    if (it === Composer.Empty) h_2.g(composer, loadingScope) else it
                } as ConstraintSetForInlineDsl
                val loadingVisibility = composer.rememberedValue().let {
                    if (it === Composer.Empty) h_2.e(Unit, composer) else it
                } as MutableState<Unit>
                val loadingPolicyChanged = composer.changedInstance(loadingMeasurer) or composer.changed(257)
                var rememberedLoadingPolicy = composer.rememberedValue()
                if (loadingPolicyChanged || rememberedLoadingPolicy === Composer.Empty) {
                    // Uses the same rebuild rule as the header policy: a new loadingMeasurer
                    // instance or a change reported by changed(257).
                    rememberedLoadingPolicy = HomeShimmerLoadingPolicy(
                        loadingVisibility,
                        loadingMeasurer,
                        loadingPrefill,
                        loadingComposed
                    )
                    composer.updateRememberedValue(rememberedLoadingPolicy)
                }
                val loadingPolicy = rememberedLoadingPolicy as MeasurePolicy
                var rememberedLoadingAction = composer.rememberedValue()
                if (rememberedLoadingAction === Composer.Empty) {
                    // Created once, like the header callback, and passed to
                    // HomeShimmerLoadingContent.
                    rememberedLoadingAction = HomeShimmerLoadingToggle(loadingComposed, loadingPrefill)
                    composer.updateRememberedValue(rememberedLoadingAction)
                }
                val loadingAction = rememberedLoadingAction as () -> Unit
                val loadingSemanticsChanged = composer.changedInstance(loadingMeasurer)
                var rememberedLoadingSemantics = composer.rememberedValue()
                if (loadingSemanticsChanged || rememberedLoadingSemantics === Composer.Empty) {
                    // Rebuilt only when loadingMeasurer is a different instance.
                    rememberedLoadingSemantics = HomeShimmerLoadingSemanticsAction(loadingMeasurer)
                    composer.updateRememberedValue(rememberedLoadingSemantics)
                }
                val loadingSemantics = rememberedLoadingSemantics as SemanticsPropertyReceiver.() -> Unit

                MultiMeasureLayout(
                    modifier = Modifier
                        .padding(start = topWeatherMargin, top = verticalPadding, end = topWeatherMargin)
                        .fillMaxWidth()
                        .semantics(properties = loadingSemantics),
                    content = {
                        HomeShimmerLoadingContent(loadingVisibility, loadingScope, loadingAction, widthType, compactLayout)()
                    },
                    measurePolicy = loadingPolicy
                )
                composer.endReplaceGroup()
                val dayResumeTopPadding = when (widthType.ordinal) {
                    // The gap above the day resume grows with the ordinal: 16.dp for 0 and 1,
                    // 24.dp for 2 and 32.dp beyond.
                    0, 1 -> 16.dp
                    2 -> 24.dp
                    else -> 32.dp
                }
                HomeDayResumeShimmer(
                    Modifier
                        .padding(start = topWeatherMargin, top = dayResumeTopPadding, end = topWeatherMargin)
                        .fillMaxWidth(),
                    compactLayout,
                    widthType
                )
            }
        )
        // Runs after the whole Column; start and end group calls must balance in the same order,
        // so moving this call disturbs the composer's group structure.
        composer.endReplaceGroup()
        // Here scope is the class property, not the inner remembered scope; only a value that
        // differs from the one captured before composing schedules the callback.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            // SideEffect runs onComposed after this composition has been applied, not while it is
            // running.
            SideEffect(onComposed)
        }
    }
}
