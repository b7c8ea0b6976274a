package es.zenritec.weatherapp.presentation.view.splash

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.presentation.composable.PermissionRequestEffect
import es.zenritec.core.presentation.composable.component.ServerImage
import es.zenritec.core.presentation.extensions.getGradientBackgroundBrush
import es.zenritec.core.presentation.theme.GradientEndColor
import es.zenritec.core.presentation.theme.GradientStartColor
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.ActionImageInfoComponent
import es.zenritec.coretemp.presentation.compose.component.CMPInfo
import es.zenritec.coretemp.presentation.compose.component.FullIncentiveComponent
import es.zenritec.coretemp.presentation.model.customview.SplashType
import es.zenritec.coretemp.presentation.model.display.common.FullScreenIncentive
import es.zenritec.search.presentation.MinimalSearchScreen
import es.zenritec.weatherapp.presentation.composable.splash.ChangeStatusBarColor
import kotlinx.coroutines.flow.update
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.composable.component.BaseContent
import es.zenritec.coretemp.presentation.ads.PreloadAd
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel
import es.zenritec.weatherapp.presentation.viewmodel.getNotificationTokenRoutine
import kotlinx.coroutines.CoroutineScope

/**
 * The launcher's screen. The three event callbacks send, in this order, in-app (AppsFlyer) events,
 * screen views and tracked clicks; the last one receives each ad layout preloaded for the home.
 */
@Composable
fun SplashScreen(
    onInAppEvent: (Any) -> Unit,
    onScreenView: (Any) -> Unit,
    onTrackEvent: (Any) -> Unit,
    onPreloadAd: (AdManagerAdViewLayout, AdsParamDisplayModel) -> Unit,
    viewModel: SplashViewModel
) {
    SplashScreenContent(onInAppEvent, onScreenView, onTrackEvent, onPreloadAd, viewModel)
}

/**
 * Starts the splash checks when the screen starts, reports the screen and the consent state when
 * it resumes, and draws the splash: its background and logo (or the sponsor's), with the consent
 * notice, the location request, the warnings incentive and the search over it as the view model's
 * state asks.
 */
