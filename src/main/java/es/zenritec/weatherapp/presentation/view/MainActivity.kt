/*
 * Hosts the tabbed main screen: a ViewPager of NavigationFragment pages keyed by position, a
 * bottom navigation bar, a Compose shimmer loader, and overlay views for feedback, info and
 * incentives. Incoming intents from notifications, shortcuts, web links, deeplinks and widget taps
 * are parsed in handleIntentBundle and routed through showPoiInfo. showPoiInfo either selects a
 * tab at once or parks a (key, uri) pair in pendingNavigation, which a page later takes with
 * consumePendingNavigation. selectTab records visited tabs in viewModel.pendingMenuItems, and
 * handleBackPress unwinds that history before finishing. showLoader, hideLoader and dismissLoader
 * share one main-thread Handler and one pending Runnable, and loaderShownAt sets a minimum display
 * time; the generic listener overrides at the end forward to these methods.
 */
package es.zenritec.weatherapp.presentation.view

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.huawei.hms.iap.Iap
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.ads.interactor.InterstitialInteractorContract
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.core.presentation.extensions.openNotificationSettings
import es.zenritec.core.presentation.extensions.openSettings
import es.zenritec.core.presentation.extensions.showDialog
import es.zenritec.core.presentation.listener.MainBillingListener
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.AnalyticsHelper
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.EventType
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.extensions.doOnResumed
import es.zenritec.coretemp.presentation.extensions.isVisible
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.observeFlow
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.extensions.removeLast
import es.zenritec.coretemp.presentation.extensions.removeObserversFromList
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.helpers.AnimationHandler
import es.zenritec.coretemp.presentation.helpers.PermissionRequester
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.customview.ActionImageInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.BottomInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.DialogInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.FeedbackDisplayModel
import es.zenritec.coretemp.presentation.model.customview.FeedbackType
import es.zenritec.coretemp.presentation.model.display.common.DefaultDialogDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.DefaultIncentive
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseActivity
import es.zenritec.coretemp.presentation.view.BaseFragment
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.coretemp.presentation.view.NavigationFragment
import es.zenritec.coretemp.presentation.view.customview.DialogSequenceHandler
import es.zenritec.coretemp.presentation.view.customview.FullScreenIncentiveHandler
import es.zenritec.coretemp.presentation.view.feature.rating.RatingBottomSheetDialog
import es.zenritec.weatherapp.databinding.ActivityMainBinding
import es.zenritec.weatherapp.databinding.HomePagerFragmentBinding
import es.zenritec.weatherapp.presentation.view.pager.HomePagerFragment
import es.zenritec.weatherapp.presentation.view.pager.HomePagerFragments
import es.zenritec.weatherapp.presentation.view.shimmer.HomeShimmer
import es.zenritec.weatherapp.presentation.view.widget.WidgetHelper
import es.zenritec.weatherapp.presentation.viewmodel.MainViewModel
import org.norvevik.g.utils.GlobalEnvSetting
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

