/*
 * Composes the children of the splash screen's ConstraintLayout: a thin guideline at the top, a
 * background, two nested constraint layouts for the bull and the title, and a logo hung below the
 * guideline. The background branch depends on whether state.value.splashType is
 * SplashType.Sponsored. A Sponsored type gets a sponsor image, or a placeholder plus a cloud
 * animation when it has no image, followed by the bull and title layouts. Any other type gets a
 * gradient box plus the cloud animation. The sponsor image callback or the placeholder's first
 * draw sets isFadingOut to true, and the children that read it through fadeOut then recompose into
 * their faded form. Positioning lambdas live in the composer's slot table and are rebuilt only
 * when a reference they capture changes. A hash of the layout's helpers is taken before and after
 * the children, and a difference schedules checkPendingSideEffect.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.h_2
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

import es.zenritec.airquality.presentation.composable.endGroupsAndGetHelpersHashCode
import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.airquality.presentation.composable.startGroupAndReadDensity
import es.zenritec.core.domain.extensions.isNotNullOrEmpty
import es.zenritec.core.presentation.composable.component.LottieInternal
import es.zenritec.core.presentation.composable.component.ServerImage
import es.zenritec.core.presentation.extensions.fadeOut
import es.zenritec.core.presentation.extensions.gradientOf
import es.zenritec.core.presentation.theme.splashGradientEnd
import es.zenritec.core.presentation.theme.splashGradientStart
import es.zenritec.coretemp.presentation.model.Flavor
import es.zenritec.coretemp.presentation.model.customview.SplashType
import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel

import kotlin.jvm.internal.Lambda

import layoutnode.applyCompositeKeyHash
import layoutnode.setMeasurePolicyAndLocals

/**
 * Two-argument composable content lambda for the splash ConstraintLayout; every constructor value
 * is state shared with the caller. constraintScope is where the refs are created, viewModel is
 * only used for its flavorProvider, state supplies splashType and is handed to both nested
 * layouts, isFadingOut is the shared fade flag, and progressStart and splashAnimationEndProgress
 * are passed unchanged to the title layout's content.
 */
