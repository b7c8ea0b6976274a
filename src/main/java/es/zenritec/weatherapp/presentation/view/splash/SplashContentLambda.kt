/*
 * Renders the splash screen body as a composable lambda. It collects SplashViewModel.uiState with
 * lifecycle awareness and starts two launched effects: one preloads ads and is keyed on adsData,
 * the other handles screen views and is keyed on the current analytics screen. It then builds a
 * full-size constraint layout for the logo content and up to four overlays, each chosen by a
 * nullable uiState field. analyticsScreen is shared mutable state: the splash-type branch, the
 * permission overlay and the search overlay each write it during composition, and the screen
 * effect restarts whenever its value changes. Callbacks for child composables are kept in composer
 * slots and rebuilt only when their captured inputs change, so the order of remembered reads and
 * replace groups must stay the same on every composition.
 */
package es.zenritec.weatherapp.presentation.view.splash

import android.Manifest
import android.content.Context
import android.text.Spanned
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.h_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.core.text.HtmlCompat
import androidx.lifecycle.compose.a_2
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.airquality.presentation.composable.consumeDensity
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.PermissionRequestEffect
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.didomi.DidomiManager
import es.zenritec.core.presentation.extensions.getGradientBackgroundBrush
import es.zenritec.core.presentation.theme.GradientEndColor
import es.zenritec.core.presentation.theme.GradientStartColor
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.compose.component.ActionImageInfoComponent
import es.zenritec.coretemp.presentation.compose.component.CMPInfo
import es.zenritec.coretemp.presentation.compose.component.FullIncentiveComponent
import es.zenritec.coretemp.presentation.model.customview.SplashType
import es.zenritec.coretemp.presentation.model.display.common.FullScreenIncentive
import es.zenritec.filters.presentation.view.IndexedViewModelAction
import es.zenritec.pollen.presentation.IndexedViewModelCallback
import es.zenritec.search.presentation.MinimalSearchScreen
import es.zenritec.weatherapp.presentation.adapter.DispatchAction
import es.zenritec.weatherapp.presentation.composable.splash.ChangeStatusBarColor
import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel
import io.didomi.sdk.Didomi
import kotlinx.coroutines.CoroutineScope

/**
 * Body of a composable lambda, invoked by the Compose runtime with the active Composer and the
 * change flags of its caller. The constructor holds everything the body reads: the view model,
 * navigation and effect callbacks, shared MutableState holders (analyticsScreen, pendingSplash,
 * pendingAction), the insets, a Context and an optional keyboard controller. effectAction and
 * onNavigate are stored with star-projected function types and cast to concrete signatures at
 * their single use, so a callback with a mismatched signature fails only when the cast lambda is
 * invoked.
 */