@Composable
fun SplashScreenContent(
    onInAppEvent: (Any) -> Unit,
    onScreenView: (Any) -> Unit,
    onTrackEvent: (Any) -> Unit,
    onPreloadAd: (AdManagerAdViewLayout, AdsParamDisplayModel) -> Unit,
    viewModel: SplashViewModel
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // A launch from a widget carries the widget's location code
    val fromWidget = !(context as? Activity)?.intent?.extras?.getString("widgetLocationCode").isNullOrEmpty()
    val analyticsScreen = remember { mutableStateOf<AnalyticsAppStructure?>(null) }
    val lastScreen = remember { mutableStateOf<AnalyticsAppStructure?>(null) }
    val permissionGranted = remember { mutableStateOf(false) }
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    val startChecks = remember(viewModel, fromWidget) { SplashDismissAction(viewModel, fromWidget, false) }
    val syncState = remember(viewModel, onInAppEvent, onScreenView) {
        SplashStateSync(viewModel, onInAppEvent, analyticsScreen, onScreenView, permissionGranted, lastScreen)
    }

    BaseContent(
        onDestroy = {},
        onCreate = { startChecks.invoke() },
        onResume = { syncState.invoke() }
    ) {
        // The ads of the home are preloaded as soon as the splash knows them
        LaunchedEffect(uiState.value.adsData, block = splashPreloadAdsEffect(uiState, onPreloadAd, context))
        LaunchedEffect(analyticsScreen.value, block = splashScreenViewEffect(analyticsScreen, onScreenView, permissionGranted))

        val splashType = uiState.value.splashType
        // The splash type is reported once
        if (viewModel.isFirstCheck.getAndSet(false)) {
            analyticsScreen.value = AnalyticsAppStructure.Splash((splashType as? SplashType.Sponsored)?.logoId)
        }
        val darkTheme = isSystemInDarkTheme()
        val darkIcons = !darkTheme && (uiState.value.showSearch != null || uiState.value.cmpReady == true ||
            uiState.value.showWarningHomeIncentive != null)
        ChangeStatusBarColor(Color.Transparent, darkIcons)

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(getGradientBackgroundBrush(GradientStartColor, GradientEndColor))
                .padding(WindowInsets.systemBars.asPaddingValues()),
            contentAlignment = Alignment.Center
        ) {
            if (splashType is SplashType.Sponsored) {
                splashType.backgroundImage?.let { ServerImage(Modifier.fillMaxSize(), it) }
            }
            val sponsorLogo = (splashType as? SplashType.Sponsored)?.logoUrl
            if (!sponsorLogo.isNullOrEmpty()) {
                ServerImage(Modifier.height(dimensionResource(R.dimen.app_logo_height)), sponsorLogo, contentScale = ContentScale.Fit)
            } else {
                val flavorInfo = viewModel.flavorProvider.getFlavor().flavorInfo
                (flavorInfo.logoWhite ?: flavorInfo.logo)?.let { logo ->
                    Image(
                        painter = painterResource(logo),
                        contentDescription = flavorInfo.appName,
                        modifier = Modifier.height(dimensionResource(R.dimen.app_logo_height))
                    )
                }
            }
        }

        // Consent: the notice when Didomi asks for it, otherwise the session starts at once
        uiState.value.cmpReady?.let { cmpReady ->
            val didomi = viewModel.didomiContract.didomi
            if (cmpReady && didomi.shouldUserStatusBeCollected()) {
                Firebase.crashlytics.setUserId(didomi.currentUserStatus.userId)
                viewModel.isSessionStarted = true
                CMPInfo(
                    HtmlCompat.fromHtml(didomi.getTranslatedText("notice.content.notice"), HtmlCompat.FROM_HTML_MODE_COMPACT),
                    didomi.totalVendorCount,
                    viewModel.flavorProvider.getFlavor().flavorInfo.name,
                    { viewModel.openPrivacyPolicy() },
                    { (context as? FragmentActivity)?.let { didomi.showPreferences(it) } },
                    SplashActionHandler(viewModel, onInAppEvent, 0),
                    SplashActionHandler(viewModel, onInAppEvent, 1)
                )
            } else {
                sendSessionStart(viewModel, onInAppEvent)
            }
        }

        // No location and no place chosen: allow the location or search a place
        if (uiState.value.showRequestPermissions != null) {
            analyticsScreen.value = AnalyticsAppStructure.SplashPermission
            ActionImageInfoComponent(
                {
                    permissionGranted.value = true
                    onTrackEvent(
                        EventTrackDisplayModel(
                            "click", "allow", "allow_button", "location_permission",
                            interactionActionDetail = "allow_button_allow"
                        )
                    )
                    viewModel.uiStateFlow.update { it.copy(requestPermissions = Unit) }
                },
                SplashActionHandler(viewModel, onTrackEvent)
            )
        }

        if (uiState.value.showWarningHomeIncentive != null) {
            FullIncentiveComponent(FullScreenIncentive.TutorialNewWarnings(context), viewModel::onCloseIncentive)
        }

        if (uiState.value.showSearch != null) {
            analyticsScreen.value = AnalyticsAppStructure.SplashSearch
            MinimalSearchScreen(
                viewModel::openSettings,
                {
                    keyboardController?.hide()
                    viewModel.openSettings()
                },
                onPoiSelected = { event -> onTrackEvent(event) }
            )
        }

        if (uiState.value.requestPermissions != null) {
            PermissionRequestEffect(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                // The permission answer starts the location once, then the settings follow
                if (!viewModel.isReady) {
                    viewModel.isReady = true
                    viewModel.checkSendPermissionsLog()
                    if (!viewModel.isInitialized) viewModel.checkGeoLocation()
                }
                viewModel.onRequestResponseReceived()
            }
        }
    }
}

/**
 * The consent step is over (accepted, not needed, or the user subscribes): the session starts,
 * the push token is fetched and the splash goes on to the settings once the location allows it.
 */
fun sendSessionStart(viewModel: SplashViewModel, callback: Function1<*, *>?) {
    if (viewModel.isSessionStarted && viewModel.uiState.value.cmpReady == null) return
    viewModel.isSessionStarted = true
    viewModel.uiStateFlow.value = viewModel.uiState.value.copy(cmpReady = null)
    viewModel.markSplashTime(false)
    viewModel.getNotificationTokenRoutine()
    viewModel.onRequestResponseReceived()
}

/**
 * Each ad of the splash's ad state gets a layout, kept for the home to show, and is handed to the
 * activity's callback, which listens to its loading.
 */
internal fun splashPreloadAdsEffect(
    uiState: State<SplashViewModel.UiState>,
    onPreloadAd: (AdManagerAdViewLayout, AdsParamDisplayModel) -> Unit,
    context: Context
): suspend CoroutineScope.() -> Unit = {
    uiState.value.adsData?.first?.forEach { model ->
        val layout = AdManagerAdViewLayout(context)
        PreloadAd.preloadedAds.add(layout)
        onPreloadAd(layout, model)
    }
}

/**
 * Reports the screen shown; the permission screen is not reported again once it was allowed.
 */
internal fun splashScreenViewEffect(
    analyticsScreen: MutableState<AnalyticsAppStructure?>,
    onScreenView: (Any) -> Unit,
    permissionGranted: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    analyticsScreen.value?.let { screen ->
        if (!permissionGranted.value || screen !is AnalyticsAppStructure.SplashPermission) {
            onScreenView(screen)
        }
    }
}
