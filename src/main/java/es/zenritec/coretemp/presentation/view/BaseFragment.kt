/*
 * Base class for fragments that builds the view model from its first type argument and inflates a
 * view binding. It also ties banner, list and interstitial ads and analytics to the fragment
 * lifecycle. onCreate creates the view model and registers an in-app message click listener;
 * onCreateView inflates the binding. Between onStart and onStop, every screenFlow event goes
 * through handleScreenFlow, which may show an interstitial before passing the event to
 * screenFlowHandler. onResume re-applies arguments, tracks the screen, enables interstitials and
 * loads ads, while onPause disables them. Every ad request is skipped when isPremium is true and
 * hidden when billingProvider reports a subscription; the companion helpers take the fragment as
 * an explicit argument.
 */
package es.zenritec.coretemp.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.ktx.inAppMessaging
import com.google.firebase.ktx.Firebase
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.interactor.AdInteractorContract
import es.zenritec.core.presentation.ads.interactor.InterstitialInteractorContract
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.core.presentation.extensions.openNotificationSettingsScreen
import es.zenritec.core.presentation.extensions.openPhoneSettingsScreen
import es.zenritec.core.presentation.extensions.showDebugLog
import es.zenritec.core.presentation.extensions.showDebugMessage
import es.zenritec.coretemp.domain.interactor.RatingInteractor
import es.zenritec.coretemp.presentation.ads.AdCardView
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.AnalyticsHelper
import es.zenritec.coretemp.presentation.analytics.model.EventInAppDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.IntelligentEventDisplayModel
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.extensions.removeObserversFromList
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.helpers.AnimationHandler
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.navigation.ScreenFlowContract
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus.CommonFlow
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus.ErrorFlow
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus.FilterFlow
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus.IncentiveFlow
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus.LegendFlow
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus.OtherFlow
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus.RateFlow
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus.SortFlow
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus.SubscriptionFlow
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus.TopLevelFlow
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus.TutorialFlow
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus.WarningsFlow
import es.zenritec.coretemp.presentation.view.customview.ActionImageInfoLayout
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType
import javax.inject.Inject
import timber.log.Timber

/**
 * The runtime class's direct superclass must be a parameterized type whose first argument is a
 * concrete view model class, because onCreate reads it by reflection and casts it to Class<VM>.
 */