class SplashScreenContentLayoutLambda(
    val completionState: MutableState<Unit>,
    val constraintScope: ConstraintLayoutScope,
    val checkPendingSideEffect: () -> Unit,
    val viewModel: SplashViewModel,
    val state: State<SplashViewModel.UiState>,
    val isFadingOut: MutableState<Boolean>,
    val progressStart: Float,
    val splashAnimationEndProgress: Float,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Emits the children in a fixed order: guideline, background group, logo group. Slot reads
     * depend on call order, so a step can't be moved or made conditional without giving it its own
     * group with a distinct key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 when the caller reports no changed input. For
        // example, changed = 6 gives 6 and 3 = 2, so if the composer also allows skipping, the
        // previous output is kept. changed = 1 gives 1, so the body runs. `and` binds tighter than
        // `==` in Kotlin, so the mask is applied before the comparison.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing is paired: the traceEventEnd at the end runs under the same
            // isTraceInProgress check.
            if (isTraceInProgress()) {
                traceEventStart(
                    1200550679,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)",
                )
            }

            // Written on every run of the body, before any child is emitted.
            completionState.value = Unit

            val content = constraintScope
            // Hash taken before the children are declared; the matching hash taken after them
            // decides at the end whether checkPendingSideEffect must run.
            val contentHashCode = resetConstraintLayout(content, composer, -1498299380)

            // createRefs hands back fresh references through destructuring; the two calls give
            // five refs in all, each used as the constrainAs target of a child.
            val (topGuideline, splashImageRef, titleRef) = content.createRefs()

            val (bullRef, titleAnimRef) = content.createRefs()

            // Invisible 1dp-tall, full-width Spacer that acts as a horizontal line the logo is
            // hung from.
            val guidelineModifier = Modifier.height(1.dp).fillMaxWidth()
            // Remember pattern used throughout: read the next slot, build the value only when the
            // slot is Composer.Empty (first composition), store it, then cast. Lambdas that
            // capture nothing but parent are built once, so constrainAs receives the same instance
            // on every recomposition.
            composer.startReplaceGroup(1849434622)
            var rememberedGuidelineConstraints = composer.rememberedValue()
            if (rememberedGuidelineConstraints === Composer.Empty) {
                rememberedGuidelineConstraints = fun ConstrainScope.() {
                    // Both edges are linked to the parent's top, so the spacer is centered on that
                    // edge and its bottom sits half a dp below the top of the layout.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.top)
                }
                composer.updateRememberedValue(rememberedGuidelineConstraints)
            }
            val guidelineConstraints = rememberedGuidelineConstraints as ConstrainScope.() -> Unit
            composer.endReplaceGroup()
            Spacer(with(content) { guidelineModifier.constrainAs(topGuideline, guidelineConstraints) }, composer, 0)

            // Background: the sponsor's image when there is one, the default clouds otherwise
            composer.startReplaceGroup(1198609068)
            // Read once here and also handed to the title layout's content, so both use the same
            // splash type during this run.
            val currentSplashType = state.value.splashType
            // The two branches use distinct group keys, so the composer replaces rather than
            // reuses their slots when splashType switches between Sponsored and another type.
            if (currentSplashType is SplashType.Sponsored) {
                composer.startReplaceGroup(31933391)
                val backgroundImage = currentSplashType.backgroundImage
                composer.startReplaceGroup(1802138300)
                // Unit when the sponsor image was emitted, null otherwise; the next group uses it
                // to decide whether the placeholder and the clouds are needed.
                val backgroundShown: Unit?
                if (backgroundImage == null) {
                    backgroundShown = null
                } else {
                    // FillBounds stretches the image over the whole area in both directions,
                    // ignoring its aspect ratio.
                    val fillBounds = ContentScale.FillBounds
                    val imageModifier = Modifier.fillMaxSize().fadeOut(isFadingOut.value)
                    composer.startReplaceGroup(1849434622)
                    var rememberedImageConstraints = composer.rememberedValue()
                    if (rememberedImageConstraints === Composer.Empty) {
                        rememberedImageConstraints = fun ConstrainScope.() {
                            top.linkTo(parent.top)
                            centerHorizontallyTo(parent)
                        }
                        composer.updateRememberedValue(rememberedImageConstraints)
                    }
                    val imageConstraints = rememberedImageConstraints as ConstrainScope.() -> Unit
                    composer.endReplaceGroup()
                    // constrainAs is an extension inside ConstraintLayoutScope, hence the
                    // with(content) wrapper around each constrained modifier.
                    val constrainedImageModifier = with(content) {
                        imageModifier.constrainAs(splashImageRef, imageConstraints)
                    }
                    // The callback ignores its argument and only starts the fade; it captures
                    // nothing but isFadingOut, a constructor value, so it is created once.
                    composer.startReplaceGroup(5004770)
                    var rememberedImageCallback = composer.rememberedValue()
                    if (rememberedImageCallback === Composer.Empty) {
                        rememberedImageCallback = { _: Any? -> isFadingOut.value = true }
                        composer.updateRememberedValue(rememberedImageCallback)
                    }
                    val imageCallback = rememberedImageCallback as (Any?) -> Unit
                    composer.endReplaceGroup()
                    // Sponsor image stretched behind the other children at splashImageRef;
                    // imageCallback, the ninth argument, is what sets isFadingOut in this case.
                    ServerImage(
                        constrainedImageModifier,
                        backgroundImage,
                        null,
                        null,
                        0.0f,
                        fillBounds,
                        null,
                        null,
                        imageCallback,
                        composer,
                        100860288,
                        216,
                    )
                    backgroundShown = Unit
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1802138357)
                // Only reached when no sponsor image was emitted. splashImageRef is still free, so
                // a 1dp placeholder takes it and keeps the references used by the layout the same.
                if (backgroundShown == null) {
                    composer.startReplaceGroup(5004770)
                    var rememberedDrawBehind = composer.rememberedValue()
                    if (rememberedDrawBehind === Composer.Empty) {
                        // Runs in the draw phase, so isFadingOut turns true when the placeholder
                        // is first drawn, not during composition.
                        rememberedDrawBehind = fun DrawScope.() {
                            isFadingOut.value = true
                        }
                        composer.updateRememberedValue(rememberedDrawBehind)
                    }
                    val onDraw = rememberedDrawBehind as DrawScope.() -> Unit
                    composer.endReplaceGroup()
                    val placeholderModifier = Modifier.drawBehind(onDraw).size(1.dp)
                    composer.startReplaceGroup(1849434622)
                    var rememberedPlaceholderConstraints = composer.rememberedValue()
                    if (rememberedPlaceholderConstraints === Composer.Empty) {
                        rememberedPlaceholderConstraints = fun ConstrainScope.() {
                            top.linkTo(parent.top)
                            centerHorizontallyTo(parent)
                        }
                        composer.updateRememberedValue(rememberedPlaceholderConstraints)
                    }
                    val placeholderConstraints = rememberedPlaceholderConstraints as ConstrainScope.() -> Unit
                    composer.endReplaceGroup()
                    Spacer(
                        with(content) { placeholderModifier.constrainAs(splashImageRef, placeholderConstraints) },
                        composer,
                        0,
                    )

                    // Row with the default clouds animation
                    val rowModifier = Modifier.fillMaxSize()
                    val centerVertically = Alignment.CenterVertically
                    // Row node emitted step by step: the row policy lays its child out from the
                    // start edge, centered vertically.
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(rowModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // invalidApplier fails when the composer has no applier, so a node is never
                    // created without a tree to attach to.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // A reusable node is created only while inserting; on recomposition the
                    // existing node is reused and just its properties are updated.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setCompositeKeyHash = setMeasurePolicyAndLocals(
                        nodeCompanion,
                        composer,
                        rowPolicy,
                        composer,
                        currentCompositionLocalMap,
                    )
                    // The composite key hash is written only on insertion or when the stored one
                    // differs, which avoids rewriting an unchanged value.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        applyCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    // The modifier was materialized against this composer before being set, so
                    // composed modifiers resolve at this position.
                    Updater<ComposeUiNode>(composer).set(materializedModifier, nodeCompanion.SetModifier)
                    // Cloud animation from the splash_clouds.json asset; the non-sponsored branch
                    // emits the same Row and animation.
                    LottieInternal(1, 432, 1, composer, null, "splash_clouds.json")
                    // Closes the node opened by startReusableNode; the Row's content must sit
                    // between the two calls.
                    composer.endNode()
                }
                composer.endReplaceGroup()

                // Bull layout, faded together with the rest of the sponsored content.
                val bullModifier = Modifier.fadeOut(isFadingOut.value).fillMaxSize()
                composer.startReplaceGroup(5004770)
                // This lambda captures titleRef, so it is rebuilt whenever composer.changed
                // reports a different titleRef, not only on first composition.
                val titleRefChanged = composer.changed(titleRef)
                var rememberedBullConstraints = composer.rememberedValue()
                if (titleRefChanged || rememberedBullConstraints === Composer.Empty) {
                    rememberedBullConstraints = fun ConstrainScope.() {
                        // Top and bottom follow the title's edges, so the bull layout spans the
                        // same vertical band as the title.
                        top.linkTo(titleRef.top)
                        bottom.linkTo(titleRef.bottom)
                    }
                    composer.updateRememberedValue(rememberedBullConstraints)
                }
                val bullConstraints = rememberedBullConstraints as ConstrainScope.() -> Unit
                composer.endReplaceGroup()
                val constrainedBullModifier = with(content) { bullModifier.constrainAs(titleAnimRef, bullConstraints) }
                // A nested ConstraintLayout follows, assembled from consecutive slots in a fixed
                // order: density, measurer, scope, remeasure flag, DSL set and content tracker.
                val density = startGroupAndReadDensity(-1003410150, composer, 212064437) as Density
                val rememberedMeasurer = composer.rememberedValue()
                val measurer = (
                    if (rememberedMeasurer === Composer.Empty) h_2.h(density, composer) else rememberedMeasurer
                    ) as Measurer2
                val rememberedScope = composer.rememberedValue()
                val scope = (
                    if (rememberedScope === Composer.Empty) h_2.f(composer) else rememberedScope
                    ) as ConstraintLayoutScope
                var rememberedRemeasureRequester = composer.rememberedValue()
                if (rememberedRemeasureRequester === Composer.Empty) {
                    // Flag shared by the measure policy and the helpers-changed callback created
                    // below.
                    rememberedRemeasureRequester = mutableStateOf(false)
                    composer.updateRememberedValue(rememberedRemeasureRequester)
                }
                val remeasureRequester = rememberedRemeasureRequester as MutableState<Boolean>
                val rememberedDsl = composer.rememberedValue()
                val dsl = (
                    if (rememberedDsl === Composer.Empty) h_2.g(composer, scope) else rememberedDsl
                    ) as ConstraintSetForInlineDsl
                var rememberedContentTracker = composer.rememberedValue()
                if (rememberedContentTracker === Composer.Empty) {
                    rememberedContentTracker = h_2.e(Unit, composer)
                }
                val contentTracker = rememberedContentTracker as MutableState<Unit>
                // `or` is used instead of `||` so that both changed calls always run. Each call
                // consumes a slot, and skipping one would shift every later slot read. The
                // constant 257 only counts as changed when its slot is new.
                val policyInvalidated = composer.changedInstance(measurer) or composer.changed(257)
                var rememberedPolicy = composer.rememberedValue()
                // The measure policy is rebuilt whenever the measurer instance differs, so it
                // never measures with a stale measurer.
                if (policyInvalidated || rememberedPolicy === Composer.Empty) {
                    rememberedPolicy =
                        `SplashScreenKt$SplashScreenContent$1$4$invoke$lambda$31$lambda$28$$inlined$ConstraintLayout$2`(
                            contentTracker,
                            measurer,
                            dsl,
                            remeasureRequester,
                        )
                    composer.updateRememberedValue(rememberedPolicy)
                }
                val policy = rememberedPolicy as MeasurePolicy
                var rememberedHelpersChanged = composer.rememberedValue()
                // The helpers-changed callback is created once and holds the remeasure flag and
                // the DSL set.
                if (rememberedHelpersChanged === Composer.Empty) {
                    rememberedHelpersChanged =
                        `SplashScreenKt$SplashScreenContent$1$4$invoke$lambda$31$lambda$28$$inlined$ConstraintLayout$3`(
                            remeasureRequester,
                            dsl,
                        )
                    composer.updateRememberedValue(rememberedHelpersChanged)
                }
                val onHelpersChanged = rememberedHelpersChanged as () -> Unit
                val measurerChanged = composer.changedInstance(measurer)
                var rememberedSemantics = composer.rememberedValue()
                // The semantics block captures the measurer, so it is rebuilt together with it.
                if (measurerChanged || rememberedSemantics === Composer.Empty) {
                    rememberedSemantics =
                        `SplashScreenKt$SplashScreenContent$1$4$invoke$lambda$31$lambda$28$$inlined$ConstraintLayout$4`(
                            measurer,
                        )
                    composer.updateRememberedValue(rememberedSemantics)
                }
                // The semantics block is attached to the constrained bull modifier, so this
                // layout's node sits at titleAnimRef. Its content lambda is remembered with
                // tracking on and receives contentTracker, scope, onHelpersChanged and state.
                MultiMeasureLayout(
                    constrainedBullModifier.semantics(properties = rememberedSemantics as SemanticsPropertyReceiver.() -> Unit),
                    rememberComposableLambda(
                        1200550679,
                        true,
                        `SplashScreenKt$SplashScreenContent$1$4$invoke$lambda$31$lambda$28$$inlined$ConstraintLayout$5`(
                            contentTracker,
                            scope,
                            onHelpersChanged,
                            state,
                        ),
                        composer,
                        54,
                    ),
                    policy,
                    composer,
                    48,
                    0,
                )
                composer.endReplaceGroup()

                // Title layout: centered in the parent and built like the bull layout, but with
                // its own measurer, scope, DSL set and flags, so the two nested layouts share no
                // measurement state.
                val titleModifier = Modifier.fadeOut(isFadingOut.value)
                composer.startReplaceGroup(1849434622)
                var rememberedTitleConstraints = composer.rememberedValue()
                if (rememberedTitleConstraints === Composer.Empty) {
                    rememberedTitleConstraints = fun ConstrainScope.() {
                        centerTo(parent)
                    }
                    composer.updateRememberedValue(rememberedTitleConstraints)
                }
                val titleConstraints = rememberedTitleConstraints as ConstrainScope.() -> Unit
                composer.endReplaceGroup()
                val constrainedTitleModifier = with(content) { titleModifier.constrainAs(titleRef, titleConstraints) }
                val titleDensity = startGroupAndReadDensity(-1003410150, composer, 212064437) as Density
                val rememberedTitleMeasurer = composer.rememberedValue()
                val titleMeasurer = (
                    if (rememberedTitleMeasurer === Composer.Empty) h_2.h(titleDensity, composer) else rememberedTitleMeasurer
                    ) as Measurer2
                val rememberedTitleScope = composer.rememberedValue()
                val titleScope = (
                    if (rememberedTitleScope === Composer.Empty) h_2.f(composer) else rememberedTitleScope
                    ) as ConstraintLayoutScope
                var rememberedTitleRemeasureRequester = composer.rememberedValue()
                if (rememberedTitleRemeasureRequester === Composer.Empty) {
                    rememberedTitleRemeasureRequester = mutableStateOf(false)
                    composer.updateRememberedValue(rememberedTitleRemeasureRequester)
                }
                val titleRemeasureRequester = rememberedTitleRemeasureRequester as MutableState<Boolean>
                val rememberedTitleDsl = composer.rememberedValue()
                val titleDsl = (
                    if (rememberedTitleDsl === Composer.Empty) h_2.g(composer, titleScope) else rememberedTitleDsl
                    ) as ConstraintSetForInlineDsl
                val rememberedTitleContentTracker = composer.rememberedValue()
                val titleContentTracker = (
                    if (rememberedTitleContentTracker === Composer.Empty) {
                        h_2.e(Unit, composer)
                    } else {
                        rememberedTitleContentTracker
                    }
                    ) as MutableState<Unit>
                // Same rebuild rule as the bull layout's policy, for the same slot-alignment
                // reason.
                val titlePolicyInvalidated = composer.changedInstance(titleMeasurer) or composer.changed(257)
                var rememberedTitlePolicy = composer.rememberedValue()
                if (titlePolicyInvalidated || rememberedTitlePolicy === Composer.Empty) {
                    rememberedTitlePolicy =
                        `SplashScreenKt$SplashScreenContent$1$4$invoke$lambda$31$lambda$28$$inlined$ConstraintLayout$7`(
                            titleContentTracker,
                            titleMeasurer,
                            titleDsl,
                            titleRemeasureRequester,
                        )
                    composer.updateRememberedValue(rememberedTitlePolicy)
                }
                val titlePolicy = rememberedTitlePolicy as MeasurePolicy
                var rememberedTitleHelpersChanged = composer.rememberedValue()
                if (rememberedTitleHelpersChanged === Composer.Empty) {
                    rememberedTitleHelpersChanged =
                        `SplashScreenKt$SplashScreenContent$1$4$invoke$lambda$31$lambda$28$$inlined$ConstraintLayout$8`(
                            titleRemeasureRequester,
                            titleDsl,
                        )
                    composer.updateRememberedValue(rememberedTitleHelpersChanged)
                }
                val onTitleHelpersChanged = rememberedTitleHelpersChanged as () -> Unit
                val titleMeasurerChanged = composer.changedInstance(titleMeasurer)
                var rememberedTitleSemantics = composer.rememberedValue()
                if (titleMeasurerChanged || rememberedTitleSemantics === Composer.Empty) {
                    rememberedTitleSemantics =
                        `SplashScreenKt$SplashScreenContent$1$4$invoke$lambda$31$lambda$28$$inlined$ConstraintLayout$9`(
                            titleMeasurer,
                        )
                    composer.updateRememberedValue(rememberedTitleSemantics)
                }
                // Semantics are attached to the title's constrained modifier, placing this
                // layout's node at titleRef.
                val titleLayoutModifier = constrainedTitleModifier.semantics(
                    properties = rememberedTitleSemantics as SemanticsPropertyReceiver.() -> Unit,
                )
                // Besides the layout plumbing, the title content receives progressStart,
                // splashAnimationEndProgress, the splash type read above, topGuideline, state and
                // the fade flag.
                MultiMeasureLayout(
                    titleLayoutModifier,
                    rememberComposableLambda(
                        1200550679,
                        true,
                        `SplashScreenKt$SplashScreenContent$1$4$invoke$lambda$31$lambda$28$$inlined$ConstraintLayout$10`(
                            titleContentTracker,
                            titleScope,
                            onTitleHelpersChanged,
                            progressStart,
                            currentSplashType,
                            topGuideline,
                            splashAnimationEndProgress,
                            state,
                            isFadingOut,
                        ),
                        composer,
                        54,
                    ),
                    titlePolicy,
                    composer,
                    48,
                    0,
                )
                composer.endReplaceGroup()
                // Closes the Sponsored group started with key 31933391.
                composer.endReplaceGroup()
            } else {
                // Non-sponsored background: a gradient from splashGradientStart to
                // splashGradientEnd that fills the layout at splashImageRef and fades with
                // isFadingOut, followed by the same cloud animation.
                composer.startReplaceGroup(41135276)
                val backgroundModifier = Modifier
                    .background(gradientOf(splashGradientStart, splashGradientEnd))
                    .fillMaxSize()
                    .fadeOut(isFadingOut.value)
                composer.startReplaceGroup(1849434622)
                var rememberedBackgroundConstraints = composer.rememberedValue()
                if (rememberedBackgroundConstraints === Composer.Empty) {
                    rememberedBackgroundConstraints = fun ConstrainScope.() {
                        top.linkTo(parent.top)
                        centerHorizontallyTo(parent)
                    }
                    composer.updateRememberedValue(rememberedBackgroundConstraints)
                }
                val backgroundConstraints = rememberedBackgroundConstraints as ConstrainScope.() -> Unit
                composer.endReplaceGroup()
                Box(with(content) { backgroundModifier.constrainAs(splashImageRef, backgroundConstraints) }, composer, 0)

                // Row with the default clouds animation
                val rowModifier = Modifier.fillMaxSize()
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val currentCompositeKeyHash = composer.compoundKeyHash
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materialize(rowModifier)
                val nodeCompanion = ComposeUiNode.Companion
                val constructor = nodeCompanion.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setCompositeKeyHash = setMeasurePolicyAndLocals(
                    nodeCompanion,
                    composer,
                    rowPolicy,
                    composer,
                    currentCompositionLocalMap,
                )
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    applyCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, nodeCompanion.SetModifier)
                LottieInternal(1, 432, 1, composer, null, "splash_clouds.json")
                composer.endNode()
                composer.endReplaceGroup()
            }
            // Closes the background group that wraps both branches.
            composer.endReplaceGroup()

            // Logo: the sponsor's when it has one, the flavor's otherwise; none for the international flavor
            composer.startReplaceGroup(1198943276)
            // Labelled run, so the sponsor-logo path can return@logo and skip the flavor logo
            // without leaving invoke.
            run logo@{
                // International flavor: no logo is emitted at all.
                if (viewModel.flavorProvider.flavor !is Flavor.International) {
                    if (state.value.splashType is SplashType.Sponsored) {
                        val splashLay2 = state.value.splashType as SplashType.Sponsored
                        // For example, Sponsored with logoUrl = null fails isNotNullOrEmpty and
                        // falls through to the flavor logo below, as does every type other than
                        // Sponsored.
                        if (splashLay2.logoUrl.isNotNullOrEmpty()) {
                            composer.startReplaceGroup(-1487255817)
                            val logoUrl = (state.value.splashType as SplashType.Sponsored).logoUrl ?: ""
                            // FillHeight scales the image to the app_logo_height dimension while
                            // keeping its aspect ratio.
                            val fillHeight = ContentScale.FillHeight
                            val logoModifier = Modifier
                                .height(dimensionResource(com.clima.weatherapp.R.dimen.app_logo_height, composer, 6))
                                .fadeOut(isFadingOut.value)
                            composer.startReplaceGroup(5004770)
                            // The constraint captures topGuideline, so it is rebuilt whenever that
                            // ref changes.
                            val guidelineChanged = composer.changed(topGuideline)
                            var rememberedLogoConstraints = composer.rememberedValue()
                            if (guidelineChanged || rememberedLogoConstraints === Composer.Empty) {
                                rememberedLogoConstraints = fun ConstrainScope.() {
                                    // Hung just below the guideline's bottom edge and centered
                                    // horizontally.
                                    top.linkTo(topGuideline.bottom)
                                    centerHorizontallyTo(parent)
                                }
                                composer.updateRememberedValue(rememberedLogoConstraints)
                            }
                            val logoConstraints = rememberedLogoConstraints as ConstrainScope.() -> Unit
                            composer.endReplaceGroup()
                            ServerImage(
                                with(content) { logoModifier.constrainAs(bullRef, logoConstraints) },
                                logoUrl,
                                null,
                                null,
                                0.0f,
                                fillHeight,
                                null,
                                null,
                                null,
                                composer,
                                196992,
                                472,
                            )
                            composer.endReplaceGroup()
                            // Leaves the run block after the sponsor group is closed; the flavor
                            // logo group is never started on this path, so the groups stay
                            // balanced.
                            return@logo
                        }
                    }
                    composer.startReplaceGroup(-1486324918)
                    // The !! makes a non-null logoId a precondition for non-international flavors;
                    // a null logoId throws here.
                    val logoId = viewModel.flavorProvider.flavor.flavorInfo.logoId!!
                    // Logo from a local resource, given the same height and position as the
                    // sponsor logo.
                    val painter = painterResource(logoId, composer, 0)
                    val logoModifier = Modifier.height(
                        dimensionResource(com.clima.weatherapp.R.dimen.app_logo_height, composer, 6),
                    )
                    composer.startReplaceGroup(5004770)
                    val guidelineChanged = composer.changed(topGuideline)
                    var rememberedLogoConstraints = composer.rememberedValue()
                    if (guidelineChanged || rememberedLogoConstraints === Composer.Empty) {
                        rememberedLogoConstraints = fun ConstrainScope.() {
                            top.linkTo(topGuideline.bottom)
                            centerHorizontallyTo(parent)
                        }
                        composer.updateRememberedValue(rememberedLogoConstraints)
                    }
                    val logoConstraints = rememberedLogoConstraints as ConstrainScope.() -> Unit
                    composer.endReplaceGroup()
                    Image(
                        painter,
                        null,
                        with(content) { logoModifier.constrainAs(bullRef, logoConstraints) },
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120,
                    )
                    composer.endReplaceGroup()
                }
            }

            // SideEffect runs checkPendingSideEffect after the composition is applied, and only
            // when the helpers hash differs from the one taken at the start.
            if (endGroupsAndGetHelpersHashCode(composer, content) != contentHashCode) {
                SideEffect(checkPendingSideEffect, composer, 6)
            }

            // Matches the traceEventStart above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
