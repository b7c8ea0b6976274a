package es.zenritec.weatherapp.presentation.view.splash

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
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
 * it resumes, and draws the splash body with the consent notice, the permission request, the
 * incentive and the search as the view model's state asks.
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
    val insets = WindowInsets.systemBars.asPaddingValues()
    // A launch from a widget carries the widget's location code
    val fromWidget = !(context as? Activity)?.intent?.extras?.getString("widgetLocationCode").isNullOrEmpty()
    val analyticsScreen = remember { mutableStateOf<AnalyticsAppStructure?>(null) }
    val lastScreen = remember { mutableStateOf<AnalyticsAppStructure?>(null) }
    val permissionGranted = remember { mutableStateOf(false) }

    BaseContent(
        onDestroy = {},
        onCreate = remember(viewModel, fromWidget) { SplashDismissAction(viewModel, fromWidget, false) },
        onResume = remember(viewModel, onInAppEvent, onScreenView) {
            SplashStateSync(viewModel, onInAppEvent, analyticsScreen, onScreenView, permissionGranted, lastScreen)
        }
    ) {
        val body = SplashContentLambda(
            viewModel,
            onPreloadAd,
            onScreenView,
            analyticsScreen,
            permissionGranted,
            insets.calculateTopPadding(),
            insets.calculateBottomPadding(),
            context,
            onInAppEvent,
            onTrackEvent,
            permissionGranted,
            keyboardController
        )
        body(currentComposer, 0)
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
