/*
 * Drives the home screen: it chooses the location to show, loads the forecast boxes, the news and
 * the weather segments, and runs the sticky banner's refresh and chevron timers and the
 * notification permission prompt. applyArguments is the entry point. It reads remote configuration
 * flags, then picks a location (a POI passed in, the GPS fix or the saved manual POI) and hands it
 * to the base class's loaders. The BoxConfiguration built in createBoxConfiguration carries the
 * callbacks the boxes fire, which lead to loadHours, loadDays, loadHomeSegments and the dispatcher
 * actions. Results reach the view through the LiveData fields, screenFlow events and the UiState
 * flow, and cancelJobs stops the timers that startRefreshJobs schedules.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.WeatherSegment
import es.zenritec.core.presentation.ads.interactor.InterstitialInteractorContract
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.interactor.GetSponsorUseCase
import es.zenritec.coretemp.presentation.helpers.LocationError
import es.zenritec.coretemp.presentation.helpers.PermissionHelper
import es.zenritec.coretemp.presentation.helpers.SafeLiveData
import es.zenritec.coretemp.presentation.helpers.ShareHelper
import es.zenritec.coretemp.presentation.helpers.WrapHelper
import es.zenritec.coretemp.presentation.mapper.HeightDisplayMapper
import es.zenritec.coretemp.presentation.mapper.PoiDisplayMapper
import es.zenritec.coretemp.presentation.mapper.ShareWeatherDisplayMapper
import es.zenritec.coretemp.presentation.model.boxes.BoxConfiguration
import es.zenritec.coretemp.presentation.model.customview.ActionInfoType
import es.zenritec.coretemp.presentation.model.display.common.PoiLogicBehavior
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.editorialcontent.domain.GetLastEditorialContentUseCase
import es.zenritec.editorialcontent.domain.model.EditorialContent
import es.zenritec.editorialcontent.presentation.mapper.EditorialContentDisplayMapper
import es.zenritec.favorite.domain.interactor.AddBookmarkUseCase
import es.zenritec.favorite.domain.interactor.DeleteBookmarkUseCase
import es.zenritec.historic.domain.interactor.GetClimatologyDataUseCase
import es.zenritec.historic.presentation.mapper.ClimatologyDataDisplayMapper
import es.zenritec.layoutcurrentconditions.presentation.mapper.BoxDisplayMapper
import es.zenritec.moon.domain.GetMoonDataUseCase
import es.zenritec.moon.presentation.mapper.MoonInfoDisplayMapper
import es.zenritec.notifications.domain.interactor.GetUnreadNotificationCounterUseCase
import es.zenritec.ski.domain.GetSkiStationsUseCase
import es.zenritec.ski.presentation.mapper.SkiWeatherPoiDisplayMapper
import es.zenritec.video.domain.GetVideoForecastDataUseCase
import es.zenritec.warnings.domain.GetWarningsByRegionUseCase
import es.zenritec.warnings.domain.SetWarningsAsShowedUseCase
import es.zenritec.warnings.presentation.mapper.WarningDisplayMapper
import es.zenritec.core.domain.contract.GetDaysUseCaseContract
import es.zenritec.core.domain.contract.GetHoursUseCaseContract
import es.zenritec.weather.domain.interactor.GetWeatherSegmentsUseCase
import es.zenritec.weather.presentation.mapper.DayInfoDisplayMapper
import es.zenritec.weather.presentation.mapper.HourDisplayMapper
import es.zenritec.weather.presentation.mapper.WeatherSegmentDisplayMapper
import es.zenritec.coretemp.presentation.model.feature.homepager.HomePagerDisplayModel
import java.time.ZonedDateTime
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Most constructor parameters are only forwarded to BaseWeatherViewModel. The ones kept as
 * properties are the dependencies this class calls itself, such as configuration lookups,
 * location, news, segments, warnings, notifications and interstitial state.
 */