@StabilityInferred(parameters = 0)
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var viewModel: VM

    /**
     * Holds the binding only from onCreateView until onDestroyView clears it.
     */
    private var _binding: VB? = null

    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding: VB get() = _binding!!

    /**
     * When set, onDestroyView unregisters it from LocalBroadcastManager; nothing in this class
     * registers it.
     */
    var locationReceiver: LocationBroadcastReceiver? = null
    private var inAppMessageListener: FirebaseInAppMessagingClickListener? = null

    /**
     * showInterstitial sets it to forward a loaded ad to displayInterstitial, and onPause sets it
     * back to null.
     */
    open var interstitialListener: ((AdManagerInterstitialAd?) -> Unit)? = null

    /**
     * Default banner ad position: loadBannerAd without explicit params sends the position list
     * [100].
     */
    private val defaultPosition: Int = 100
    /**
     * When a list ad finishes loading, loadListAd notifies this adapter at the row given by
     * resultId.
     */
    open var adapter: RecyclerView.Adapter<*>? = null

    /**
     * onResume compares it with "HomeFragment" and "HomePagerFragment" to skip the rating check
     * and the onInterstitialFailed call.
     */
    open val simpleClassName = this::class.simpleName

    /**
     * When true, loadAd, loadListAd, showInterstitial and the public trackScreenView skip their ad
     * and analytics work; onResume overwrites it every time.
     */
    open var isPremium: Boolean = false

    @Inject
    lateinit var screenFlowHandler: ScreenFlowContract

    @Inject
    lateinit var interstitialInteractor: InterstitialInteractorContract

    @Inject
    lateinit var adInteractor: AdInteractorContract

    @Inject
    lateinit var ratingInteractor: RatingInteractor

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var billingProvider: BillingProvider

    /**
     * Passed to viewModel.applyArguments on every onResume, not only the first.
     */
    open fun getInitialData(): Any? = null

    open fun getDefaultAdPosition(): Int = defaultPosition

    abstract fun getConfigAdsView(): ConfigAdsView

    /**
     * A value of -1 turns off the MainListener container lookup in both onResume and the private
     * trackScreenView.
     */
    open fun getTabIndex(): Int = 1

    open fun getPageOffset(): Int = 0

    open fun refreshBannerAd() {
        // Does nothing when the screen has no adView; otherwise it loads the banner with the
        // default parameters built in loadBannerAd.
        getConfigAdsView().adView?.let { loadBannerAd(it) }
    }

    /**
     * Notificamos la vista abstracta (Main Activity) que hemos visto el fragmento
     **/
    open fun notifyMainListener() {
        // Safe cast, so this does nothing when the host activity is not a MainListener.
        val mActivity = activity as? MainListener
        mActivity?.onFirstAction()
    }

    open fun onPrepare() {}

    open fun onPostLoad() {}

    /**
     * Called right after _binding is assigned in onCreateView, so overrides can already use
     * binding.
     */
    open fun onViewInflated() {}

    /**
     * Dismiss keyboard
     */
    fun hideKeyboard() {
        // The lambda parameter is the fragment's view, and its root view supplies the window
        // token; without a view (before onCreateView or after onDestroyView) nothing happens.
        view?.let { activity ->
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(activity.rootView?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun loadBannerAd(adView: AdManagerAdViewLayout?, adsParam: AdsParamDisplayModel? = null) {
        if (adView == null) return
        // Default parameters are ad unit "multi_1", this screen's name, sizes
        // [getDefaultAdPosition()], position "1" and the screen's content URL.
        loadAd(
            this,
            adView,
            adsParam ?: AdsParamDisplayModel(
                "multi_1",
                getConfigAdsView().screenName,
                listOf(getDefaultAdPosition()),
                "1", getConfigAdsView().contentUrl
            )
        )
    }

    fun loadListAd(
        adCardView: AdCardView,
        resultId: Int,
        adPosition: Int,
        size: List<Int>,
        adUnit: String,
        targeting: Map<String, String>? = null
    ) {
        // A premium fragment returns without touching the card; a subscribed user gets the card
        // hidden and no request.
        if (!isPremium) {
            if (!billingProvider.isSubscribed()) {
                // This listener is the caller listener that loadAd wraps, or passes on unwrapped
                // when ads are disabled.
                val listAdListener = object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.tag("ADS_TEST").d("onAdFailedToLoad $adError")
                        if (adInteractor.isAdEnabled()) {
                            context?.let { context ->
                                showDebugMessage(context, "Google Ad Mobile Call error", adError.toString())
                            }
                        }
                        super.onAdFailedToLoad(adError)
                    }

                    override fun onAdLoaded() {
                        // Rebinds the row at resultId so the adapter can show the ad that just
                        // loaded in place.
                        adapter?.notifyItemChanged(resultId)
                        super.onAdLoaded()
                    }
                }
                // Positions 3 and above all use the "multi_scroll" unit; for example adPosition 2
                // sends the given adUnit and 3 sends "multi_scroll". The position goes out as its
                // decimal string.
                loadAd(
                    this,
                    adCardView.adManagerAdViewLayout,
                    AdsParamDisplayModel(
                        if (adPosition >= 3) "multi_scroll" else adUnit,
                        getConfigAdsView().screenName,
                        size,
                        adPosition.toString(),
                        getConfigAdsView().contentUrl, targeting
                    ),
                    listAdListener
                )
            } else {
                Timber.tag("billing").d("premium user, we don't call for ads")
                adCardView.setGone()
            }
        }
    }

    /**
     * Override this if the fragment needs to handle the back button
     */
    open fun shouldHandleBack(): Boolean = false

    //region Analytics
    abstract fun getAnalyticsStructure(): AnalyticsAppStructure?

    open fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        // flows that must not trigger an interstitial
        val launchInterstitialEvent = when (screenFlowStatus) {
            // Any flow not matched here, such as a plain navigation, evaluates to true and may
            // show an interstitial first. RateFlow.ShowRateFlow, which onResume pushes, is in this
            // list.
            CommonFlow.CleanUpErrorInfo, CommonFlow.CloseFeedback, CommonFlow.CloseIncentive, CommonFlow.HideLoader, is CommonFlow.NavigateToNotificationChannel, CommonFlow.NavigateToNotificationSettings, CommonFlow.NavigateToPhoneSettings, CommonFlow.RequestNotificationPermission, CommonFlow.ShowBottomMenu, is CommonFlow.ShowFeedback, is CommonFlow.ShowLoader, is ErrorFlow.BottomErrorInfo, is ErrorFlow.DialogError, is ErrorFlow.DialogErrorInfo, is ErrorFlow.ErrorInfo, is FilterFlow.WarningFilters, is IncentiveFlow.ShowIncentive, is IncentiveFlow.ShowIncentiveFullScreen, is IncentiveFlow.ShowIncentiveList, is LegendFlow.ShowLegendDialogFlow, is OtherFlow.NavigateFromExternal, OtherFlow.NavigateToHome, OtherFlow.OpenDebug, is RateFlow.ShowRateFlow, is SortFlow.ShowDialogFlow, SubscriptionFlow.LaunchPurchase, SubscriptionFlow.ManageSubscription, SubscriptionFlow.SubscriptionDetail, is TopLevelFlow.StartMain, TopLevelFlow.StartSplash, TutorialFlow.NavigateToTutorial, is WarningsFlow.ShowWarningDialog -> false

            else -> true
        }

        if (launchInterstitialEvent) {
            // Only shows something when the interactor already holds a loaded ad; otherwise the
            // flow goes straight to the handler.
            interstitialInteractor.getInterstitialAd()?.apply {
                displayInterstitial(this)
            }
        } else {
            Timber.tag("ADS_TEST").d("don't launch interstitial")
        }

        // Runs for every flow, whether or not an interstitial was shown just before.
        screenFlowHandler.handleFragmentFlow(this, screenFlowStatus)
    }

    fun trackScreenView(analyticsAppStructure: AnalyticsAppStructure) {
        // Any pending interstitial is shown before the screen view is sent, even for a premium
        // fragment.
        interstitialInteractor.getInterstitialAd()?.let { displayInterstitial(it) }

        if (!isPremium) {
            // Both the callback's pair and the returned pair are shown as debug messages, so one
            // call can show two.
            analyticsHelper.sendScreenView(
                analyticsAppStructure = analyticsAppStructure,
                onTrackEventTriggered = { it?.let { showScreenViewEvent(it) } },
                onHomeAdImpression = { }
            )?.let {
                showScreenViewEvent(it)
            }
        }
    }

    fun displayInterstitial(pAd: AdManagerInterstitialAd?) {
        // The explicit ad takes precedence; null falls back to the interactor's current ad.
        val ad = pAd ?: interstitialInteractor.getInterstitialAd()

        // Needs the fragment to be visible and attached to an activity; otherwise nothing is shown
        // and no state is reset.
        if (isVisible) {
            activity?.let { pActivity ->
                ad?.show(pActivity)
                // The counter reset and the three interactor calls run in this order after show,
                // including when both ad sources were null and nothing was shown.
                analyticsHelper.homeScreenCount = 0
                interstitialInteractor.showInterstitial()
                interstitialInteractor.clearInterstitial()
                interstitialInteractor.resetInterstitial()
            }
        }
    }

    private fun trackScreenView() {
        // no screen view is tracked while an interstitial is loaded
        if (!interstitialInteractor.isInterstitialLoaded()) {
            // Activities that are not a MainListener always track directly; a MainListener host
            // tracks only when getTabIndex is not -1 and getPairForIndex returns null. When a pair
            // exists, onResume navigates to it instead.
            when (activity is MainListener) {
                false -> getAnalyticsStructure()?.let {
                    trackScreenView(it)
                }

                // Si no es ninguna de las vistas anteriores tratamos el analytics de esta forma
                else -> {
                    when (getTabIndex() == -1) {
                        true -> Unit
                        else -> {
                            val container = (activity as MainListener).getPairForIndex(
                                getTabIndex()
                            )
                            when (container == null) {
                                true -> getAnalyticsStructure()?.let {
                                    trackScreenView(it)
                                }

                                else -> Unit
                            }
                        }
                    }
                }
            }
        }
    }

    fun logInAppEvent(eventInAppDisplayModel: EventInAppDisplayModel) {
        analyticsHelper.sendAppsFlyerEvent(eventInAppDisplayModel)
    }

    fun trackEvent(eventTrackDisplayModel: EventTrackDisplayModel) {
        // Only a non-null result from sendEvent is shown as a debug message.
        analyticsHelper.sendEvent(eventTrackDisplayModel, null)?.let {
            showScreenViewEvent(it)
        }
    }
    fun trackIntelligentEvent(intelligentEvent: IntelligentEventDisplayModel) {
        // For example screenName "home", label "tap" and otherInfo "x" give "home_tap_x"; with no
        // screenName it is "tap_x", and a null otherInfo is written as "null" by the string
        // template.
        val eventName = StringBuilder()
        intelligentEvent.screenName?.let { eventName.append("${it}_") }
        eventName.append(intelligentEvent.type.label)
        eventName.append("_${intelligentEvent.otherInfo}")

        AnalyticsHelper.sendClarityEvent(eventName.toString())
        Timber.tag("Clarity").d(eventName.toString())
    }

    fun showScreenViewEvent(values: Pair<String, Bundle>) {
        // Any exception while building or showing the message is sent to Crashlytics and logged,
        // then swallowed so analytics never crash the screen.
        try {
            val text = AnalyticsHelper.buildDebugMessage(data = values)

            // An empty debug text shows nothing.
            if (text.isNotEmpty()) {
                context?.let { context ->
                    showDebugMessage(context, "ScreenView event Call", text)
                }
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            Timber.tag("ADS_TEST").e(e)
            Timber.tag("ADS_TEST").d("Error while showing ad dialog!")
        }
    }

    //endregion

    fun showAdDialog(adsParamDisplayModel: AdsParamDisplayModel, adRequest: AdManagerAdRequest) {
        try {
            // The pair's first element is the dialog title and the second its body; the dialog
            // appears only when the body is not null or empty.
            interstitialInteractor.buildAdPair(adsParamDisplayModel, adRequest)?.apply {
                if (!second.isNullOrEmpty()) {
                    context?.let { context ->
                        showDebugMessage(context, first, second.orEmpty())
                    }
                }
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            Timber.tag("ADS_TEST").e(e)
            Timber.tag("ADS_TEST").d("Error while showing ad dialog!")
        }
    }

    //region filters

    fun showErrorInfo(
        infoLayout: ActionImageInfoLayout,
        container: View,
        screenFlowStatus: ErrorFlow.ErrorInfo,
        isMainError: Boolean = false //when it is the main error we send the page view
    ) {
        // Needs an attached context; without one, nothing is bound, shown or tracked.
        context?.let { context ->
            val displayModel = screenFlowStatus.actionInfoType.buildDisplayModel(screenFlowStatus, context)
            // The layout's action callback hides the whole container again.
            infoLayout.bindModel(displayModel) {
                container.setGone()
            }

            // Alpha is set to 0 before the views become visible so that fadeIn, with a duration
            // argument of 200, starts from fully transparent.
            container.alpha = 0f
            container.makeVisible()
            infoLayout.makeVisible()
            AnimationHandler.fadeIn(container, 200)

            // Tracks an Error screen of type Connection, using an empty name when the display
            // model has none.
            if (isMainError) trackScreenView(AnalyticsAppStructure.Error(
                displayModel.screenName.orEmpty(), AnalyticsAppStructure.ErrorType.Connection
            ))
        }
    }

    //endregion filters

    //region LISTENERS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // For a subclass declared as BaseFragment<MyViewModel, MyBinding>, actualTypeArguments[0]
        // is MyViewModel's class.
        @Suppress("UNCHECKED_CAST")
        val viewModelClass =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        // Scoped to this fragment's own viewModelStore; reading .value creates the instance at
        // once, so viewModel is initialized before the click listener or any later callback uses
        // it.
        viewModel = createViewModelLazy(viewModelClass.kotlin, { viewModelStore }).value

        // The instance is kept so that the same listener can be removed in onDestroy.
        inAppMessageListener = FirebaseInAppMessagingClickListener { _, action ->
            action.actionUrl?.let { viewModel.navigateToUri(it) }
        }.apply {
            Firebase.inAppMessaging.addClickListener(this)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the inflater parameter, and never
        // receives container, so the root is not attached here.
        val viewBinding = bindingInflater.invoke(layoutInflater)
        _binding = viewBinding
        onViewInflated()
        return viewBinding.root
    }

    /**
     * Subclasses supply the inflate function of their binding class; onCreateView calls it once
     * per view creation.
     */
    abstract val bindingInflater: (LayoutInflater) -> VB

    override fun onDestroyView() {
        super.onDestroyView()
        // _binding is cleared last inside the try, so it is reached only when releasing the ad,
        // unregistering the receiver and closing the interstitial all complete without throwing.
        try {
            getConfigAdsView().apply {
                adView?.releaseAdView()
            }

            context?.let { context ->
                locationReceiver?.run {
                    LocalBroadcastManager.getInstance(context)
                        .unregisterReceiver(this)
                }
            }

            interstitialInteractor.onInterstitialClosed()

            _binding = null
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    override fun onDestroy() {
        // Removes the same listener instance that onCreate registered.
        inAppMessageListener?.run {
            Firebase.inAppMessaging.removeClickListener(this)
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Observation starts at every onStart and is paired with unobserveViewModel in onStop, so
        // flow events are handled only while the fragment is started.
        observeViewModel()
    }

    open fun observeViewModel() {
        // Uses viewLifecycleOwner, so it needs the view to exist when it is called.
        viewLifecycleOwner.observeLiveData(viewModel.screenFlow) { event ->
            handleScreenFlow(event)
        }
    }

    /**
     * Delegates to the MainListener's onSeventhAction; the settings screen opens directly only
     * when the safe cast yields null.
     */
    fun openPhoneSettings() {
        (activity as? MainListener)?.onSeventhAction()
            ?: activity?.let { activity ->
                openPhoneSettingsScreen(activity)
            }
    }

    /**
     * Same fallback pattern as openPhoneSettings, using onSecondAction.
     */
    fun openNotificationSettings() {
        (activity as? MainListener)?.onSecondAction()
            ?: activity?.let { activity -> openNotificationSettingsScreen(activity) }
    }

    override fun onStop() {
        // Resets interstitial state before the fragment stops, and unobserves after super.onStop.
        interstitialInteractor.resetInterstitial()
        super.onStop()
        unobserveViewModel()
    }

    open fun unobserveViewModel() {
        viewLifecycleOwner.removeObserversFromList(listOf(viewModel.screenFlow))
    }

    override fun onPause() {
        super.onPause()

        // Disables interstitials, drops the stored listener, then closes and clears any pending
        // ad; onResume enables them again.
        interstitialInteractor.setInterstitialEnabled(false)
        interstitialListener = null
        interstitialInteractor.onInterstitialClosed()
        interstitialInteractor.clearInterstitial()
    }

    override fun onResume() {
        super.onResume()
        // isPremium follows whether an interstitial is already loaded, which decides if the ad and
        // tracking calls below do anything.
        isPremium = interstitialInteractor.isInterstitialLoaded()

        //Obtenemos los datos del mainlistener
        if (activity is MainListener && getTabIndex() != -1) {
            // A pending container pair for this tab resets navigation and navigates to its second
            // element as a string; in that case the private trackScreenView does not track.
            val container = (activity as MainListener).getPairForIndex(getTabIndex())
            container?.let {
                viewModel.resetNavigation()
                viewModel.navigateToUri(it.second.toString())
            }
        }

        // Arguments are applied after any pending navigation and before tracking.
        viewModel.applyArguments(getInitialData())

        trackScreenView()

        // Interstitials are enabled only after the screen view has been tracked.
        interstitialInteractor.setInterstitialEnabled(true)

        // New ad work runs only when no interstitial is loaded; a default interstitial is
        // requested only for screens that have a banner adView.
        if (!interstitialInteractor.isInterstitialLoaded()) {
            if (getConfigAdsView().adView != null) {
                showDefaultInterstitial(this)
            }
            refreshBannerAd()
        }

        notifyMainListener()

        // Called on every resume, going through the MainListener or opening the phone settings
        // directly.
        openPhoneSettings()
        if (simpleClassName != "HomeFragment") {
            val mainListener = activity as? MainListener
            val currentFragment = mainListener?.getCurrentFragment()
            // Reports the class name of the host's current fragment, not this one's, before the
            // rating check.
            currentFragment?.javaClass?.simpleName?.let { ratingInteractor.updateCurrentFragment(it) }
            if (ratingInteractor.shouldShowRating()) {
                // check that Rate Flow can appear
                val canRateFlowAppear = (activity as? MainListener)?.isVisible() == false

                if (canRateFlowAppear) {
                    // Setting the value makes observeViewModel pass it to handleScreenFlow, where
                    // ShowRateFlow does not trigger an interstitial.
                    viewModel.screenFlow.value = ScreenFlowStatus.RateFlow.ShowRateFlow(
                        currentFragment?.getAnalyticsStructure()?.displayModel?.screenName
                    )
                }
            }
        }

        // Every fragment except one whose simple class name is "HomePagerFragment" reports an
        // interstitial failure on each resume.
        if (simpleClassName != "HomePagerFragment") interstitialInteractor.onInterstitialFailed()
    }
    //endregion LISTENERS

    companion object {
        /**
         * Returns null when adView is null, because the whole body is a safe-call run on the view.
         */
        fun loadAd(
            baseFragment: BaseFragment<*, *>,
            adView: AdManagerAdViewLayout?,
            adsParamDisplayModel: AdsParamDisplayModel,
            adListener: AdListener? = null
        ) = adView?.run {
            // A premium fragment leaves the view's visibility unchanged; a subscribed user gets
            // both the view and its shadow hidden.
            if (!baseFragment.isPremium) {
                if (!baseFragment.billingProvider.isSubscribed()) {
                    makeVisible()
                    baseFragment.getConfigAdsView().adShadow?.makeVisible()
                    // With ads enabled, every callback forwards to the caller's listener first and
                    // then adds logging and debug output; with ads disabled, the caller's
                    // listener, possibly null, is passed on as is.
                    val listener = if (baseFragment.adInteractor.isAdEnabled()) object :
                        AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            adListener?.onAdFailedToLoad(adError)
                            Timber.tag("ADS_TEST").d("onAdFailedToLoad $adError")
                            if (baseFragment.adInteractor.isAdEnabled()) {
                                baseFragment.context?.let { context ->
                                    showDebugMessage(context,
                                        "Google Ad Mobile Call error",
                                        "$adsParamDisplayModel \n $adError ")
                                }
                            }
                            super.onAdFailedToLoad(adError)
                        }

                        override fun onAdLoaded() {
                            Timber.tag("ADS_TEST").d("onAdLoaded")
                            adListener?.onAdLoaded()
                            if (baseFragment.adInteractor.isAdEnabled()) {
                                baseFragment.context?.let { context ->
                                    showDebugLog(
                                        context,
                                        "loaded ok ${adsParamDisplayModel.adUnit} - ${adsParamDisplayModel.adSizes} - ${adsParamDisplayModel.adPosition}"
                                    )
                                }
                            }
                            super.onAdLoaded()
                        }

                        override fun onAdClicked() {
                            adListener?.onAdClicked()
                            super.onAdClicked()
                        }

                        override fun onAdImpression() {
                            adListener?.onAdImpression()
                            Timber.tag("ADS_TEST").d("onAdImpression")
                            super.onAdImpression()
                        }

                        override fun onAdOpened() {
                            adListener?.onAdOpened()
                            super.onAdOpened()
                        }

                        override fun onAdClosed() {
                            adListener?.onAdClosed()
                            super.onAdClosed()
                        }

                    } else {
                        adListener
                    }
                    // The completion lambda hides the shadow that was made visible above.
                    baseFragment.adInteractor.loadAd(this, adsParamDisplayModel, listener) {
                        baseFragment.getConfigAdsView().adShadow?.setGone()
                    }
                } else {
                    Timber.tag("billing").d("premium user, we don't call for ads")
                    setGone()
                    baseFragment.getConfigAdsView().adShadow?.setGone()
                }
            }
        }

        /**
         * Default interstitial: ad unit "inter", no sizes, position "0", plus this screen's name
         * and content URL.
         */
        fun showDefaultInterstitial(baseFragment: BaseFragment<*, *>) {
            showInterstitial(
                baseFragment,
                AdsParamDisplayModel(
                    "inter",
                    baseFragment.getConfigAdsView().screenName,
                    emptyList(),
                    "0",
                    baseFragment.getConfigAdsView().contentUrl
                )
            )
        }

        fun showInterstitial(
            baseFragment: BaseFragment<*, *>,
            adsParamDisplayModel: AdsParamDisplayModel
        ) {
            // Premium returns silently; subscribed users only get a log line; otherwise the
            // interactor's shouldShowInterstitial decides.
            if (baseFragment.isPremium) {
                return
            }
            if (!baseFragment.billingProvider.isSubscribed()) {
                if (!baseFragment.interstitialInteractor.shouldShowInterstitial()) {
                    Timber.tag("ADS_TEST").d("shouldShowInterstitial false")
                } else {
                    Timber.tag("ADS_TEST").d("shouldShowInterstitial true")
                    // The lambda stored here is the one passed to createInterstitialAd, so a
                    // loaded ad reaches displayInterstitial; each built request is shown as a
                    // debug dialog through showAdDialog.
                    baseFragment.interstitialListener = { ad ->
                        baseFragment.displayInterstitial(ad)
                    }
                    baseFragment.interstitialInteractor.createInterstitialAd(
                        adsParamDisplayModel,
                        baseFragment.interstitialListener
                    ) { adRequest ->
                        baseFragment.showAdDialog(adsParamDisplayModel, adRequest)
                    }
                }
            } else {
                Timber.tag("billing").d("premium user, we don't call for ads")
            }
        }
    }
}