internal class SplashContentLambda(
    val viewModel: SplashViewModel,
    val effectAction: Function2<*, *, *>,
    val onNavigate: Function1<*, *>,
    val analyticsScreen: MutableState<AnalyticsAppStructure?>,
    val pendingSplash: MutableState<Boolean>,
    val topPadding: Dp,
    val bottomPadding: Dp,
    val context: Context,
    val onConsentDismiss: (Any) -> Unit,
    val onSearchClick: (Any) -> Unit,
    val pendingAction: MutableState<Boolean>,
    val keyboardController: SoftwareKeyboardController?
) : Function2<Composer, Int, Unit> {
    /**
     * The unchecked casts below turn composer slot values and star-projected callbacks back into
     * their concrete types; they hold only if each slot keeps being read in the same order it was
     * written.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the caller's flags report nothing changed and the composer allows skipping, the
        // whole body is skipped and the previous output is kept, so none of the writes below run
        // on that pass.
        if ((changed and 0x0003) == 0x0002 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing is opt-in: the start and end events are each emitted only while a trace is
            // being recorded.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1626382516,
                    changed,
                    -1,
                    "es.zenritec.weatherapp.presentation.view.splash.SplashScreenContent.<anonymous>.<anonymous> (SplashScreen.kt:170)"
                )
            }

            // Uses the default lifecycle owner, minimum state and context, so the flow is
            // collected only while the lifecycle is at least STARTED and the last value is kept
            // otherwise.
            val uiState: State<SplashViewModel.UiState> =
                viewModel.uiState.collectAsStateWithLifecycle(null, null, null, composer, 0, 7)

            // animateLogo lives in its own slot, is created once as false and survives
            // recompositions; only the splash-type branch below changes it.
            composer.startReplaceGroup(1849434622)
            var rememberedLogo = composer.rememberedValue()
            if (rememberedLogo === Composer.Empty) {
                rememberedLogo = mutableStateOf(false)
                composer.updateRememberedValue(rememberedLogo)
            }
            val animateLogo = rememberedLogo as MutableState<Boolean>
            composer.endReplaceGroup()

            val adsData = uiState.value.adsData
            // The preload effect is rebuilt when uiState, effectAction or the viewModel instance
            // changes, and that lambda is also a key of the LaunchedEffect below.
            composer.startReplaceGroup(-1746271574)
            val adsEffectChanged = composer.changed(uiState) or composer.changed(effectAction) or
                composer.changedInstance(viewModel)
            var adsEffect = composer.rememberedValue()
            if (adsEffectChanged || adsEffect === Composer.Empty) {
                adsEffect = splashPreloadAdsEffect(uiState, effectAction as (AdManagerAdViewLayout, AdsParamDisplayModel) -> Unit, context)
                composer.updateRememberedValue(adsEffect)
            }
            composer.endReplaceGroup()
            // The effect restarts when adsData changes or when a new effect lambda was built
            // above, cancelling the coroutine that was already running.
            LaunchedEffect(adsData, adsEffect as suspend CoroutineScope.() -> Unit, composer, 0)

            // The analytics screen is read before this pass writes to it, so a write below
            // triggers another composition, and there the new value restarts the screen effect.
            val currentScreen = analyticsScreen.value
            composer.startReplaceGroup(-1746271574)
            val navigateChanged = composer.changed(onNavigate)
            var screenEffect = composer.rememberedValue()
            // Only a change in onNavigate rebuilds the effect; analyticsScreen and pendingSplash
            // are state holders, so the effect reads their current values rather than values
            // copied at build time.
            if (navigateChanged || screenEffect === Composer.Empty) {
                screenEffect = splashScreenViewEffect(analyticsScreen, onNavigate as (Any) -> Unit, pendingSplash)
                composer.updateRememberedValue(screenEffect)
            }
            composer.endReplaceGroup()
            LaunchedEffect(currentScreen, screenEffect as suspend CoroutineScope.() -> Unit, composer, 0)

            val splashType = uiState.value.splashType
            val hasCheckedFirstTime = viewModel.isFirstCheck

            // isFirstCheck gates this branch so the splash type is applied only on the first pass
            // that reaches it. For example, a Sponsored type with some logoId stops the logo
            // animation, reports Splash(logoId) and clears the flag. Later changes to splashType
            // then leave animateLogo and analyticsScreen alone.
            if (hasCheckedFirstTime.get()) {
                when (splashType) {
                    is SplashType.Default -> {
                        animateLogo.value = true
                        analyticsScreen.value = AnalyticsAppStructure.Splash(null)
                    }

                    is SplashType.Sponsored -> {
                        animateLogo.value = false
                        val logoSponsor = splashType.logoId
                        analyticsScreen.value = AnalyticsAppStructure.Splash(logoSponsor)
                    }
                }
                hasCheckedFirstTime.set(false)
            }

            // Dark status bar icons while a light overlay is shown in light theme
            composer.startReplaceGroup(414541484)
            // Each OR step sits in its own nested group; the three ends below close them innermost
            // first and must stay balanced with these starts.
            composer.startReplaceGroup(414541390)
            composer.startReplaceGroup(414541346)
            val searchLight = uiState.value.showSearch.isNotNull() && !isSystemInDarkTheme(composer, 0)
            composer.endReplaceGroup()
            val cmpLight = searchLight ||
                (uiState.value.cmpReady == true && !isSystemInDarkTheme(composer, 0))
            composer.endReplaceGroup()
            val darkIcons = cmpLight ||
                (uiState.value.showWarningHomeIncentive.isNotNull() && !isSystemInDarkTheme(composer, 0))
            composer.endReplaceGroup()
            ChangeStatusBarColor(Color.Transparent, darkIcons, composer, 0)

            // The gradient fills the whole screen behind the constraint layout content.
            val modifier = Modifier
                .fillMaxSize()
                .background(getGradientBackgroundBrush(GradientStartColor, GradientEndColor))

            // The layout helpers below come from consecutive composer slots, so adding or removing
            // a remembered read anywhere before them shifts every later slot.
            val density = consumeDensity(-1003410150, composer, 212064437) as Density
            val rememberedMeasurer = composer.rememberedValue()
            val measurer = (if (rememberedMeasurer === Composer.Empty) h_2.h(density, composer)
            else rememberedMeasurer) as Measurer2
            val rememberedScope = composer.rememberedValue()
            val scope = (if (rememberedScope === Composer.Empty) h_2.f(composer)
            else rememberedScope) as ConstraintLayoutScope
            var rememberedReady = composer.rememberedValue()
            if (rememberedReady === Composer.Empty) {
                rememberedReady = mutableStateOf(false)
                composer.updateRememberedValue(rememberedReady)
            }
            val constraintsReady = rememberedReady as MutableState<Boolean>
            val rememberedDsl = composer.rememberedValue()
            val constraintSet = (if (rememberedDsl === Composer.Empty) h_2.g(composer, scope)
            else rememberedDsl) as ConstraintSetForInlineDsl
            val rememberedTracker = composer.rememberedValue()
            val contentTracker = (if (rememberedTracker === Composer.Empty) h_2.e(Unit, composer)
            else rememberedTracker) as MutableState<Unit>

            // The measure policy is rebuilt when the measurer instance changes. It shares
            // contentTracker, constraintSet and constraintsReady with the content lambda and the
            // refresh callback, so measuring and content see the same state.
            val policyChanged = composer.changedInstance(measurer) or composer.changed(257)
            var rememberedPolicy = composer.rememberedValue()
            if (policyChanged || rememberedPolicy === Composer.Empty) {
                rememberedPolicy = SplashMeasurePolicy(
                    contentTracker,
                    measurer,
                    constraintSet,
                    constraintsReady
                )
                composer.updateRememberedValue(rememberedPolicy)
            }
            val measurePolicy = rememberedPolicy as MeasurePolicy

            // The refresh callback is remembered without keys; its captured constraintsReady and
            // constraintSet are themselves remembered values and stay the same for the life of
            // this slot.
            var rememberedRefresh = composer.rememberedValue()
            if (rememberedRefresh === Composer.Empty) {
                rememberedRefresh = SplashStateToggle(
                    constraintsReady,
                    constraintSet
                )
                composer.updateRememberedValue(rememberedRefresh)
            }
            val refreshConstraints = rememberedRefresh as () -> Unit

            val semanticsChanged = composer.changedInstance(measurer)
            var rememberedSemantics = composer.rememberedValue()
            if (semanticsChanged || rememberedSemantics === Composer.Empty) {
                rememberedSemantics = SplashDesignInfoSetter(measurer)
                composer.updateRememberedValue(rememberedSemantics)
            }
            // mergeDescendants is false, so children keep their own semantics nodes while the
            // setter attaches layout information from the measurer.
            val layoutModifier = modifier.semantics(
                mergeDescendants = false,
                properties = rememberedSemantics as SemanticsPropertyReceiver.() -> Unit
            )

            // rememberComposableLambda keeps one lambda instance across recompositions and swaps
            // in the new content block. That block receives the insets as raw float values taken
            // from the Dp arguments.
            MultiMeasureLayout(
                layoutModifier,
                rememberComposableLambda(
                    1200550679,
                    true,
                    SplashScreenContentLayoutLambda(
                        contentTracker,
                        scope,
                        refreshConstraints,
                        viewModel,
                        uiState,
                        animateLogo,
                        topPadding.value,
                        bottomPadding.value
                    ),
                    composer,
                    54
                ),
                measurePolicy,
                composer,
                48,
                0
            )
            composer.endReplaceGroup()

            val cmpReady = uiState.value.cmpReady
            composer.startReplaceGroup(414989977)
            // A null cmpReady shows nothing and calls nothing. False goes straight to
            // sendSessionStart. True first tags Crashlytics with the consent user ID and then
            // either shows the consent notice or starts the session.
            if (cmpReady != null) {
                composer.startReplaceGroup(414990645)
                if (cmpReady) {
                    val crashlytics: FirebaseCrashlytics = Firebase.crashlytics
                    val didomiManager: DidomiManager = viewModel.didomiContract
                    val userId = didomiManager.didomi.currentUserStatus.userId
                    // This runs during composition, so the user ID is set again on every
                    // recomposition where cmpReady is true.
                    crashlytics.setUserId(userId)
                    val didomi: Didomi = didomiManager.didomi
                    // When Didomi still needs the user's consent status, the session is flagged as
                    // started and the notice is shown instead of calling sendSessionStart.
                    if (didomi.shouldUserStatusBeCollected()) {
                        viewModel.isSessionStarted = true
                        // Compact HTML mode joins block elements with single line breaks, which
                        // keeps the translated notice text short.
                        val textCmp: Spanned = HtmlCompat.fromHtml(
                            didomi.getTranslatedText("notice.content.notice"),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                        val vendors = didomi.totalVendorCount
                        val flavor = viewModel.flavorProvider.flavor.resolve().name

                        composer.startReplaceGroup(5004770)
                        val didomiLinkChanged = composer.changedInstance(viewModel)
                        var onClickDidomiLink = composer.rememberedValue()
                        if (didomiLinkChanged || onClickDidomiLink === Composer.Empty) {
                            onClickDidomiLink = IndexedViewModelAction(viewModel, 8)
                            composer.updateRememberedValue(onClickDidomiLink)
                        }
                        composer.endReplaceGroup()

                        composer.startReplaceGroup(-1633490746)
                        val settingsChanged = composer.changedInstance(viewModel) or composer.changedInstance(context)
                        var onClickSettings = composer.rememberedValue()
                        if (settingsChanged || onClickSettings === Composer.Empty) {
                            onClickSettings = DispatchAction(12, viewModel, context)
                            composer.updateRememberedValue(onClickSettings)
                        }
                        composer.endReplaceGroup()

                        composer.startReplaceGroup(-1633490746)
                        val acceptChanged = composer.changedInstance(viewModel) or composer.changed(onConsentDismiss)
                        var onClickAccept = composer.rememberedValue()
                        if (acceptChanged || onClickAccept === Composer.Empty) {
                            // Accept and close use the same handler type and differ only in the
                            // index passed, each in its own remembered slot.
                            onClickAccept = SplashActionHandler(viewModel, onConsentDismiss, 0)
                            composer.updateRememberedValue(onClickAccept)
                        }
                        composer.endReplaceGroup()

                        composer.startReplaceGroup(-1633490746)
                        val closeChanged = composer.changedInstance(viewModel) or composer.changed(onConsentDismiss)
                        var onClickClose = composer.rememberedValue()
                        if (closeChanged || onClickClose === Composer.Empty) {
                            onClickClose = SplashActionHandler(viewModel, onConsentDismiss, 1)
                            composer.updateRememberedValue(onClickClose)
                        }
                        composer.endReplaceGroup()

                        CMPInfo(
                            textCmp,
                            vendors,
                            flavor,
                            onClickDidomiLink as () -> Unit,
                            onClickSettings as () -> Unit,
                            onClickAccept as () -> Unit,
                            onClickClose as () -> Unit,
                            composer,
                            0
                        )
                    } else {
                        // Like the Crashlytics call, sendSessionStart runs from composition, so it
                        // is called again on each recomposition that takes this branch.
                        sendSessionStart(viewModel, onConsentDismiss)
                    }
                } else {
                    sendSessionStart(viewModel, onConsentDismiss)
                }
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()

            val showRequestPermissions = uiState.value.showRequestPermissions
            composer.startReplaceGroup(415061793)
            if (showRequestPermissions != null) {
                // The permission screen is reported only when search is not also shown; the search
                // branch below then sets its own value.
                if (uiState.value.showSearch == null) {
                    analyticsScreen.value = AnalyticsAppStructure.SplashPermission.instance
                }
                composer.startReplaceGroup(-1746271574)
                val permissionChanged = composer.changed(onSearchClick) or composer.changedInstance(viewModel)
                var dispatchPermissionAction = composer.rememberedValue()
                if (permissionChanged || dispatchPermissionAction === Composer.Empty) {
                    // Rebuilt when onSearchClick or the viewModel changes; pendingAction is passed
                    // as the state holder itself, so later writes to it are visible to the
                    // callback.
                    dispatchPermissionAction = a_2(onSearchClick, 17, viewModel, pendingAction)
                    composer.updateRememberedValue(dispatchPermissionAction)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1633490746)
                val searchClickChanged = composer.changed(onSearchClick) or composer.changedInstance(viewModel)
                var dispatchSearchClick = composer.rememberedValue()
                if (searchClickChanged || dispatchSearchClick === Composer.Empty) {
                    dispatchSearchClick = SplashActionHandler(viewModel, onSearchClick)
                    composer.updateRememberedValue(dispatchSearchClick)
                }
                composer.endReplaceGroup()

                ActionImageInfoComponent(
                    dispatchPermissionAction as () -> Unit,
                    dispatchSearchClick as () -> Unit,
                    composer,
                    0
                )
            }
            composer.endReplaceGroup()

            val showWarningHomeIncentive = uiState.value.showWarningHomeIncentive
            composer.startReplaceGroup(415111822)
            if (showWarningHomeIncentive != null) {
                val localContext = composer.consume(LocalContext)
                // The incentive model is built from the current LocalContext on every composition
                // and is not remembered.
                val fullScreenItem = FullScreenIncentive.TutorialNewWarnings(localContext)
                composer.startReplaceGroup(5004770)
                val closeIncentiveChanged = composer.changedInstance(viewModel)
                var onClose = composer.rememberedValue()
                if (closeIncentiveChanged || onClose === Composer.Empty) {
                    // The bound reference is remembered against the viewModel instance, so the
                    // close callback keeps the same identity across recompositions.
                    onClose = viewModel::onCloseIncentive
                    composer.updateRememberedValue(onClose)
                }
                composer.endReplaceGroup()
                FullIncentiveComponent(fullScreenItem, onClose as () -> Unit, composer, 8)
            }
            composer.endReplaceGroup()

            val showSearch = uiState.value.showSearch
            composer.startReplaceGroup(415123248)
            if (showSearch != null) {
                // The permission write is skipped while search is shown, so when both overlays are
                // present the search screen is the one reported. It also replaces the Splash value set above.
                analyticsScreen.value = AnalyticsAppStructure.SplashSearch.instance
                composer.startReplaceGroup(5004770)
                val cancelChanged = composer.changedInstance(viewModel)
                var onClickCancel = composer.rememberedValue()
                if (cancelChanged || onClickCancel === Composer.Empty) {
                    onClickCancel = viewModel::openSettings
                    composer.updateRememberedValue(onClickCancel)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1633490746)
                val dimmedChanged = composer.changed(keyboardController) or composer.changedInstance(viewModel)
                var onDimmedLayerClick = composer.rememberedValue()
                if (dimmedChanged || onDimmedLayerClick === Composer.Empty) {
                    // The dimmed-layer callback captures the nullable keyboard controller and is
                    // rebuilt when the controller instance changes.
                    onDimmedLayerClick = DispatchAction(13, keyboardController, viewModel)
                    composer.updateRememberedValue(onDimmedLayerClick)
                }
                composer.endReplaceGroup()

                // onSearchClick goes to the search screen as given, without being wrapped or
                // remembered here, and two optional arguments are left null.
                MinimalSearchScreen(
                    onClickCancel as () -> Unit,
                    onDimmedLayerClick as () -> Unit,
                    null,
                    onSearchClick,
                    null,
                    composer,
                    0
                )
            }
            composer.endReplaceGroup()

            // Requests both fine and coarse location whenever requestPermissions is non-null, and
            // the result map of permission to granted flag goes to the view model callback.
            if (uiState.value.requestPermissions != null) {
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                composer.startReplaceGroup(5004770)
                val resultChanged = composer.changedInstance(viewModel)
                var onResult = composer.rememberedValue()
                if (resultChanged || onResult === Composer.Empty) {
                    onResult = IndexedViewModelCallback(viewModel, 23)
                    composer.updateRememberedValue(onResult)
                }
                composer.endReplaceGroup()
                PermissionRequestEffect(permissions, onResult as (Map<String, Boolean>) -> Unit, composer, 0)
            }
            // Closes the trace section opened at the start of the body, and only when tracing is
            // active at this point.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
