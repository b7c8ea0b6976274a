/*
 * Drives the splash screen: it starts the background start-up work, decides when to hand over to
 * the main screen, and builds the ad parameters shown while the splash waits. runChecksIfNeeded
 * runs once and calls initialize and then checkPermissions. initialize launches cleanup,
 * registration, notification and session coroutines, delays the consent setup, and starts a
 * settings routine whose callback leads on through the manual point check or the request response.
 * getSettings ends in getSettingsSuccess, which sets _screenFlow to StartMain at most once.
 * Screen-facing values go through uiStateFlow, exposed read-only as uiState, while plain var flags
 * hold the rest of the progress between calls.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.airquality.domain.DeleteAllAirQualityMapPoiUnavailableUseCase
import es.zenritec.core.presentation.ads.interactor.AdInteractorContract
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.core.presentation.didomi.DidomiManager
import es.zenritec.core.presentation.viewmodel.SplashCPMBillingViewModel
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.interactor.SaveLocationUseCase
import es.zenritec.coretemp.domain.model.Box
import es.zenritec.coretemp.presentation.helpers.AppsFlyerProvider
import es.zenritec.coretemp.presentation.model.customview.SplashType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import es.zenritec.notifications.domain.interactor.ConfigureAutomaticNotificationsUseCase
import es.zenritec.notifications.domain.interactor.MigrateNotificationsUseCase
import es.zenritec.notifications.domain.interactor.SetReadNotificationsHistoryUseCase
import es.zenritec.notifications.presentation.NotificationsContract
import es.zenritec.permissions.domain.SendPermissionsUseCase
import es.zenritec.user.domain.RegisterDeviceUseCase
import es.zenritec.user.domain.RegisterUserUseCase
import es.zenritec.weatherapp.domain.interactor.DeleteAllPoiUnavailableUseCase
import es.zenritec.weatherapp.domain.interactor.GetSettingsUseCase
import es.zenritec.widget.WidgetWorkManager
import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Dependencies come from Hilt. billingProvider may be null, and in that case updateAdsState never
 * builds ads.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    val getSettingsUseCase: GetSettingsUseCase,
    val configurationUseCase: ConfigurationUseCase,
    val migrateNotificationsUseCase: MigrateNotificationsUseCase,
    val deleteAllPoiUnavailable: DeleteAllPoiUnavailableUseCase,
    val deleteAllAirQualityMapPoiUnavailableUseCase: DeleteAllAirQualityMapPoiUnavailableUseCase,
    val getCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    val locationProvider: LocationProvider,
    val registerUserUseCase: RegisterUserUseCase,
    val registerDeviceUseCase: RegisterDeviceUseCase,
    val sendPermissionsUseCase: SendPermissionsUseCase,
    val configureAutomaticNotificationsUseCase: ConfigureAutomaticNotificationsUseCase,
    val didomiContract: DidomiManager,
    val widgetWorkManager: WidgetWorkManager,
    val setReadNotificationsHistoryUseCase: SetReadNotificationsHistoryUseCase,
    val flavorProvider: FlavorProvider,
    val saveLocationUseCase: SaveLocationUseCase,
    val billingProvider: BillingProvider?,
    val notificationsContract: NotificationsContract,
    val adInteractor: AdInteractorContract,
    val appsFlyerProvider: AppsFlyerProvider
) : BaseViewModel(configurationUseCase), SplashCPMBillingViewModel {

    /**
     * Guards getSettingsSuccess so that StartMain is emitted only on its first call, even when
     * several paths reach it.
     */
    var isNavigating = false

    // While set, a non-forced getSettings call is skipped
    val settingsOnHold = AtomicBoolean(true)
    /**
     * Set in getSettingsSuccess before the isNavigating guard, so it becomes true even on calls
     * that no longer navigate.
     */
    var isSettingsReceived = false
    var isPoiReceived = false

    /**
     * Cleared by clearRequestPermissions.
     */
    var permissionsPending = false
    var isReady: Boolean = false
    var cmpReady: Boolean = false

    /**
     * markSplashTime stamps splashEndTime once consent is ready, and derives splashMinEndTime from
     * the start and end stamps.
     */
    var splashStartTime: Instant? = null
    var splashMinEndTime: Instant? = null
    var splashEndTime: Instant? = null


    /**
     * Makes runChecksIfNeeded a one-shot for the life of this view model.
     */
    var hasStarted = false
    var notificationToken = ""
    /**
     * Turned on in initialize from the "enabled_migration" key. While it is true, getSettings
     * shows the force-update incentive instead of loading settings.
     */
    var isMigrationEnabled = false
    /**
     * When false, updateAdsState removes size 400 from each ad's sizes. When true, the sizes are
     * kept as they are.
     */
    var filterAd400 = false
    /**
     * With a sticky position of 0, ads at position 2 are shown only while this is true.
     */
    var isTwoAdsMode = true
    /**
     * Reloaded from configuration on each updateAdsState with ads. A value of 0 means no sticky
     * banner, 1 selects the "footer_" behaviour and any other value selects "top_".
     */
    var stickyBannerPosition = 0
    /**
     * While true, getSettings calls getSettingsSuccess directly instead of running the settings
     * routine.
     */
    var isFirstStart = true
    /**
     * Set from initialize. It picks the sticky sizes and the size suffix in updateAdsState.
     */
    var useSmallAdSize = false

    // Set once the consent step let the session go on (see sendSessionStart)
    var isSessionStarted = false
    var isInitialized = false
    var isDataLoaded = false
    var isFromSplashWithAd = false
    var duration: java.time.Duration? = null
    // The splash type is reported to analytics once, on the first composition that sees it
    val isFirstCheck = AtomicBoolean(true)
    // The privacy policy url, opened from the consent notice
    var externalLink = ""
    override fun onBillingStateChanged(billingInfo: Any) {
        /* Unused */
    }

    /**
     * The Unit? fields act as one-shot signals: a non-null value means the event is pending and
     * null means it is not. adsData pairs the ads to show with the configuration cache validity.
     */
    data class UiState(
        val showWarningHomeIncentive: Unit?,
        val splashType: SplashType,
        val cmpReady: Boolean?,
        val adsData: Pair<List<AdsParamDisplayModel>, Boolean>?,
        val showRequestPermissions: Unit?,
        val showSearch: Unit?,
        val requestPermissions: Unit?,
    )

    val uiStateFlow = MutableStateFlow(
        UiState(
            requestPermissions = null,
            cmpReady = null,
            splashType = SplashType.Default,
            adsData = null,
            showSearch = null,
            showRequestPermissions = null,
            showWarningHomeIncentive = null
        )
    )
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    fun resetSplashType() {
        uiStateFlow.update { it.copy(splashType = SplashType.Default) }
    }

    fun updateAdsState(
        dataList: List<Any>,
        targetingMap: Map<String, String?>,
        poi: String?,
        latLon: String?
    ) {
        // Subscribers, and builds without a billing provider, get no ads, and the state is left
        // untouched.
        if (billingProvider == null || billingProvider.isSubscribed()) return

        val adItems = dataList.filterIsInstance<Box.Ad>()
        // For example, a small-size test gives sticky sizes [50] with suffix "small", and
        // otherwise [50, 100] with "large".
        val (stickySizes, positionSuffix) = if (useSmallAdSize) {
            Pair(listOf(50), "small")
        } else {
            Pair(listOf(50, 100), "large")
        }

        if (adItems.isNotEmpty()) {
            // A forced test group key takes precedence over the configured sticky position.
            stickyBannerPosition = if (configurationUseCase.hasKey("FORCED_STICKY_TEST_GROUP")) {
                configurationUseCase.getInt("FORCED_STICKY_TEST_GROUP")
            } else {
                configurationUseCase.getInt("sticky_banner_position")
            }

            Timber.tag("ADS_TEST").d("get ad data")

            val adsForDisplay = mutableListOf<AdsParamDisplayModel>()

            adItems.forEach { ad ->
                val adPositions = if (isTwoAdsMode || stickyBannerPosition != 0) {
                    listOf(1, 2)
                } else {
                    listOf(1)
                }

                // Ads whose position is outside the allowed list yield null and are dropped.
                val adDisplay = if (adPositions.contains(ad.adPosition)) {
                    // Ads other than the first one become sticky when a sticky banner position is set
                    val isStickyModeRelevant = ad.adPosition != 1 && stickyBannerPosition != 0
                    val adUnit = if (isStickyModeRelevant) "sticky" else ad.adUnit

                    // For example, position 1 with large sizes gives "footer_large", and position
                    // 2 with small sizes gives "top_small".
                    val adInterBehaviour = if (stickyBannerPosition != 0) {
                        val prefix = if (stickyBannerPosition == 1) "footer_" else "top_"
                        "$prefix$positionSuffix"
                    } else {
                        null
                    }

                    // A sticky ad reports "sticky" as its position. contentUrl appends ".html" to
                    // latLon. Targeting entries with null values are dropped. For example, a
                    // non-sticky ad with sizes [300, 400] and filterAd400 false ends up with
                    // [300].
                    AdsParamDisplayModel(
                        adPosition = if (adUnit == "sticky") "sticky" else ad.adPosition.toString(),
                        adUnit = adUnit,
                        contentUrl = latLon?.let { "$it.html" },
                        adSizes = if (isStickyModeRelevant) stickySizes
                        else if (!filterAd400) ad.size.filterIsInstance<Int>().filter { it != 400 }
                        else ad.size.filterIsInstance<Int>(),
                        adTargeting = targetingMap.mapNotNull { (k, v) -> v?.let { k to it } }.toMap(),
                        screen = "home",
                        homeOrigin = poi,
                        interBehaviour = adInterBehaviour
                    )
                } else null

                adDisplay?.let { adsForDisplay.add(it) }
            }

            // State is only replaced when something survived the filtering, so an earlier adsData
            // stays when every ad is dropped.
            if (adsForDisplay.isNotEmpty()) {
                uiStateFlow.update { old ->
                    old.copy(
                        adsData = adsForDisplay to configurationUseCase.repository.isCacheValid()
                    )
                }
            }
        }
    }

    fun checkGeoLocation() {
        Timber.tag("ADS_TEST").d("get poi data")
        // The geolocation routine is launched only when the first value from getLastCoordinates is
        // true.
        locationProvider.getLastCoordinates().first.let { if (it) viewModelScope.launch { checkGeoLocationRoutine() } }
    }

    fun checkManualPoi(needsPermission: Boolean) {
        // The routine goes through replaceCurrentJob. When needsPermission is true, the
        // permissions log is also sent, the search signal is cleared, and settings are loaded past
        // the hold.
        replaceCurrentJob(viewModelScope.launch { checkManualPoiRoutine() })
        if (needsPermission) {
            checkSendPermissionsLog()
            uiStateFlow.update { it.copy(showSearch = null) }
            getSettings(forced = true)
        }
    }

    fun getSettings(deepLink: String? = null, forced: Boolean = false) {
        configurationUseCase.getString("last_permission_sent")

        // The migration check comes before the hold check, so even a forced call shows the
        // incentive. Closing the incentive's callback then continues to getSettingsSuccess.
        if (isMigrationEnabled) {
            _screenFlow.value = ScreenFlowStatus.IncentiveFlow.ShowIncentive(
                ScreenFlowStatus.IncentiveTypeFlow.DefaultIncentiveFlow.ShowForceUpdateClima {
                    getSettingsSuccess(deepLink)
                }
            )
            return
        }

        // settingsOnHold starts as true, so only forced calls get past this check unless the flag
        // is cleared.
        if (settingsOnHold.get() && !forced) return

        configurationUseCase.repository.isConfigurationOutdated()
        // Clears the saved location before the settings are applied.
        locationProvider.setSavedLocation("")

        val success = { getSettingsSuccess(deepLink) }

        if (isFirstStart) {
            success()
        } else {
            viewModelScope.launch { getSettingsRoutine { success() } }
        }
    }

    fun checkPermissions() {
        // Resets cmpReady to null so the screen waits for the new consent result.
        uiStateFlow.update { it.copy(cmpReady = null) }

        viewModelScope.launch { checkPermissionsRoutine() }
    }

    fun checkSendPermissionsLog() {
        viewModelScope.launch { checkSendPermissionsLogRoutine() }
    }

    fun checkSplashTimes(timeReamining: Long) {
        // Runs the splash time check once the remaining time has elapsed.
        setDelay(viewModelScope, delayMillis = timeReamining) { checkSplashTimesRoutine() }
    }

    fun onRequestResponseReceived() {
        // Handles the request response after a fixed 500 ms delay.
        setDelay(viewModelScope, 500L) { onRequestResponseReceivedRoutine() }
    }

    fun initialize(fromWidget: Boolean, isSmallAdTest: Boolean) {
        useSmallAdSize = isSmallAdTest

        // This only ever sets the flag and never clears it.
        if (configurationUseCase.getBoolean("enabled_migration")) isMigrationEnabled = true

        val configurationRepository = configurationUseCase.repository
        // Notification migration runs only while the stored flag says it is still needed.
        if (configurationRepository.isNeedMigrationNotifications())
            viewModelScope.launch {  checkIfNeedMigrateNotificationRoutine() }

        viewModelScope.async { getNotificationTokenRoutine() }

        widgetWorkManager.scheduleForceUpdate(0)

        viewModelScope.launch { registerUserRoutine()  }

        // The consent SDK and its listeners are set up 2000 ms after start.
        setDelay(viewModelScope, 2000L) {
            initDidomiAndListenersRoutine()
        }

        viewModelScope.launch { deleteAllPoiUnavailableRoutine() }
        viewModelScope.launch { deleteAllAirQualityPoiMapUnavailableRoutine() }

        // Outside a home swipe, the visit is counted and the tooltip flag for this session is
        // reset.
        if (!configurationUseCase.getBoolean("is_home_swipe")) {
            configurationRepository.incrementHomeVisits()
            configurationUseCase.setBoolean("is_show_steeper_tooltip_in_this_session", false)
        }

        viewModelScope.launch { configureAutomaticNotificationsRoutine() }

        viewModelScope.launch {
            // Once settings arrive, a widget launch waits on the request response. Any other
            // launch runs the manual point check with a forced getSettings.
            getSettingsRoutine { if (fromWidget) onRequestResponseReceived() else checkManualPoi(true) }
        }

        // Starts the manual point check right away without the permission step, so it runs before
        // the settings routine finishes.
        checkManualPoi(false)

        viewModelScope.launch { removeOldDataRoutine() }
        viewModelScope.launch { updateSessionsRoutine() }
    }

    fun clearRequestPermissions() {
        permissionsPending = false
        // Hides the permission request and raises the search signal in a single update.
        uiStateFlow.update { it.copy(showRequestPermissions = null, showSearch = Unit) }
    }

    fun markSplashTime(isCmpReady: Boolean) {
        // The first ready call stamps the end time. Later calls, and calls while not ready,
        // compute the minimum end time instead.
        if (isCmpReady && splashEndTime == null) {
            splashEndTime = Instant.now()
        } else {
            val startTime = splashStartTime
            val endTime = splashEndTime
            if (startTime != null && endTime != null) {
                // For example, a start at 0 ms and an end at 600 ms give 900 ms remaining, so
                // splashMinEndTime is 900 ms from now. Durations above 1500 ms put it in the past.
                val durationMillis = endTime.toEpochMilli() - startTime.toEpochMilli()
                // The splash stays visible for at least 1500 ms
                val remainingTime = 1500L - durationMillis
                splashMinEndTime = Instant.now().plusMillis(remainingTime)
            }
        }
        cmpReady = isCmpReady
    }

    fun setSplashToDefault() {
        uiStateFlow.update { it.copy(splashType = SplashType.Default) }
    }

    /**
     * Settings are in: the splash hands over to the main screen once, with the deep link (or the
     * incentive's url) as its custom uri.
     */
    fun getSettingsSuccess(deepLink: String?) {
        isSettingsReceived = true
        if (isNavigating) return
        isNavigating = true
        _screenFlow.value = ScreenFlowStatus.TopLevelFlow.StartMain(redirect = null, customUri = deepLink)
    }

    fun onCloseIncentive() {
        uiStateFlow.update { it.copy(showWarningHomeIncentive = null) }
        // A forced call skips the hold, but while migration is enabled it shows the incentive
        // again.
        getSettings(forced = true)
    }

    fun openPrivacyPolicy() {
        // Opens whatever externalLink holds at the moment of the call, which may be empty.
        _screenFlow.value = ScreenFlowStatus.TopLevelFlow.NavigateToExternal(externalLink)
    }

    fun openSettings() {
        _screenFlow.value = ScreenFlowStatus.CommonFlow.NavigateToSettings
    }

    /**
     * Runs the start checks once: the permission check starts the splash timers and the location;
     * a launch from a widget goes straight to the settings.
     */
    fun runChecksIfNeeded(fromWidget: Boolean, isSmallAdTest: Boolean) {
        if (hasStarted) return
        hasStarted = true
        initialize(fromWidget, isSmallAdTest)
        checkPermissions()
    }

    fun setReadNotification(notifId: String) {
        // Marks the notification as read in a coroutine, and the call returns at once.
        viewModelScope.launch { setReadNotificationRoutine(notifId) }
    }
}