@Suppress("TooManyFunctions", "UNUSED_PARAMETER", "LongParameterList")
@HiltViewModel
class HomeViewModel @Inject constructor(
    getLocationCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    getHoursUseCase: GetHoursUseCaseContract,
    boxDisplayMapper: BoxDisplayMapper,
    hourDisplayMapper: HourDisplayMapper,
    getDaysUseCase: GetDaysUseCaseContract,
    dayInfoDisplayMapper: DayInfoDisplayMapper,
    private val getLastEditorialContentUseCase: GetLastEditorialContentUseCase,
    val editorialContentDisplayMapper: EditorialContentDisplayMapper,
    private val getWeatherSegmentsUseCase: GetWeatherSegmentsUseCase,
    val weatherSegmentDisplayMapper: WeatherSegmentDisplayMapper,
    getMoonDataUseCase: GetMoonDataUseCase,
    moonInfoDisplayMapper: MoonInfoDisplayMapper,
    getClimatologyDataUseCase: GetClimatologyDataUseCase,
    climatologyDataDisplayMapper: ClimatologyDataDisplayMapper,
    heightDisplayMapper: HeightDisplayMapper,
    private val locationProvider: LocationProvider,
    poiDisplayMapper: PoiDisplayMapper,
    private val configurationUseCase: ConfigurationUseCase,
    shareHelper: ShareHelper,
    shareWeatherDisplayMapper: ShareWeatherDisplayMapper,
    getSponsorUseCase: GetSponsorUseCase,
    val permissionChecker: PermissionHelper,
    private val interstitialHelper: InterstitialInteractorContract,
    private val getUnreadNotificationCounterUseCase: GetUnreadNotificationCounterUseCase,
    getWarningsByRegionUseCase: GetWarningsByRegionUseCase,
    warningDisplayMapper: WarningDisplayMapper,
    private val setWarningsAsShowedUseCase: SetWarningsAsShowedUseCase,
    getVideoForecastDataUseCase: GetVideoForecastDataUseCase,
    getSkiStationsUseCase: GetSkiStationsUseCase,
    skiWeatherPoiDisplayMapper: SkiWeatherPoiDisplayMapper,
    billingProvider: BillingProvider,
    addBookmarkUseCase: AddBookmarkUseCase,
    deleteBookmarkUseCase: DeleteBookmarkUseCase,
) : BaseWeatherViewModel(
    billingProvider,
    locationProvider,
    configurationUseCase,
    getLocationCurrentConditionsUseCase,
    getSponsorUseCase,
    permissionChecker,
    shareHelper,
    heightDisplayMapper,
    poiDisplayMapper,
    shareWeatherDisplayMapper,
    addBookmarkUseCase,
    deleteBookmarkUseCase,
    getClimatologyDataUseCase,
    climatologyDataDisplayMapper,
    boxDisplayMapper,
    getMoonDataUseCase,
    moonInfoDisplayMapper,
    getSkiStationsUseCase,
    skiWeatherPoiDisplayMapper,
    getVideoForecastDataUseCase,
    getWarningsByRegionUseCase,
    warningDisplayMapper,
    getDaysUseCase,
    getHoursUseCase,
    dayInfoDisplayMapper,
    hourDisplayMapper,
) {
    // Holds the last prompt decision from handleNotificationPermission: null until the first
    // decision, then true or false. The view field below is the same instance.
    private val notificationPermissionState = MutableLiveData<Boolean?>()
    val notificationPermissionView = notificationPermissionState
    // Receives location-related screen states for the view. The error screens themselves are
    // posted through screenFlow in postLocationError.
    private val locationErrorLiveData = SafeLiveData<ScreenFlowStatus>()
    val locationErrorView = locationErrorLiveData
    // Receives the weather segments from loadHomeSegments, wrapped by WrapHelper as either a
    // success model or an error that carries a retry.
    val wrapLiveData = SafeLiveData<Any>()
    val wrapView = wrapLiveData
    // the news box's latest news
    val editorialLiveData = SafeLiveData<Any>()
    private val adLiveData = SafeLiveData<Any>()

    private val requestCounter = AtomicInteger(0)
    // Starts as DefaultLogic and becomes ManualLogic when the home page opens on a specific POI.
    private var defaultSripLogic: PoiLogicBehavior = PoiLogicBehavior.DefaultLogic

    // Backing state for the banner chevron, the expanded flag and the ad refresh signal. It is
    // changed only through update, so each change copies the previous UiState.
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()
    private var appErrorString: String? = null

    private var oversizedBannerEnabled: Boolean = false
    var toastPending: Boolean = false

    private var lazyLoadingAdsEnabled: Boolean = false

    private var chevronShownOnce: Boolean = false

    private var adActive = false
    var stickyBannerPosition: Int? = null
    private var adRefreshJob: Job? = null
    private var chevronJob: Job? = null

    var isExpanded: Boolean = false

    // Resolves the location to show: a POI id in the pager model loads that POI in "search" mode,
    // behaviour "geo" asks for the GPS fix, and anything else loads the saved manual POI. Without
    // a pager model it reloads the previous locationId, or the manual POI if there is none. The
    // configuration reads and the unread counter request each run in their own coroutine, so they
    // may complete in any order relative to the location load.
    override fun applyArguments(args: Any?) {
        super.applyArguments(args)
        val homePagerDisplayModel = (args as? HomePagerDisplayModel)

        // Check Oversize configuration
        viewModelScope.launch {
            // A null flag counts as disabled, because only an exact true enables the oversize
            // banner.
            configurationUseCase.getBooleanDBByKey(
                "enable_oversize_banner",
                createSubscriber(
                    { hasOversize ->
                        oversizedBannerEnabled = hasOversize == true
                    },
                ),
            )
        }

        // Check lazy loading ads flag
        viewModelScope.launch {
            configurationUseCase.getBooleanDBByKey(
                "enable_lazy_loading_ads",
                createSubscriber(
                    { hasLazyLoading ->
                        lazyLoadingAdsEnabled = hasLazyLoading == true
                    },
                ),
            )
        }

        if (args != null && homePagerDisplayModel != null) {
            viewModelScope.launch {
                // A missing key or a failed read leaves appErrorString null, and so does a value
                // that is not a String.
                configurationUseCase.getStringDBByKey(
                    "app_error_string",
                    createSubscriber(
                        {
                            appErrorString = it as? String
                        },
                        {
                            appErrorString = null
                        },
                    ),
                )
            }

            homePager = homePagerDisplayModel
            // Cleared first so that a pager model without a POI id does not keep the id from an
            // earlier call.
            locationId = null
            val homePagerPoi = homePagerDisplayModel.poi
            if (homePagerPoi?.id != null) {
                locationId = homePagerPoi.id
                locationMode = "search"
                defaultSripLogic = PoiLogicBehavior.ManualLogic
                loadDataByLocation(
                    locationId!!,
                    "home",
                    true,
                )
            } else if (homePagerDisplayModel.behaviour == "geo") {
                loadLastLocation()
            } else {
                loadManualLocation()
            }
        } else {
            if (locationId != null) {
                loadDataByLocation(
                    locationId!!,
                    "home",
                    true,
                )
            } else {
                loadManualLocation()
            }
        }
        // Fetch notification unread counter
        viewModelScope.launch {
            // The unread count is passed as the permission argument. Any positive count can
            // therefore trigger the notification prompt, while a failed request is ignored.
            getUnreadNotificationCounterUseCase.getUnreadNotificationCounter(
                createSubscriber(
                    onNext = { counter -> handleNotificationPermission(counter as? Int, null) },
                    onError = {},
                ),
            )
        }

        // When a sticky variant is active and the chevron is hidden, a configured delay of 0
        // seconds shows the chevron immediately. Any other value leaves it to the timer in
        // startRefreshJobs, for example a delay of 10 waits 10 s.
        if (getBoxVariant() != 0 && !_uiState.value.showChevron) {
            _uiState.update { state ->
                state.copy(
                    showChevron = configurationUseCase.getInt("sticky_chevron_seconds") == 0,
                )
            }
        }
    }

    // Reuses the configuration stored with the last home content and refreshes only its state
    // flags and the clock. Without stored content it builds a new one whose callbacks load and
    // navigate for the current locationId.
    override fun createBoxConfiguration(
        isOpen: Boolean,
        isScrolling: Boolean,
    ): BoxConfiguration {
        val homeData = homeContentData.value

        if (homeData != null && homeData.second != null) {
            return homeData.second!!.copy(
                locationEnabled = isOpen,
                hasToScroll = isScrolling,
                isPurchaseEnabled = billingProvider.isSubscribed(),
                isUserSubscribed = isExpanded,
                nowTime = ZonedDateTime.now(),
            )
        } else {
            // This local shadows the locationMode property. It takes the pager's behaviour, or ""
            // when there is no pager model.
            val locationMode = homePager?.behaviour ?: ""
            return BoxConfiguration(
                locationEnabled = isOpen,
                hasToScroll = isScrolling,
                isPurchaseEnabled = false,
                isUserSubscribed = billingProvider.isSubscribed(),
                hasUnreadNotifications = isExpanded,
                onFavoriteClick = null,
                // the toolbar's search, settings and share buttons (HomeActionDispatcher's cases)
                onSearchClick = HomeActionDispatcher(this, 15),
                onSettingsClick = HomeActionDispatcher(this, 13),
                onShareClick = HomeActionDispatcher(this, 0),
                // the first commit's lambdas in these slots: the hours and days boxes load when shown, their items
                // and buttons open the detail and the lists (as on the POI page)
                onHoursViewed = { loadHours(locationId) },
                onDaysViewed = { loadDays(locationId) },
                onHoursHeightSelected = { height -> loadHours(locationId, height = height.toString()) },
                onDaysHeightSelected = { height -> loadDays(locationId, height.toString()) },
                onHomeSegmentsViewed = { loadHomeSegments() },
                onNewsViewed = HomeActionDispatcher(this, 1),
                // the climate box loads its month when shown, and its button opens the climate trend
                onHistoricViewed = HomeActionDispatcher(this, 3),
                onOpenMoreHistoricClick = HomeActionDispatcher(this, 8),
                onDayItemSelected = { day -> navigateToDayDetail(day, null) },
                onHourItemSelected = { hour -> navigateToHourDetail(hour, null) },
                onHourButtonsAction = { (isList, code) -> if (isList == true) navigateToHourList(code as String?) else navigateToMeteogram(code as String?) },
                onDaysButtonsAction = { (isList, code) -> if (isList == true) navigateToDayList(code as String?) else navigateToMeteogram(code as String?) },
                // the hours box's video button opens the place's forecast video; the boxes' links open their screens
                onVideoButtonAction = { mediaId -> mediaId?.let { screenFlow.value = ScreenFlowStatus.WeatherFlow.NavigateToVideoForecast(it) } },
                onLinkingInfoReceived = ::openLinkingInfo,
                homeBehaviour = locationMode,
            )
        }
    }

    // The hours list and configuration are not used here. The only effect is running the caller's
    // startBoxes continuation on viewModelScope.
    override fun renderHours(
        hours: ArrayList<Any>,
        boxConfiguration: BoxConfiguration?,
        startBoxes: (() -> Unit)?,
    ) {
        viewModelScope.launch {
            startBoxes?.invoke()
        }
    }

    override fun handleSponsorResult(data: Any?) {
    }

    // Marks the given warning ids as shown. The default subscriber means the result is not
    // observed.
    override fun renderBoxes(warningsId: ArrayList<String>) {
        viewModelScope.launch {
            setWarningsAsShowedUseCase.setShowed(warningsId, createSubscriber())
        }
    }

    // A forced test group overrides the remote setting whenever its key exists, even when its
    // value is 0. A result of 0 is treated in applyArguments as no sticky variant.
    override fun getBoxVariant() =
        if (configurationUseCase.hasKey("FORCED_STICKY_TEST_GROUP")) {
            configurationUseCase.getInt("FORCED_STICKY_TEST_GROUP")
        } else {
            configurationUseCase.getInt("sticky_banner_position")
        }

    // Verifica si hay que mostrar el prompt
    // para invitar al usuario a activar los permisos
    fun checkPermissionReminder() {
        // Only the increment is needed here. The returned status is discarded by the empty onNext.
        viewModelScope.launch {
            configurationUseCase.incAndGetPermissionIncentiveStatus(
                createSubscriber(
                    onNext = {},
                ),
            )
        }
    }

    // Posts the latest editorial items to editorialLiveData. An error posts a wrapped retry that
    // calls getNews again.
    fun getNews() {
        viewModelScope.launch {
            getLastEditorialContentUseCase.getLastEditorialContent(
                createSubscriber(
                    // sponsored news are left out for subscribers
                    onNext = { news ->
                        editorialLiveData.value = WrapHelper.success(editorialContentDisplayMapper.toDisplayModels(
                            (news as List<EditorialContent>).filterNot { billingProvider.isSubscribed() && it.sponsor != null }))
                    },
                    onError = { editorialLiveData.value = with(WrapHelper) { WrapHelper.error { getNews() } } },
                ),
            )
        }
    }

    // Schedules two one-shot timers whose values come from configuration, each acting only if
    // adActive is true when its delay ends. With sticky_refresh_seconds 30, refreshAd is set after
    // 30000 ms. A value of 0 schedules no refresh.
    fun startRefreshJobs() {
        val refreshSeconds = configurationUseCase.getInt("sticky_refresh_seconds")

        if (refreshSeconds != 0) {
            // Each call restarts the refresh countdown, so repeated calls keep pushing the refresh
            // back.
            adRefreshJob?.cancel()
            adRefreshJob =
                viewModelScope.launch {
                    delay(refreshSeconds * 1000L)
                    if (adActive) {
                        _uiState.update { it.copy(refreshAd = true) }
                    }
                }
        }

        val currentShowChevron = uiState.value.showChevron
        if (!currentShowChevron) {
            val chevronSeconds = configurationUseCase.getInt("sticky_chevron_seconds")
            // The chevron timer is not restarted while one is pending. cancelJobs sets it to null,
            // which allows a new one after cancelling.
            if (chevronSeconds > 0 && (chevronJob == null || chevronJob?.isCompleted == true)) {
                chevronJob =
                    viewModelScope.launch {
                        delay(chevronSeconds * 1000L)
                        if (adActive) {
                            _uiState.update { it.copy(showChevron = true) }
                        }
                    }
            }
        }
    }

    // Only non-subscribers are affected. Before the first scroll-positioned report, every
    // visibility report updates isExpanded. Afterwards a visible chevron without a scroll position
    // is ignored, but hiding it or a scrolled report still updates the state.
    fun updateChevronState(
        isChevronVisible: Boolean,
        hasScrollPosition: Boolean,
    ) {
        if (!billingProvider.isSubscribed()) {
            if (hasScrollPosition || !isChevronVisible || !chevronShownOnce) {
                _uiState.update { it.copy(isExpanded = isChevronVisible) }
            }
            if (hasScrollPosition) {
                // Set only once a report arrives with a scroll position, and never cleared here.
                chevronShownOnce = true
            }
        }
    }

    // isExpanded stays null until updateChevronState reports, so the view can tell "not yet known"
    // apart from false.
    data class UiState(
        val isExpanded: Boolean? = null,
        val showChevron: Boolean = false,
        val refreshAd: Boolean = false,
    )

    // Stops both timers and clears adActive, so a delay that is still running has no effect. Only
    // chevronJob is nulled, because startRefreshJobs checks it before launching.
    fun cancelJobs() {
        adRefreshJob?.cancel()
        chevronJob?.cancel()
        chevronJob = null
        adActive = false
    }

    // Returns a style name: "toast" when a sponsor is flagged, otherwise "orange" for CTA severity
    // 2, "red" for severity 3, and "none" for any other severity or no CTA.
    fun getCtaStyle(): String {
        val cta = if (!hasSponsor) ctaHomeData else null
        return buildString {
            if (!hasSponsor) {
                when (cta?.severity) {
                    2 -> append("orange")
                    3 -> append("red")
                }
            } else {
                // Consumes the sponsor flag, so only one call returns "toast". The next call falls
                // through to the CTA severity.
                hasSponsor = false
                append("toast")
            }
        }.ifEmpty { "none" }
    }

    // Prefers coordinates. Without them it uses the current POI's code, and with neither it posts
    // an error whose retry calls this method again.
    fun loadHomeSegments() {
        viewModelScope.launch {
            val coords = getCoordinates(null)
            if (coords.isNotNull()) {
                getWeatherSegmentsUseCase.getWeatherSegments(
                    coords!!.first,
                    coords.second,
                    createSubscriber(
                        onNext = { segments ->
                            val model = ((segments as? Pair<*, *>)?.first as? List<*>)?.filterIsInstance<WeatherSegment>()?.let { weatherSegmentDisplayMapper.toDisplayModels(it) }
                            wrapLiveData.value = WrapHelper.success(model)
                        },
                        onError = { wrapLiveData.value = with(WrapHelper) { WrapHelper.error { loadHomeSegments() } } },
                    ),
                )
            } else {
                val currentPoi =
                    currentPoi ?: run {
                        wrapLiveData.value =
                            with(WrapHelper) { WrapHelper.error { loadHomeSegments() } }
                        // Leaves the coroutine so that no segment request is made without a
                        // location.
                        return@launch
                    }
                getWeatherSegmentsUseCase.getWeatherSegmentsByLocationId(
                    currentPoi.code,
                    createSubscriber(
                        onNext = { segments ->
                            val model = ((segments as? Pair<*, *>)?.first as? List<*>)?.filterIsInstance<WeatherSegment>()?.let { weatherSegmentDisplayMapper.toDisplayModels(it) }
                            wrapLiveData.value = WrapHelper.success(model)
                        },
                        onError = {
                            wrapLiveData.value =
                                with(WrapHelper) { WrapHelper.error { loadHomeSegments() } }
                        },
                    ),
                )
            }
        }
    }

    fun loadLastLocation() {
        // Timber's tag applies only to the next log call on this thread, which is the debug line
        // below.
        Timber.tag("HOME")
        Timber.d("HomeFragment getLastLocation")
        viewModelScope.launch {
            // An OtherResponse carrying a LocationError shows the matching error screen. An
            // ErrorResponse is always reported as GPS_WEAK. Both failure cases clear
            // homeContentData, and only success loads data and clears the error info.
            when (val locationResult = locationProvider.getCurrentLocation()) {
                is DataResponse.OtherResponse -> {
                    (locationResult.error as? LocationError)?.let(::postLocationError)
                    homeContentData.value = null
                }
                is DataResponse.SuccessResponse<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val geoPos = locationResult.data as Pair<Double, Double>
                    locationMode = "gps"
                    loadDataByCoordinates(
                        geoPos.first,
                        geoPos.second,
                    )
                    screenFlow.value = ScreenFlowStatus.CommonFlow.CleanUpErrorInfo
                }
                is DataResponse.ErrorResponse -> {
                    postLocationError(LocationError.GPS_WEAK)
                    homeContentData.value = null
                }
            }
        }
    }

    // Loads the stored manual POI as the home location. A non-String id and a failed read both
    // leave the screen unchanged.
    fun loadManualLocation() {
        Timber.tag("HOME")
        Timber.d("HomeFragment getManualLocation")
        viewModelScope.launch {
            configurationUseCase.getManualPoiId(
                createSubscriber(
                    onNext = { id -> (id as? String)?.let { loadDataByLocation(it, "home", true) } },
                    onError = {},
                ),
            )
        }
    }

    // Each error screen retries via loadLastLocation, and its second action opens search. Only
    // NO_GPS_PROVIDER passes true, so search gets the "fromGpsSettings" extra. Other errors post
    // nothing.
    private fun postLocationError(locationError: LocationError) {
        when (locationError) {
            LocationError.NO_GPS_PROVIDER -> {
                screenFlow.value =
                    ScreenFlowStatus.ErrorFlow.ErrorInfo(
                        ActionInfoType.GpsError(
                            "home",
                            { loadLastLocation() },
                            { navigateToSearch(true) },
                        ),
                    )
            }
            LocationError.NO_PERMISSION -> {
                screenFlow.value =
                    ScreenFlowStatus.ErrorFlow.ErrorInfo(
                        ActionInfoType.LocationPermissionError(
                            firstAction = { loadLastLocation() },
                            secondAction = { navigateToSearch(false) },
                        ),
                    )
            }
            LocationError.GPS_WEAK -> {
                screenFlow.value =
                    ScreenFlowStatus.ErrorFlow.ErrorInfo(
                        ActionInfoType.GpsWeakError(
                            "home",
                            { loadLastLocation() },
                            { navigateToSearch(false) },
                        ),
                    )
            }
            else -> {}
        }
    }

    fun navigateToSearch(isFromConfig: Boolean) {
        val extras = if (isFromConfig) "fromGpsSettings" else null
        screenFlow.value = ScreenFlowStatus.SearchFlow.NavigateToSearch(extras)
    }

    // Maps the value to a prompt decision: -1 means false, 0 means false unless the state is
    // already false, and a positive value means true unless the state is already true. The result
    // is null when nothing changes. For example, with the state null, a value of 3 sets it to
    // true; calling again with 5 yields null and does nothing.
    fun handleNotificationPermission(
        permissionResult: Int?,
        notifications: Int?,
    ) {
        // A null value counts as 0.
        val permissionValue = permissionResult ?: 0

        val showFlow =
            when (permissionValue) {
                -1 -> false
                0 -> {
                    if (notificationPermissionState.value != false) {
                        false
                    } else {
                        null
                    }
                }
                else -> {
                    if (notificationPermissionState.value != true) {
                        true
                    } else {
                        null
                    }
                }
            }
        showFlow?.let {
            notificationPermissionState.value = it
        }
        // The permission request is sent only when the state has just become true, the
        // "NOTIFICATION_PERMISSION_SHOWN" setting is not set and no interstitial is on screen.
        if (showFlow == true &&
            !configurationUseCase.getBoolean("NOTIFICATION_PERMISSION_SHOWN") &&
            !interstitialHelper.isShowingInterstitial()
        ) {
            screenFlow.value = ScreenFlowStatus.CommonFlow.RequestNotificationPermission
        }
    }
}