/**
 * The main activity of the application.
 *
 * This activity is responsible for displaying the main app interface and handling navigation.
 * It also manages the bottom navigation bar, ads, billing, and other core app functionalities.
 *
 * @constructor Creates a MainActivity.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity :
    Hilt_MainActivity<MainViewModel, ActivityMainBinding>(),
    MainListener,
    MainBillingListener {
    /**
     * Keyed by ViewPager position, the same index used for mainPager.currentItem and selectTab.
     * Position 2 is treated as the home tab throughout this class. LinkedHashMap keeps insertion
     * order.
     */
    val navigationFragments =
        LinkedHashMap<Int, NavigationFragment>()
    /**
     * Set by requestClearBackStack and read once by clearBackStackIfNeeded, which always resets it
     * to false.
     */
    private var clearBackStackPending = false
    /**
     * Main-looper handler for delayed loader work. setupLoaderHandler replaces it, and drops it
     * only when a runnable was pending.
     */
    private var handler: Handler? = null
    /**
     * The single delayed loader action, either showing the shimmer or dismissing it. Posting a new
     * one first cancels the previous one, so at most one is queued.
     */
    private var pendingRunnable: Runnable? = null
    /**
     * Wall-clock millis at which the delayed shimmer actually appeared. It stays null when the
     * loader was shown immediately, so hideLoader then dismisses without waiting.
     */
    private var loaderShownAt: Long? = null
    /**
     * Its meaning depends on the API level that saved it: systemBarsBehavior on API 30 and above,
     * the deprecated systemUiVisibility flags below. restoreSystemBars writes it back the same
     * way.
     */
    private var savedSystemBars: Int? = null
    /**
     * A route waiting for a page. The first value is the key that consumePendingNavigation
     * compares with its argument, and the second is the full climaweather uri.
     */
    private var pendingNavigation: Pair<Int, String>? = null
    /**
     * Created once by showFullScreenIncentives and kept for later calls. closeIncentiveOrGoBack
     * and handleBackPress prefer its onBackAction when it is set, and onResume shows the bottom
     * bar while it exists.
     */
    internal var fullScreenIncentiveHandler: FullScreenIncentiveHandler? = null
    /**
     * The dialog sequence currently shown. showDialogSequence replaces it after dismissing the old
     * dialog, and onDestroy dismisses its dialog.
     */
    var dialogSequenceHandler: DialogSequenceHandler? = null
    /**
     * Built when the activity object is constructed and asked only for POST_NOTIFICATIONS.
     * requestNotificationPermission uses it only on API 33 and above.
     */
    private val permissionRequester = PermissionRequester(
        this,
        arrayOf(
            Manifest.permission.POST_NOTIFICATIONS
        )
    )

    /**
     * Injected by Hilt. onDestroy checks isInitialized before the pause call.
     */
    @Inject
    lateinit var billingProvider: BillingProvider

    @Inject
    lateinit var interstitialInteractor: InterstitialInteractorContract

    /**
     * Lets the base activity inflate ActivityMainBinding, which every binding.* access here
     * depends on.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate

    /**
     * Must run before any change to the system bars that should later be undone; showFeedback and
     * showFullScreenIncentives call it first. A null insetsController stores null, and
     * restoreSystemBars then does nothing.
     */
    fun saveSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            savedSystemBars = window.insetsController?.systemBarsBehavior
            return
        }
        @Suppress("DEPRECATION")
        savedSystemBars = window.decorView.systemUiVisibility
    }

    /**
     * Writes back only a value saved on the same API path. If nothing was saved, neither branch
     * changes the window.
     */
    fun restoreSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            savedSystemBars?.let { behavior ->
                window.insetsController?.systemBarsBehavior = behavior
            }
        } else {
            savedSystemBars?.let { visibility ->
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = visibility
            }
        }
    }

    /**
     * Acts only when the bar is GONE, so a bar that is already visible is not animated again. The
     * ViewPropertyAnimator starts on its own without start(), sliding translationY back to 0 over
     * 200 ms with the bar's own interpolator.
     */
    fun showBottomNavigation() {
        val navigation = binding.btmNavMain
        if (navigation.visibility == View.GONE) {
            val interpolator = navigation.interpolator
            navigation.makeVisible()
            navigation.animate().translationY(0f)
                .setDuration(200L)
                .setInterpolator(interpolator)
                .withStartAction {
                    navigation.makeVisible()
                }
                .withEndAction {}
        }
    }

    /**
     * Decides from the current tab's back stack. The bar hides only when that tab has a navigation
     * fragment and the previous entry is not a fragment destination whose class name contains
     * "MoreFragment"; in every other case the bar is shown and onHidden is never called.
     */
    fun hideBottomNavigation(onHidden: (() -> Unit)?) {
        val fragment = getCurrentNavigationFragment()
        var shouldHide = false
        if (fragment != null) {
            val previousDestination = fragment.findNavController()
                .previousBackStackEntry
                ?.destination as? FragmentNavigator.Destination
            // A previous entry that is not a FragmentNavigator.Destination, or no entry at all,
            // counts as not coming from More.
            val isFromMore = previousDestination?.className?.contains("MoreFragment") ?: false
            if (!isFromMore) {
                shouldHide = true
            }
        }
        if (shouldHide) {
            val navigation = binding.btmNavMain
            // The bar becomes GONE at the start of the slide and onHidden runs when the slide
            // ends. If the bar was already hidden, onHidden runs at once, so a caller always gets
            // its callback on the hide path.
            if (navigation.isVisible()) {
                val interpolator = navigation.interpolator
                navigation.animate().translationY(
                    navigation.height.toFloat()
                ).setDuration(200L)
                    .setInterpolator(interpolator)
                    .withStartAction {
                        navigation.setGone()
                    }
                    .withEndAction { onHidden?.invoke() }
                return
            }
            onHidden?.invoke()
            return
        }
        showBottomNavigation()
    }

    /**
     * Null when the current pager position has no navigation fragment registered or that fragment
     * has no first child.
     */
    override fun getCurrentFragment(): BaseFragment<*, *>? {
        return getCurrentNavigationFragment()?.firstChildFragment()
    }

    /**
     * A null duration means 200 ms. Each overlay fades only if it is visible and is set GONE when
     * its fade completes; the two overlays are handled on their own, so both can fade at the same
     * time.
     */
    fun hideErrorInfo(duration: Long?) {
        val fadeDuration = duration ?: 200L
        val infoContainer = binding.infoLayoutContainer
        if (infoContainer.isVisible()) {
            AnimationHandler.fadeOut(infoContainer, fadeDuration) { infoContainer.setGone() }
        }
        val bottomInfo = binding.bottomInfoLayout
        if (bottomInfo.isVisible()) {
            AnimationHandler.fadeOut(bottomInfo, fadeDuration) { bottomInfo.setGone() }
        }
    }

    override fun setupNavigation() {
        super.setupNavigation()
        // Resets the screen counter that the interstitial code also resets after an ad is shown.
        analyticsHelper.homeScreenCount = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above the root gets bottom padding equal to the navigation-bar inset.
            // The listener returns the insets unconsumed, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
                insets
            }
        }
        WidgetHelper.refreshWeatherWidgets(applicationContext)
        WebView.setWebContentsDebuggingEnabled(false)
        // A new MainActivityResultHandler is built for each emission and invoked with it. Only the
        // int argument differs between the two billing flows, 4 for subscribed and 3 for
        // subscription status.
        billingProvider.getSubscribedFlow().observeFlow(this, { }) { MainActivityResultHandler(this, 4)(it) }
        billingProvider.getSubscriptionStatusFlow().observeFlow(this, { }) { MainActivityResultHandler(this, 3)(it) }
        // Each emitted list is copied into an ArrayList before it replaces any running dialog
        // sequence.
        viewModel.dialogEvents.observeFlow(this, { }) { showDialogSequence(ArrayList(it)) }
    }

    /**
     * When immediately is false, the shimmer appears only after delay ms and loaderShownAt is
     * recorded at that moment. When it is true, the shimmer shows now and loaderShownAt stays
     * unset, so there is no minimum display time.
     */
    fun showLoader(
        delay: Long,
        immediately: Boolean
    ) {
        Timber.tag("act").d("showLoader")
        if (!immediately) {
            // Cancels any earlier pending show or dismiss and creates a fresh handler, so only
            // this runnable can fire.
            setupLoaderHandler(true)
            val runnable = Runnable {
                loaderShownAt = Date().time
                showHomeShimmer(false)
            }
            handler?.postDelayed(runnable, delay)
            pendingRunnable = runnable
            return
        }
        Timber.tag("act").d("showLoader")
        showHomeShimmer(false)
    }

    /**
     * Cancels the pending runnable if there is one and drops the handler with it. With enable true
     * a fresh main-looper handler is always created; onPause uses false to stop delayed loader
     * work.
     */
    fun setupLoaderHandler(
        enable: Boolean
    ) {
        pendingRunnable?.let {
            handler?.removeCallbacks(it)
            handler = null
            pendingRunnable = null
        }
        if (enable) {
            handler = Handler(Looper.getMainLooper())
        }
    }

    /**
     * Each call replaces the whole composition. The transition state starts hidden and targets
     * visible, and with EnterTransition.None it simply appears. With fadeOutOnHide true, the
     * content flips the target back to false right away, which runs the 500 ms fade-out exit; with
     * false it stays visible.
     */
    fun showHomeShimmer(fadeOutOnHide: Boolean) {
        binding.composeView.alpha = 1f
        binding.composeView.makeVisible()
        binding.composeView.apply {
            // Keeps the composition alive until the activity is destroyed rather than detached, so
            // it survives the view going GONE and becoming visible again.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    this@MainActivity
                )
            )
            setContent {
                val visibleState = remember { MutableTransitionState(false) }
                visibleState.targetState = true
                EltScreen {
                    AnimatedVisibility(
                        visibleState = visibleState,
                        enter = EnterTransition.None,
                        exit = if (fadeOutOnHide) fadeOut(tween(500)) else ExitTransition.None
                    ) {
                        // Ads in the placeholder follow the subscription state read at composition
                        // time.
                        HomeShimmer(hideAds = billingProvider.isSubscribed())
                        visibleState.targetState = !fadeOutOnHide
                    }
                }
            }
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
     * request. The result callback is empty.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModel.requirePermissions(permissionRequester) { }
        }
    }

    fun onNotificationSettingsRequested() {
        openNotificationSettings()
    }

    fun reload() {
        viewModel.showSplash()
    }

    /**
     * An incentive's own back action takes priority. Without an incentive or its back action, the
     * loader is hidden and normal back handling runs.
     */
    fun closeIncentiveOrGoBack() {
        val incentiveHandler = fullScreenIncentiveHandler
        if (incentiveHandler != null) {
            val backAction = incentiveHandler.onBackAction
            if (backAction != null) {
                backAction.invoke()
                return
            }
        }
        dismissAndGoBack()
    }

    /**
     * Skipped while the action-image info overlay is on screen, so settings do not open on top of
     * it.
     */
    fun openSettingsIfNeeded() {
        if (!binding.infoLayoutContainer.isVisible()) {
            openSettings()
        }
    }

    /**
     * translationY 0 is the shown position that showFeedback animates to. Only then are the bars
     * restored and the hide animation started.
     */
    fun hideFeedback() {
        if (binding.feedbackComponent.binding.root.translationY == 0f) {
            restoreSystemBars()
            binding.feedbackComponent.animateHide({}, {})
        }
    }

    /**
     * Hiding the loader first means the back step does not run under a visible shimmer.
     */
    fun dismissAndGoBack() {
        hideLoader()
        handleBackPress()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Menu emissions build the tabs, and each one ends by hiding the loader that covered the
        // build.
        viewModel.checkFirstHome()
        // The menu builds the bottom tabs and their pages (MainActivityResultHandler's list mode)
        observeLiveData(viewModel.menuItems) {
            MainActivityResultHandler(this, 6)(it)
            hideLoader()
        }
    }

    override fun releaseAds() {
        super.releaseAds()
        // Stops observing the menu so no further tab rebuilds happen after ads are released.
        removeObserversFromList(listOf(viewModel.menuItems))
    }

    /**
     * Checks keys in a fixed order and takes the first match: notification type, shortcut url, web
     * content url, the absence of a deeplink url, then the deeplink url. A notification whose type
     * is neither NAVIGATION nor PINPOINT only resets navigation.
     */
    fun handleIntentBundle(bundle: Bundle) {
        Timber.tag("onNewIntent").d("bundle $bundle")
        if (bundle.containsKey("NOTIFICATION_TYPE")) {
            viewModel.resetNavigation()
            // A missing type becomes "OTHER_INTENT_DATA", which matches neither routed type.
            val type = bundle.getString("NOTIFICATION_TYPE") ?: "OTHER_INTENT_DATA"
            if (type == "NAVIGATION" || type == "PINPOINT") {
                navigateFromBundle(
                    bundle,
                    bundle.getBoolean("IS_OPENED_APP", false)
                )
                return
            }
        } else if (bundle.containsKey("content_shortcut_deeplink_url")) {
            val url = bundle.getString("content_shortcut_deeplink_url")
            if (url != null) {
                showPoiInfo(
                    uri = url,
                    isShortcut = true
                )
                val host = Uri.parse(url).host ?: ""
                val eventName = EventType.Shortcut.label + "_" + host
                AnalyticsHelper.sendClarityEvent(eventName)
                Timber.tag("Clarity").d(eventName)
                return
            }
        } else if (bundle.containsKey("content_url")) {
            try {
                viewModel.resetNavigation()
                val url = bundle.getString("content_url")
                if (url != null) {
                    val uri = Uri.parse(url)
                    val query = uri.getQueryParameter("uri")
                    if (uri.host == "links.example") {
                        val path = uri.encodedPath?.removePrefix("/") ?: ""
                        if (path.contains("home")) {
                            HomePagerFragments.cachedQuery = query
                            return
                        }
                        if (path.contains("warnings")) {
                            showPoiInfo(Uri.parse("climaweather://warnings").toString())
                            return
                        }
                        query?.let { showPoiInfo(Uri.parse("climaweather://$it").toString()) }
                        return
                    }
                    // segmentCount is how many dash-separated words the last segment holds.
                    // ".../noticias/tormenta" gives 1 and opens the content list;
                    // ".../noticias/storm-hits-coast" gives 3 and opens the news route with the
                    // whole url encoded as one segment.
                    val lastPathSegment = uri.lastPathSegment
                    val segmentCount = lastPathSegment?.split("-")?.size ?: 0
                    // A url ending in the section name itself opens the content list.
                    if (lastPathSegment == "noticias") {
                        showPoiInfo("climaweather://content")
                        return
                    }
                    if (!lastPathSegment.isNullOrEmpty() &&
                        url.contains("/noticias/") &&
                        listOf(0, 1).contains(segmentCount)
                    ) {
                        showPoiInfo("climaweather://content")
                        return
                    }
                    if (!lastPathSegment.isNullOrEmpty() &&
                        url.contains("/noticias/") &&
                        segmentCount > 1
                    ) {
                        showPoiInfo("climaweather://content/news/" + Uri.encode(url))
                        return
                    }
                }
            } catch (e: Exception) {
                // A malformed url is recorded and nothing is shown; the navigation reset above has
                // already happened.
                Firebase.crashlytics.recordException(e)
            }
        } else if (!bundle.containsKey("content_deeplink_url")) {
            // Widget taps are routed with isFromWidget so that showPoiInfo takes the external
            // branch when no tab matches.
            if (bundle.getBoolean("widgetClick", false)) {
                navigateFromBundle(bundle, isFromWidget = true)
                return
            }
            navigateFromBundle(bundle)
        } else {
            val url = bundle.getString("content_deeplink_url")
            // an in-app link (the manifest's climaweather scheme) is already the route: it has no leading segment to drop
            if (url != null && url.startsWith("climaweather://")) showPoiInfo(uri = url, isDeeplink = true)
            else if (url != null) {
                val segments = Uri.parse(url).pathSegments.toMutableList()
                if (segments.isNotEmpty()) segments.removeAt(0)
                segments.forEachIndexed { index, segment ->
                    if (segment.contains("https")) {
                        segments[index] = Uri.encode(segment)
                    }
                }
                showPoiInfo(
                    uri = "climaweather://" + segments.joinToString("/"),
                    isDeeplink = true
                )
            }
        }
    }

    override fun showPoiInfo(
        uri: String,
        isExternal: Boolean,
        isOpenedApp: Boolean,
        isFromWidget: Boolean,
        isDeeplink: Boolean,
        isShortcut: Boolean
    ) {
        if (uri.isNotEmpty()) {
            val model = viewModel
            val target = uri.replace("climaweather://", "").split("/")
            val index = model.displayedMenuItems.indexOfFirst { item ->
                item.uri.toString().contains(target[0])
            }
            val match = if (index != -1) {
                index to (model.displayedMenuItems[index].uri.toString() == uri)
            } else {
                index to false
            }
            val tabIndex = match.first
            val isExactMatch = match.second
            if (tabIndex != -1) {
                // Only an inexact match parks the route; an exact match means the tab's root is
                // the target. A shortcut with an inexact match parks it under key 2 and opens
                // position 2. Other callers park it under key 1 and open the matched tab.
                if (!isExactMatch) {
                    pendingNavigation = (if (isShortcut) 2 else 1) to uri
                }
                selectTab(if (!isShortcut || isExactMatch) tabIndex else 2, true)
                return
            }
            // With no tab match, an in-app request is either parked under key 2 until the app is
            // open or navigated right away.
            if (!isExternal && !isFromWidget && !isDeeplink) {
                if (!isOpenedApp) {
                    pendingNavigation = 2 to uri
                    return
                }
                viewModel.navigateToUri(uri)
                return
            }
            // Reached only by external, widget or deeplink requests. isExactMatch is always false
            // here because no tab matched, so the route is always parked under key 4 and tab 4 is
            // selected. On first launch it is parked under key 2 without switching tabs.
            if (!viewModel.configurationUseCase.isFirstTime()) {
                if (!isExactMatch) {
                    pendingNavigation = 4 to uri
                }
                selectTab(4, true)
                return
            }
            pendingNavigation = 2 to uri
        }
    }

    /**
     * Records the tab in the back history. Selecting home (2) clears the history, and any other
     * tab drops its earlier entry so it is appended last. For example, [2, 3, 1] becomes [2, 1, 3]
     * after selecting 3, and [2] after selecting 2.
     */
    fun selectTab(
        tab: Int,
        dismissLoading: Boolean
    ) {
        analyticsHelper.currentTab = tab
        hideErrorInfo(100L)
        if (dismissLoading) {
            hideLoader()
        }
        val history = viewModel.pendingMenuItems
        if (tab == 2) {
            history.clear()
        } else {
            history.remove(tab)
        }
        history.add(tab)
        setCurrentTab(tab)
    }

    /**
     * Moves the pager without a smooth scroll and syncs the bar. A one-shot pendingAction on the
     * bar then runs and is cleared, so it fires on the next tab change only.
     */
    fun setCurrentTab(tabId: Int) {
        binding.mainPager.setCurrentItem(tabId, false)
        binding.btmNavMain.selectTab(tabId)
        val navigation = binding.btmNavMain
        navigation.pendingAction?.invoke()
        navigation.pendingAction = null
    }

    /**
     * Failures to start the viewer, such as no app that handles the uri, are recorded and logged
     * instead of crashing.
     */
    override fun openUri(uri: Uri) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    uri
                )
            )
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            Timber.tag("navigation").e(e)
        }
    }

    /**
     * The current page's toolbar offset, when its first child is a BaseToolbarFragment, plus the
     * top of the visible display frame. For example, 56 + 24 = 80 px; with no fragment only the
     * frame top is returned.
     */
    fun getToolbarOffset(): Int {
        val fragment = getCurrentNavigationFragment()
        val offset = if (fragment != null) {
            (fragment.childFragmentManager.fragments.firstOrNull() as? BaseToolbarFragment<*, *>)?.getPageOffset() ?: 0
        } else {
            0
        }
        val systemBarRect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(systemBarRect)
        return offset + systemBarRect.top
    }

    /**
     * The right action maps to the primary button and the left to the secondary. A missing action
     * becomes empty text with a null action.
     */
    override fun showDialogInfo(
        dialogInfoDisplayModel: DialogInfoDisplayModel
    ) {
        val primaryButton = dialogInfoDisplayModel.actionRight
        val secondaryButton = dialogInfoDisplayModel.actionLeft
        showDialog(
            dialogInfoDisplayModel.title,
            dialogInfoDisplayModel.message,
            primaryButton?.text ?: "",
            secondaryButton?.text ?: "",
            primaryButton?.action,
            secondaryButton?.action
        )
    }

    override fun showFeedback(feedbackDisplayModel: FeedbackDisplayModel) {
        val feedback = binding.feedbackComponent
        val feedbackBinding = feedback.binding
        // When a feedback view is already shown, it is hidden first, with the bars restored, and
        // this method runs again from the hide callback with the same model.
        if (feedbackBinding.root.translationY == 0f) {
            feedback.animateHide({ restoreSystemBars() }) {
                showFeedback(feedbackDisplayModel)
            }
            return
        }
        saveSystemBars()
        // Warning feedback opens the notification settings. The other types open the app settings
        // only when the info overlay is hidden.
        when (feedbackDisplayModel.type) {
            FeedbackType.Error,
            FeedbackType.Success,
            FeedbackType.Default -> {
                openSettingsIfNeeded()
            }

            FeedbackType.Warning -> {
                openNotificationSettings()
            }
        }
        val onShown: (FeedbackDisplayModel) -> Unit = { }
        val resId = feedbackDisplayModel.title.titleRes
        val argument = feedbackDisplayModel.value
        // A non-empty value is passed as the format argument of the title string; otherwise the
        // string is used as it is.
        val text = if (argument.isNotEmpty()) {
            feedback.context.getString(resId, argument)
        } else {
            feedback.context.getString(resId)
        }
        feedbackBinding.baseFeedbackText.text = text
        val type = feedbackDisplayModel.type
        feedbackBinding.baseFeedbackText.setTextColor(
            ContextCompat.getColor(feedback.context, type.textColorRes)
        )
        val container = feedbackBinding.root
        container.setBackgroundColor(
            ContextCompat.getColor(feedback.context, type.backgroundColorRes)
        )
        // Slides to translationY 0, the position hideFeedback and the check above treat as shown,
        // over 250 ms with a decelerate factor of 2.
        container.animate()
            .translationY(0f)
            .setDuration(250L)
            .setInterpolator(
                DecelerateInterpolator(2f)
            )
            .withStartAction { feedback.makeVisible() }
            .withEndAction { onShown(feedbackDisplayModel) }
            .start()
    }

    override fun onPause() {
        super.onPause()
        // Cancels any delayed shimmer show or dismiss so it cannot fire while the activity is
        // paused.
        setupLoaderHandler(
            enable = false
        )
    }

    override fun onStop() {
        super.onStop()
        viewModel.saveLastOpenedTime()
    }

    override fun onResume() {
        super.onResume()
        billingProvider.checkEnvironment(this)
        val sequenceHandler = dialogSequenceHandler
        // A sequence that still holds a dialog shows that dialog again on resume.
        if (sequenceHandler != null && sequenceHandler.dialog.isNotNull()) {
            sequenceHandler.showItem(sequenceHandler.index)
        }
        val model = viewModel
        // Compares the stored location permission level with the current one. For example, a
        // stored "always" against a current "wheninuse" counts as a downgrade and restarts through
        // the splash. A stored "never" is never treated as revoked, and an empty stored value
        // skips the check.
        val lastPermission = model.configurationUseCase.getString("last_permission_sent")
        if (lastPermission.isNotEmpty()) {
            val permissionType = model.locationProvider.getPermissionStatus()
            val isRevoked = lastPermission != "never" && permissionType.typeName == "never"
            val isDowngraded = lastPermission == "always" && permissionType.typeName == "wheninuse"
            if (isRevoked || isDowngraded) {
                model.showSplash()
            }
        }
        if (fullScreenIncentiveHandler.isNotNull()) {
            // Waits until the lifecycle is resumed before showing the bar beneath a full-screen
            // incentive.
            doOnResumed { showBottomNavigation() }
        }
    }

    fun showDialogSequence(
        defaultDialogDisplayModelList: ArrayList<DefaultDialogDisplayModel>
    ) {
        // Dismiss any currently visible dialog
        dialogSequenceHandler?.dialog?.dismiss()

        // Show the new sequence
        dialogSequenceHandler = DialogSequenceHandler(
            this,
            defaultDialogDisplayModelList
        ) { onNotificationSettingsRequested() }

        // Track the opening of the first dialog
        val firstDialog = defaultDialogDisplayModelList.getOrNull(0)
        // Opening is tracked only when the first dialog is none of the four excluded incentive
        // kinds. An empty list creates the handler but tracks nothing.
        if (firstDialog != null &&
            firstDialog !is DefaultIncentive.LanguageIncentive &&
            firstDialog !is DefaultIncentive.SubscriptionGenericError &&
            firstDialog !is DefaultIncentive.SubscriptionPaymentError &&
            firstDialog !is DefaultIncentive.FavouriteDialog
        ) {
            trackScreen(AnalyticsAppStructure.IncentivePermission)
        }
    }

    /**
     * The bars are saved on every call, but the handler is built only once. A later list is
     * ignored while a handler exists, since the field is never cleared here.
     */
    fun showFullScreenIncentives(defaultDialogDisplayModelList: List<DefaultDialogDisplayModel>) {
        saveSystemBars()
        if (fullScreenIncentiveHandler == null) {
            fullScreenIncentiveHandler = FullScreenIncentiveHandler(
                this,
                binding.mainCoordinator,
                lifecycle,
                defaultDialogDisplayModelList,
                { closeIncentiveOrGoBack() },
                { dismissAndGoBack() }
            )
        }
    }

    /**
     * Shows a ready interstitial on any tab tap, then resets the screen counter and loads the next
     * ad. A reselect sends the access event at once with the current tab as destination; a tab
     * change stores it as pendingTrackEvent.
     */
    fun onTabSelected(
        position: Int,
        previousPosition: Int,
        isReselected: Boolean
    ) {
        val fragments = navigationFragments
        try {
            val ad = interstitialInteractor.getInterstitialAd()
            if (ad != null) {
                ad.show(this)
                analyticsHelper.homeScreenCount = 0
                interstitialInteractor.clearInterstitial()
                interstitialInteractor.loadInterstitial()
            }
            val structure = analyticsHelper.getAppStructure(previousPosition, true)
            val event = EventTrackDisplayModel(
                event = "click",
                name = "access",
                interactionAction = "access_menu",
                interactionLocation = structure?.displayModel?.screenName,
                productView = structure?.getAnalyticsParams()?.get("productView"),
                profileType = structure?.getAnalyticsParams()?.get("profileType")
            )
            if (isReselected) {
                val helper = analyticsHelper
                val pair = helper.sendEvent(
                    event.copy(interactionDestination = helper.getScreenName(helper.currentTab)),
                    null
                )
                if (pair != null) {
                    logScreenView(pair)
                }
            } else {
                analyticsHelper.pendingTrackEvent = event
            }
            // The new page is prepared only when the position changed. Home is prepared again
            // whenever it is the tab being left.
            if (position != previousPosition) {
                fragments[position]?.firstChildFragment()?.onPrepare()
            }
            if (previousPosition == 2) {
                fragments[previousPosition]?.firstChildFragment()?.onPrepare()
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }

        hideLoader()
        // Reselecting at the tab's start destination triggers onPostLoad and returns before
        // hideErrorInfo runs. Deeper in the tab it navigates up one step and then hides the
        // overlays.
        if (isReselected) {
            val fragment = fragments[position]
            if (fragment != null) {
                try {
                    val controller = fragment.findNavController()
                    val currentDestination = controller.currentDestination
                    if (currentDestination != null &&
                        currentDestination.id == controller.graph.startDestinationId
                    ) {
                        fragment.firstChildFragment()?.onPostLoad()
                        return
                    }
                    controller.navigateUp()
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
                hideErrorInfo(null)
            }
        } else if (binding.mainPager.currentItem != position) {
            viewModel.resetNavigation()
            selectTab(position, true)
        }
    }

    /**
     * Returns whether a clear was pending and always resets the flag, so a request is acted on at
     * most once. The home tab's controller navigates to its initialFragment, popping everything up
     * to and including the graph's start destination.
     */
    fun clearBackStackIfNeeded(): Boolean {
        val pending = clearBackStackPending
        if (pending) {
            HomePagerFragments.resetHome(false)
            val fragment = navigationFragments[2]
            if (fragment != null) {
                try {
                    Firebase.crashlytics.log("reset clearBackStack")
                    fragment.findNavController().navigate(
                        fragment.initialFragment,
                        NavOptions.Builder()
                            .setPopUpTo(fragment.findNavController().graph.startDestinationId, true)
                            .build()
                    )
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
            }
        }
        clearBackStackPending = false
        return pending
    }

    /**
     * Position 2 is the home tab.
     */
    fun isHomeSelected(): Boolean = binding.mainPager.currentItem == 2

    /**
     * Null when no navigation fragment is registered for the current pager position.
     */
    fun getCurrentNavigationFragment(): NavigationFragment? =
        navigationFragments[binding.mainPager.currentItem]

    /**
     * Only a non-empty "uri" extra is routed. It is passed with isShortcut false and isExternal
     * left at the showPoiInfo default.
     */
    fun navigateFromBundle(
        bundle: Bundle,
        isOpenedApp: Boolean = false,
        isFromWidget: Boolean = false
    ) {
        val uri = bundle.getString("uri")
        if (uri != null) {
            Timber.tag("onNewIntent").d("uri: $uri")
            if (uri.isNotEmpty()) {
                showPoiInfo(
                    uri = uri,
                    isOpenedApp = isOpenedApp,
                    isFromWidget = isFromWidget,
                    isShortcut = false
                )
            }
        }
    }

    /**
     * After activating the subscription, consent is reset only when the menu holds exactly one
     * item and the consent manager says the status should be collected. The app then restarts
     * through the splash.
     */
    fun onPurchaseSuccess() {
        billingProvider.activateSubscription()
        val model = viewModel
        val items = model.menuItems.value
        if (items != null && items.size == 1) {
            val didomiManager = model.didomiContract
            if (didomiManager.didomi.shouldUserStatusBeCollected()) {
                didomiManager.resetConsent()
            }
        }
        reload()
    }

    /**
     * Removes the current tab from the back history first. It then makes up to four passes that
     * each navigate up one level; a pass where the first child reports shouldHandleBack does
     * nothing. Failures are recorded.
     */
    fun popToRoot() {
        try {
            val currentItem = binding.mainPager.currentItem
            viewModel.pendingMenuItems.removeAll { it == currentItem }
            for (attempt in 0..3) {
                val fragment = navigationFragments[binding.mainPager.currentItem]
                if (fragment != null) {
                    val current = fragment.firstChildFragment()
                    if (current != null && current.shouldHandleBack()) {
                        continue
                    }
                    fragment.findNavController().navigateUp()
                }
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Applies only when the current page's first child is a HomePagerFragment. The lock flag is
     * written only while that fragment is resumed, and swiping is enabled only when the flag
     * allows it and more than one page exists; pages must already hold a value.
     */
    fun setHomePagerLocked(locked: Boolean) {
        val current = getCurrentNavigationFragment()?.firstChildFragment()
        if (current is HomePagerFragment) {
            if (current.isResumed) {
                current.viewModel.isSwipeEnabled = !locked
            }
            val homeBinding = current.binding
            val swipeEnabled = current.viewModel.isSwipeEnabled &&
                current.viewModel.pages.value!!.size > 1
            homeBinding.homePager.isUserInputEnabled = swipeEnabled
        }
    }

    /**
     * True only when the current tab exists and its controller has no previous back stack entry.
     */
    fun isAtRootDestination(): Boolean {
        val fragment = getCurrentNavigationFragment()
        return fragment != null && fragment.findNavController().previousBackStackEntry == null
    }

    /**
     * Pushing this status shows the generic subscription error incentive through the screen flow.
     */
    override fun onBillingError() {
        viewModel.screenFlow.value = ScreenFlowStatus.IncentiveFlow.ShowIncentive(
            ScreenFlowStatus.IncentiveTypeFlow.DefaultIncentiveFlow.SubscriptionGenericError
        )
    }

    fun launchSubscription() {
        billingProvider.purchaseSubscription(this)
    }

    fun restorePurchases() {
        // The coroutine is tied to the activity's lifecycle scope and is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { billingProvider.restorePurchases() }
    }

    fun selectPoi(behaviour: String, poi: PoiDisplayModel?) {
        // The clear request wipes poi and cachedQuery, so they must be set after it and not
        // before.
        requestClearBackStack()
        HomePagerFragments.poi = poi
        // the home pager shows the place of this id first (as it does a link's or a widget's)
        HomePagerFragments.cachedQuery = poi?.code
    }

    /**
     * Only raises the flag and wipes the shared home state. The actual stack reset happens when
     * clearBackStackIfNeeded is next called.
     */
    fun requestClearBackStack() {
        clearBackStackPending = true
        HomePagerFragments.poi = null
        HomePagerFragments.cachedQuery = null
    }

    /**
     * The start destination becomes the first graph node with a deep link that matches the uri,
     * and with no match the graph keeps its own start. An exception is recorded and may leave the
     * controller without this graph.
     */
    fun setupNavigationGraph(navController: NavController, initialFragment: Uri) {
        val graph = navController.navInflater.inflate(R.navigation.navigation_graph)
        try {
            val destination = graph.firstOrNull { it.hasDeepLink(initialFragment) }
            if (destination != null) {
                graph.setStartDestination(destination.id)
            }
            navController.graph = graph
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Enforces a minimum of 500 ms on screen. For example, shown at 1000 and hidden at 1200 posts
     * the dismiss 300 ms later; hidden at 1600, or with no recorded show time, it dismisses at
     * once.
     */
    fun hideLoader() {
        val now = Date().time
        val shownAt = loaderShownAt
        if (shownAt != null && now < shownAt + 500L) {
            // Keep the loader on screen for at least 500 ms
            val remaining = shownAt + 500L - now
            setupLoaderHandler(true)
            val runnable = Runnable { dismissLoader() }
            handler?.postDelayed(runnable, remaining)
            pendingRunnable = runnable
            return
        }
        dismissLoader()
    }

    /**
     * Clears the show time and cancels pending work. A visible shimmer is then recomposed with its
     * fade-out exit while the view itself fades over 500 ms and becomes GONE. A fresh handler is
     * created with nothing posted.
     */
    fun dismissLoader() {
        loaderShownAt = null
        setupLoaderHandler(false)
        val composeView = binding.composeView
        if (composeView.isVisible() && lifecycle.currentState != Lifecycle.State.DESTROYED) {
            showHomeShimmer(true)
            setupLoaderHandler(true)
            AnimationHandler.fadeOut(binding.composeView, 500L) { binding.composeView.setGone() }
        }
        try {
            // The loading container is faded separately over 100 ms, and a failure there is
            // recorded.
            val loadingContainer = binding.loadingContainer.loadingContainer
            AnimationHandler.fadeOut(loadingContainer, 100L) { loadingContainer.setGone() }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only handled on HMS builds with request code 6666. The purchase result code -1 routes to
        // the billing error, 0 to purchase success, and 60000 only hides the loader; other codes
        // do nothing beyond the hide above.
        if (GlobalEnvSetting.isHms() && requestCode == 6666) {
            if (data == null) {
                Timber.tag("onActivityResult").e("data is null")
                return
            }
            val info = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data)
            hideLoader()
            when (info.returnCode) {
                -1 -> onBillingError()
                0 -> onPurchaseSuccess()
                60000 -> hideLoader()
            }
        }
    }

    /**
     * Dismisses the dialog and empties the info overlay before the billing provider calls. The
     * pause call is guarded by isInitialized, and super.onDestroy runs last.
     */
    override fun onDestroy() {
        dialogSequenceHandler?.dialog?.dismiss()
        binding.infoLayout.removeAllViews()
        if (this::billingProvider.isInitialized) {
            billingProvider.onActivityPause()
        }
        // The map is emptied, so no stale entries remain if the activity object is touched
        // afterwards.
        navigationFragments.clear()
        billingProvider.onActivityResume()
        super.onDestroy()
    }

    /**
     * True when the current tab's child fragments include a RatingBottomSheetDialog.
     */
    fun isRatingDialogVisible(): Boolean {
        val dialog = getCurrentNavigationFragment()
            ?.childFragmentManager
            ?.fragments
            ?.firstOrNull { it is RatingBottomSheetDialog }
        return dialog.isNotNull()
    }

    /**
     * Reads the launch intent held by the activity, not the one passed to onNewIntent.
     */
    fun isFromWidget(): Boolean {
        return intent
            ?.extras
            ?.getBoolean("widgetClick", false) ?: false
    }

    /**
     * True when the launch intent carries a shortcut url extra of any value.
     */
    fun isFromShortcut(): Boolean {
        return intent
            ?.extras
            ?.getString("content_shortcut_deeplink_url").isNotNull()
    }

    /**
     * The bar's visibility is captured before hiding, so the dismiss callback shows the bar again
     * only if it was visible to begin with.
     */
    override fun showBottomInfo(bottomInfoDisplayModel: BottomInfoDisplayModel) {
        val wasNavigationVisible = binding.btmNavMain.isVisible()
        hideBottomNavigation(null)
        binding.bottomInfoLayout.setInfoDisplayModel(
            bottomInfoDisplayModel,
            { hideErrorInfo(null) },
            { if (wasNavigationVisible) showBottomNavigation() }
        )
        AnimationHandler.fadeIn(binding.bottomInfoLayout, 200L)
        binding.bottomInfoLayout.makeVisible()
    }

    /**
     * The toolbar spacer takes its height from getToolbarOffset so the overlay content starts
     * below the toolbar. Alpha is set to 0 before the view becomes visible so the fade-in starts
     * from transparent.
     */
    override fun showActionImageInfo(actionImageInfoDisplayModel: ActionImageInfoDisplayModel) {
        binding.infoLayout.bindModel(actionImageInfoDisplayModel) {
            hideErrorInfo(null)
        }
        if (actionImageInfoDisplayModel.hasToolbar) {
            binding.infoLayoutToolbarSpace.makeVisible()
            binding.infoLayoutToolbarSpace.layoutParams.height = getToolbarOffset()
        } else {
            binding.infoLayoutToolbarSpace.setGone()
        }
        binding.infoLayout.binding.back.setOnClickListener {
            hideErrorInfo(null)
        }
        val infoContainer = binding.infoLayoutContainer
        infoContainer.alpha = 0f
        infoContainer.makeVisible()
        AnimationHandler.fadeIn(infoContainer, 200L)
        val screen = actionImageInfoDisplayModel.screenName.orEmpty()
        // Screens other than "home" are tracked as connection errors. A null screen name becomes
        // empty and is tracked too.
        if (screen != "home") {
            trackScreen(
                AnalyticsAppStructure.Error(screen, AnalyticsAppStructure.ErrorType.Connection)
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.tag("onNewIntent").d("onNewIntent")
        val extras = intent.extras
        // Extras are cleared after handling so the same bundle is not processed again.
        if (extras != null) {
            handleIntentBundle(extras)
            extras.clear()
        }
        val data = intent.data
        // A data uri is sent to the view model as a route, in addition to any extras handled
        // above. The loader is then dismissed at once.
        if (data != null) {
            viewModel.navigateToUri(data.toString())
        }
        dismissLoader()
    }

    fun getCustomUri(): String? {
        return intent
            ?.extras
            ?.getString("custom_uri")
    }

    /**
     * One-shot and keyed. For example, with (4, uri) pending, a call with 2 returns null and keeps
     * it, and a call with 4 returns it and clears it.
     */
    fun consumePendingNavigation(tab: Int): Pair<Int, String>? {
        val pending = pendingNavigation
        if (pending != null && pending.first == tab) {
            pendingNavigation = null
            return pending
        }
        return null
    }

    /**
     * Hides overlays and the loader, then lets an incentive's back action take over. Otherwise it
     * shows a ready interstitial unless the current tab is home; if that step throws, it returns
     * without navigating back.
     */
    override fun handleBackPress() {
        hideErrorInfo(100L)
        dismissLoader()
        val incentiveHandler = fullScreenIncentiveHandler
        if (incentiveHandler != null) {
            val backAction = incentiveHandler.onBackAction
            if (backAction != null) {
                backAction.invoke()
                return
            }
        }
        var structure: AnalyticsAppStructure? = null
        var destination = ""
        try {
            structure = analyticsHelper.getAppStructure(binding.mainPager.currentItem, true)
            if (structure !is AnalyticsAppStructure.Home) {
                val ad = interstitialInteractor.getInterstitialAd()
                if (ad != null) {
                    ad.show(this)
                    analyticsHelper.homeScreenCount = 0
                    interstitialInteractor.clearInterstitial()
                    interstitialInteractor.loadInterstitial()
                }
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            return
        }
        try {
            val fragment = navigationFragments[binding.mainPager.currentItem]
            var handled = false
            if (fragment != null) {
                val current = fragment.firstChildFragment()
                // A child that handles back itself counts as a successful back step. Otherwise the
                // tab's controller navigates up.
                val navigatedBack = if (current != null && current.shouldHandleBack()) {
                    true
                } else {
                    fragment.findNavController().navigateUp()
                }
                if (navigatedBack) {
                    destination = analyticsHelper.getScreenName(binding.mainPager.currentItem)
                    handled = true
                }
            }
            // When the tab cannot go back, a single-item menu restarts through the splash.
            // Otherwise the history pops to the previous tab, for example [2, 3] back to 2, and a
            // history of one entry or fewer finishes the activity.
            if (!handled) {
                val model = viewModel
                val items = model.menuItems.value
                if (items != null && items.size == 1) {
                    model.showSplash()
                } else {
                    val history = model.pendingMenuItems
                    if (history.size > 1) {
                        history.removeLast()
                        val tab = history.last()
                        setCurrentTab(tab)
                        try {
                            navigationFragments[tab]?.firstChildFragment()?.onPrepare()
                        } catch (e: Exception) {
                            Firebase.crashlytics.log("call clickedTab from back navigation")
                            Firebase.crashlytics.recordException(e)
                        }
                        destination = analyticsHelper.getScreenName(tab)
                    } else {
                        finish()
                    }
                }
            }
            val screenName = structure?.displayModel?.screenName ?: ""
            // A "splash" destination is sent as null.
            val eventLabel = if (destination != "splash") destination else null
            val event = EventTrackDisplayModel(
                event = "click",
                name = "back",
                interactionAction = "back",
                interactionLocation = screenName,
                productView = structure?.getAnalyticsParams()?.get("productView"),
                profileType = structure?.getAnalyticsParams()?.get("profileType"),
                interactionElement = "back_header",
                interactionDestination = eventLabel
            )
            val pair = analyticsHelper.sendEvent(event, null)
            if (pair != null) {
                logScreenView(pair)
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    // MainListener and MainBillingListener as the screens, the flow handler and the billing call them
    override val launchArgs: Any?
        get() = getCustomUri()
    /**
     * The three arguments are passed positionally as position, previousPosition and isReselected.
     */
    override fun updateCounters(newWednesdayCounter: Int, newFeaturesCounter: Int, fromPolicy: Boolean) =
        onTabSelected(newWednesdayCounter, newFeaturesCounter, fromPolicy)
    override fun hasPermission(): Boolean = isFromWidget()
    override fun hasConnection(): Boolean = isFromShortcut()
    override fun isVisible(): Boolean = isRatingDialogVisible()
    override fun isReady(): Boolean = isHomeSelected()
    override fun isEnabled(): Boolean = isAtRootDestination()
    override fun isAvailable(): Boolean = clearBackStackIfNeeded()
    override fun setLoading(loading: Boolean) = setHomePagerLocked(loading)
    override fun onPoiSelected(poiCode: String, poi: PoiDisplayModel?) = selectPoi(poiCode, poi)
    /**
     * The id is passed on as hideErrorInfo's fade duration, and null falls back to 200 ms.
     */
    override fun onPoiIdSelected(poiId: Long?) = hideErrorInfo(poiId)
    /**
     * timestamp becomes showLoader's delay and fallback its immediately flag.
     */
    override fun setTimestamp(timestamp: Long, fallback: Boolean) = showLoader(timestamp, fallback)
    override fun getPairForIndex(poiIndex: Int): Pair<*, *>? = consumePendingNavigation(poiIndex)
    /**
     * A null controller is ignored; otherwise the uri chooses the start destination.
     */
    override fun navigateToUri(navController: NavController?, uri: Uri) {
        navController?.let { setupNavigationGraph(it, uri) }
    }
    /**
     * The feature runs only after the bar is hidden, or at once if it already was. It does not run
     * when the bar is kept because the previous screen is More.
     */
    override fun onFeatureSelected(feature: (() -> Any)?) = hideBottomNavigation { feature?.invoke() }
    /**
     * The cast is unchecked, so an element of another type fails only when the sequence reads it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun showItems(items: ArrayList<*>) = showDialogSequence(items as ArrayList<DefaultDialogDisplayModel>)
    @Suppress("UNCHECKED_CAST")
    override fun showList(items: List<*>) = showFullScreenIncentives(items as List<DefaultDialogDisplayModel>)
    override fun onFirstAction() = showBottomNavigation()
    override fun onSecondAction() = onNotificationSettingsRequested()
    override fun onThirdAction() = hideFeedback()
    override fun onFourthAction() = closeIncentiveOrGoBack()
    override fun onFifthAction() = requestNotificationPermission()
    override fun onSixthAction() = hideLoader()
    override fun onSeventhAction() = openSettingsIfNeeded()
    override fun onEighthAction() = popToRoot()
    override fun onNinthAction() = dismissAndGoBack()
    override fun onTenthAction() = requestClearBackStack()
    override fun onEleventhAction() = reload()
    override fun onPurchasesUpdated() = launchSubscription()
    override fun onPurchaseRestored() = restorePurchases()
    override fun onBillingConnected() { /* Not needed */ }
}
