package es.zenritec.search.presentation

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.presentation.ads.interactor.InterstitialInteractorContract
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.core.presentation.extensions.firstRegion
import es.zenritec.core.presentation.model.DualHeaderType
import es.zenritec.core.presentation.model.PoiStyleDisplayModel
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.interactor.GetPoiInfoUseCase
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.helpers.PermissionHelper
import es.zenritec.coretemp.presentation.mapper.PoiDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.FeedbackType
import es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ImageInfoType
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.favorite.domain.interactor.AddBookmarkUseCase
import es.zenritec.favorite.domain.interactor.DeleteBookmarkUseCase
import es.zenritec.favorite.domain.interactor.GetBookmarksUseCase
import es.zenritec.favorite.presentation.FavoriteViewModel
import es.zenritec.recent.domain.interactor.DeleteRecentUseCase
import es.zenritec.recent.domain.interactor.GetRecentUseCase
import es.zenritec.recent.domain.interactor.SaveRecentUseCase
import es.zenritec.search.domain.interactor.SearchUseCase
import es.zenritec.search.presentation.model.BookmarkAnalyticsDisplayModel
import es.zenritec.search.presentation.model.SuggestionDisplayModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.Semaphore
import javax.inject.Inject

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchUseCase: SearchUseCase,
    private val poiDisplayMapper: PoiDisplayMapper,
    private val getRecentUseCase: GetRecentUseCase,
    private val saveRecentUseCase: SaveRecentUseCase,
    private val deleteRecentUseCase: DeleteRecentUseCase,
    private val locationProvider: LocationProvider,
    private val getPoiInfoUseCase: GetPoiInfoUseCase,
    private val getLocationCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    private val configurationUseCase: ConfigurationUseCase,
    addBookmarkUseCase: AddBookmarkUseCase,
    deleteBookmarkUseCase: DeleteBookmarkUseCase,
    private val getBookmarksUseCase: GetBookmarksUseCase,
    private val interstitialHelper: InterstitialInteractorContract,
    private val billingProvider: BillingProvider,
    permissionChecker: PermissionHelper,
    val flavorProvider: FlavorProvider,
) : FavoriteViewModel(
    configurationUseCase,
    addBookmarkUseCase,
    deleteBookmarkUseCase,
    permissionChecker
) {

    // UI-related state.
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    /** The state as the search fragment writes its one-shot events back. */
    val uiStateFlow: MutableStateFlow<UiState> get() = _uiState
    private var isHomeEntry = true
    private var hasEntryFlag = false

    private var fromSettings = false
    private var fromWidget = false
    private var fromNotification = false
    private var fromGpsSettings = false
    var fromCompare = false
        private set
    var fromFavorites = false
        private set
    var fromMap = false
        private set
    var fromOwn = false
        private set

    private var showHomeOnBoarding = false
    var hasNavigationSource = false
        private set
    private var hasNoSelectedPoi = false
    private var hasShownTopPois = false
    private var argsHandled = false
    private var isRefreshing = false
    private var navigatedToSettings = false

    // Input/state change variables.
    private var preselectedPois: List<String> = listOf()
    var searchQuery = ""
    private var searchOffset = 0
    private var searchResults = ArrayList<Any>()

    // Data display model.
    private var suggestions = SuggestionDisplayModel()

    /**
     * True while a home entry has not handled its args, or after returning from GPS settings or
     * Settings.
     */
    val isHomeEntryPending: Boolean
        get() = (isHomeEntry && !argsHandled) || fromGpsSettings || navigatedToSettings

    override fun handleSponsorResult(result: Any?) {
        argsHandled = false
        // The result is read as Triple(shouldReload: Boolean, source key: String?,
        // preselected POI ids: List<String>), as the search fragment and screen pass it.
        // Any other shape for first or third throws on the casts below.
        val args = (result as? Triple<*, *, *>)
        if (args != null) {
            val sourceFragment = args.second as String?
            hasNoSelectedPoi = sourceFragment == null
            fromGpsSettings = sourceFragment == ARG_KEY_GPS_SETTINGS

            // fromSettings, fromWidget, fromNotification and isHomeEntry are only ever set here,
            // never cleared, so they carry over into later calls. The compare, own, favorites and
            // map flags are recomputed on every call.
            if (sourceFragment == ARG_KEY_SETTINGS || fromGpsSettings) {
                fromSettings = true
                isHomeEntry = false
                hasNavigationSource = true
            }
            if (sourceFragment == ARG_KEY_WIDGET) {
                isHomeEntry = false
                hasNavigationSource = true
                fromWidget = true
            }

            if (sourceFragment == ARG_KEY_NOTIF) {
                isHomeEntry = false
                hasNavigationSource = true
                fromNotification = true
            }
            fromCompare = sourceFragment == ARG_KEY_COMPARE
            if (fromCompare) {
                hasNavigationSource = true
            }
            fromOwn = sourceFragment == ARG_KEY_OWN

            fromFavorites = sourceFragment == ARG_KEY_FAVORITES
            if (fromFavorites || fromOwn) {
                isHomeEntry = false
                hasNavigationSource = true
            }

            preselectedPois = args.third as List<String>

            fromMap = sourceFragment == ARG_KEY_MAP
            if (fromMap) {
                hasNavigationSource = true
            }
            val isGpsAvailable = locationProvider.isLocationEnabled()

            // With no GPS and no stored manual POI, home onboarding is shown. Once
            // showHomeOnBoarding is true, the incentive check below is skipped.
            if (!isGpsAvailable && !configurationUseCase.hasKey(MANUAL_POI_KEY)) {
                showHomeOnBoarding = true
            } else if (!hasNavigationSource && !showHomeOnBoarding) {
                checkHomeOnBoarding()
            }

            // Only one of three paths runs. A reload loads fresh data, a non-home entry selects
            // the last location, and a plain home entry keeps the cached top POIs.
            val shouldReload = args.first as Boolean
            if (shouldReload) {
                _uiState.update {
                    it.copy(
                        isClearEnabled = false,
                    )
                }
                loadSearchData(
                    deviceOrientationChanged = (fromMap || hasNoSelectedPoi) && configurationUseCase.isFirstTime()
                )
                return
            } else if (!isHomeEntry) {
                getLastLocation {
                    _uiState.update { state ->
                        state.copy(
                            selectedPoiId = Triple(it, true, false)
                        )
                    }
                }
                return
            }
            loadSuggestions(deviceOrientationChanged = (fromMap || hasNoSelectedPoi) && configurationUseCase.isFirstTime())
        }
    }

    /**
     * Entry of the minimal search screen: the arguments in the order the search fragment passes
     * them (shouldReload, source key, preselected POIs).
     */
    fun loadInitialSearch(arguments: Triple<Boolean, String?, List<Any>>) {
        handleSponsorResult(arguments)
    }

    /** Search was opened from home, not from settings, a widget, a notification, favourites or own. */
    fun isFromHome() = isHomeEntry

    /** The end of the list asks a running name search for its next page. */
    fun onLastItemReached() {
        if (searchQuery.length >= MAX_CHARACTERS_TO_DO_SEARCH) {
            replaceCurrentJob(searchByName())
        }
    }

    /** The no-results button opens the web page for reporting a place (report_error_url). */
    fun openWebViewUrl() {
        screenFlow.value = ScreenFlowStatus.OtherFlow.NavigateToWebView(url = "report_error_url")
    }

    //Display Logic
    /**
     * Marks that the user is heading to Settings and clears any pending location permission request.
     * Navigates to Settings unless the request comes from home.
     */
    fun resetForSettings(isFromHome: Boolean) {
        navigatedToSettings = true

        _uiState.update {
            it.copy(
                requestLocationPermission = null
            )
        }

        if (!isFromHome) {
            screenFlow.value = ScreenFlowStatus.CommonFlow.NavigateToSettings
        }
    }

    /**
     * Updates the favorite status of a POI based on user interaction.
     *
     * Toggles the POI's favorite state and initiates the necessary updates.
     *
     * @param poiDisplayModel The POI display model to update.
     * @param isFromHome Indicates if the request originates from the home screen.
     * @param onSaved Optional callback run once the POI has been added.
     */
    fun toggleFavorite(
        poiDisplayModel: PoiDisplayModel,
        isFromHome: Boolean,
        onSaved: (() -> Unit)?
    ) {
        val poi = poiDisplayMapper.toDomainModel(poiDisplayModel)

        updateFavorite(
            poi = poi.copy(
                isFavorite = onSaved != null || !poi.isFavorite,
                isFromGps = false
            ),
            isFavorite = poi.isFavorite,
            fromDialog = fromNotification,
            onSuccess = {
                updatePoiList(poi)
                if (!poi.isFavorite) onSaved?.invoke()
            }
        )
    }

    /**
     * After a favourite toggle of [poi], its rows in the top POIs and in the search results take
     * the new state; outside a search the suggestions (favourites, recents) load again.
     */
    private fun updatePoiList(poi: Poi) {
        val isFavorite = !poi.isFavorite
        suggestions.poiHeaderMap[DualHeaderType.TopPoisHeader]?.let { topPois ->
            suggestions.poiHeaderMap[DualHeaderType.TopPoisHeader] =
                topPois.map { if (it.code == poi.id) it.copy(isFavorite = isFavorite) else it }
        }
        searchResults = ArrayList(searchResults.map {
            if (it is PoiDisplayModel && it.code == poi.id) it.copy(isFavorite = isFavorite) else it
        })
        if (uiState.value.isClearEnabled && searchQuery.length >= MAX_CHARACTERS_TO_DO_SEARCH) {
            _uiState.update { it.copy(suggestionData = searchResults.toList()) }
        } else {
            loadSuggestions(deviceOrientationChanged = false)
        }
    }

    /**
     * Updates the search query and result set.
     *
     * The current search results are cleared, and appropriate POIs are loaded based on
     * the query length.
     * - If the query is empty, default POIs are loaded with a parameter 'false'.
     * - If the query is fewer than three characters, POIs are reloaded with a parameter 'true'.
     * - Otherwise, a new search is triggered based on the query value.
     *
     * @param input The new search query.
     */
    fun onSearchQueryChanged(input: String) {
        searchQuery = input
        // A new query always starts again from page 0 with no accumulated results.
        searchOffset = 0
        searchResults = arrayListOf()
        hasShownTopPois = false
        when {
            // Empty query shows the default suggestions. One or two characters show the top
            // cities. Three or more run a name search, so "ab" reloads and "abc" searches.
            searchQuery.isEmpty() -> reloadPois(conditionToLoadTopCities = false)

            searchQuery.length < MAX_CHARACTERS_TO_DO_SEARCH -> reloadPois(conditionToLoadTopCities = true)
            else -> {
                replaceCurrentJob(searchByName())
                _uiState.update {
                    it.copy(
                        isClearEnabled = true
                    )
                }
            }
        }
    }

    /**
     * Loads the initial search suggestions.
     *
     * When [deviceOrientationChanged] is true the suggestions start empty, otherwise only the
     * already loaded top POIs are kept. Then the search data is loaded.
     */
    fun loadSuggestions(deviceOrientationChanged: Boolean) {
        // Top POIs are only fetched when the flag is true, so otherwise the already loaded ones
        // are carried over rather than lost.
        suggestions = if (deviceOrientationChanged) {
            SuggestionDisplayModel()
        } else {
            val topPoisKey = DualHeaderType.TopPoisHeader
            val currentTopPois = suggestions.poiHeaderMap[topPoisKey].orEmpty()
            SuggestionDisplayModel(poiHeaderMap = mutableMapOf(topPoisKey to currentTopPois))
        }
        loadSearchData(deviceOrientationChanged)
    }

    /**
     * Updates the bookmark analytics.
     *
     * Depending on whether the operation concerns a recent item, the bookmark analytics are updated.
     *
     * @param poi The POI data.
     * @param isRelevant Indicates if the POI is marked as relevant.
     * @param feedbackType The type of feedback for the POI.
     * @param isFromRecent Determines if the update is triggered from a recent list.
     */
    fun updateBookmarkAnalytics(
        poi: Poi,
        isRelevant: Boolean,
        feedbackType: FeedbackType,
        isFromRecent: Boolean
    ) {
        if (isFromRecent) {
            _uiState.update {
                it.copy(
                    removeRecent = BookmarkAnalyticsDisplayModel(
                        poi = poi,
                        isFavorite = isRelevant,
                        error = feedbackType
                    )
                )
            }
        } else {
            _uiState.update {
                it.copy(
                    bookmarkAnalytics = BookmarkAnalyticsDisplayModel(
                        poi = poi,
                        isFavorite = isRelevant,
                        error = feedbackType
                    )
                )
            }
        }
    }

    /**
     * Updates the list of POIs displayed based on the current search or suggestion context.
     *
     * The list is constructed by classifying POIs into categories such as location-based suggestions,
     * manual entries, favorites, recent items, and top POIs depending on the current application state
     * (whether the search field is active or if top POIs have already been shown).
     */
    fun refreshPoiList() {
        val poiList = mutableListOf<Any>()

        val isFirstTime = configurationUseCase.isFirstTime()

        // Location and manual POIs lead the list, and only on home entry.
        if (isHomeEntry && (!uiState.value.isClearEnabled || !isFirstTime)) {
            suggestions.locationPoi?.let {
                poiList.add(it)
            }
            suggestions.manualPoi?.let {
                poiList.add(it)
            }
        }

        // Section order is favorites, then recents, then top POIs. A header is added only when its
        // section has items.
        if ((!uiState.value.isClearEnabled && !hasShownTopPois) || !isFirstTime) {
            val favoritesHeader = DualHeaderType.FavoriteHeader
            suggestions.poiHeaderMap[favoritesHeader]?.let { favorites ->
                if (favorites.isNotEmpty()) {
                    poiList.add(favoritesHeader)
                }
                poiList.addAll(favorites)
            }

            val recentHeader = DualHeaderType.RecentHeader
            suggestions.poiHeaderMap[recentHeader]?.let { recents ->
                if (recents.isNotEmpty()) {
                    poiList.add(recentHeader)
                }
                poiList.addAll(recents)
            }
        }

        val noUserRelatedPois = 
            suggestions.poiHeaderMap[DualHeaderType.RecentHeader].isNullOrEmpty() &&
                suggestions.poiHeaderMap[DualHeaderType.FavoriteHeader].isNullOrEmpty()

        // On a first run, top POIs show only when the user has no favorites or recents, or while
        // typing, or once they have been shown.
        if ((noUserRelatedPois && isFirstTime)
            || uiState.value.isClearEnabled
            || hasShownTopPois
        ) {
            val topPoisHeader = DualHeaderType.TopPoisHeader
            suggestions.poiHeaderMap[topPoisHeader]?.let { topPois ->
                if (topPois.isNotEmpty()) {
                    poiList.add(topPoisHeader)
                }
                poiList.addAll(topPois)
            }
        }

        // Once set, this keeps top POIs visible for the rest of the session until the next query
        // change clears it.
        if (noUserRelatedPois && isFirstTime) {
            hasShownTopPois = true
        }

        _uiState.update {
            it.copy(
                suggestionData = poiList.toList()
            )
        }

        // A first-run user with favorites or recents keeps the current info type.
        if (isFirstTime && !noUserRelatedPois) {
            return
        }
        updateInfoType()
    }

    /**
     * Reloads POIs based on recent selections, search history, or favorites.
     *
     * When no valid selection data is available, this function resets the POI view or loads
     * recent and favorite suggestions. The display state is updated according to the input flag.
     *
     * @param conditionToLoadTopCities Indicates whether to display top city POIs when no specific
     * selection is available.
     */
    fun reloadPois(
        conditionToLoadTopCities: Boolean
    ) {
        // Cancels any running name search so its late results cannot overwrite the list cleared
        // below.
        resetNavigation()
        _uiState.update {
            it.copy(
                poiListDisplayModel = emptyList(),
                isClearEnabled = conditionToLoadTopCities,
                infoType = null,
                isSearching = false
            )
        }

        if (hasEntryFlag) {
            _uiState.update {
                it.copy(
                    suggestionData = emptyList()
                )
            }
            loadSuggestions(
                deviceOrientationChanged =
                    (fromMap || hasNoSelectedPoi) &&
                    configurationUseCase.isFirstTime()
            )
        } else {
            // Returning users with an empty query get a full reload; every other case only
            // rebuilds from the cached suggestions.
            if (!configurationUseCase.isFirstTime() && !conditionToLoadTopCities) {
                loadSuggestions(deviceOrientationChanged = false)
                updateInfoType()
            } else {
                refreshPoiList()
            }
        }
    }

    fun onLocationUpdated(locationPair: Pair<PoiDisplayModel, Boolean>) {
        // Entries from favorites, map, compare or own select the POI directly, as an explicit
        // pick.
        if (fromFavorites || fromMap || fromCompare || fromOwn) {
            setSelectedPoi(locationPair.first)
        } else {
            val isGpsEnabled = locationProvider.isLocationEnabled()
            val onlyEmergencies = locationPair.second

            // Without GPS and without the flag set, ask for the location permission.
            if (!isGpsEnabled && !onlyEmergencies) {
                _uiState.update {
                    it.copy(
                        requestLocationPermission = Unit
                    )
                }
                return
            }

            _uiState.update {
                it.copy(
                    selectedPoiId = Triple(locationPair.first, true, false)
                )
            }
        }
    }

    /** Emits [poi] as the selected POI. */
    fun setSelectedPoi(poi: PoiDisplayModel) {
        _uiState.update {
            it.copy(
                selectedPoiId = Triple(poi, false, false)
            )
        }
    }

    fun updateInfoType() {
        _uiState.update { state ->
            // Every header except the top POIs counts as user content.
            val hasAnyPois = suggestions.poiHeaderMap
                .filterKeys { it != DualHeaderType.TopPoisHeader }
                .any { it.value.isNotEmpty() }
            val hasPoisList = !state.poiListDisplayModel.isNullOrEmpty()

            // The intro is shown only when there are no favorites or recents and no POI list at
            // all.
            val infoType = ImageInfoType.IntroInfo.takeIf { !hasAnyPois && !hasPoisList }
            state.copy(infoType = infoType)
        }
    }

    /** Releases one loader and refreshes the list once all but one permit are back. */
    private fun onDataLoaded(semaphore: Semaphore, availableWorkers: Int) {
        // With all permits taken at start, the count after the release equals the number of
        // callbacks so far. With 5 permits the threshold is 4, so the refresh runs after the 4th
        // callback. With 2 permits the threshold is 1, so every callback refreshes.
        semaphore.release()
        if (semaphore.availablePermits() >= availableWorkers - 1) {
            refreshPoiList()
        }
    }

    fun resetFocus() {
        _uiState.update {
            it.copy(
                bookmarkAnalytics = null,
                removeRecent = null,
                homeIncentiveAnalytic = null,
                notificationAnalytics = null
            )
        }
    }

    fun getLastLocation(onLastLocation: (PoiDisplayModel) -> Unit) {
        val onLastLocationHasValue = locationProvider.getLastCoordinates().first

        // Without stored coordinates the callback runs at once with an empty model, on the
        // caller's thread.
        if (!onLastLocationHasValue) {
            onLastLocation(poiDisplayMapper.buildPoiDisplayModel(null, null, null))
            return
        }

        viewModelScope.launch {
            val onLastLocationResponse = locationProvider.getCurrentLocation()

            if (onLastLocationResponse !is DataResponse.SuccessResponse) {
                onLastLocation(poiDisplayMapper.buildPoiDisplayModel(null, null, null))
                Timber.tag(TAG).d(onLastLocationResponse.toString())
            } else {
                val coordinates = onLastLocationResponse.data as Pair<*, *>
                // Coordinates arrive as numbers and are sent as decimal strings, so 40 becomes
                // "40.0". The mapper receives the raw values.
                val latitude = (coordinates.first as Number).toDouble().toString()
                val longitude = (coordinates.second as Number).toDouble().toString()

                val subscriber = createSubscriber(
                    onNext = { response ->
                        // The response pairs the conditions with the POI found at these coordinates.
                        val conditionsAndPoi = response as? Pair<*, *>
                        val poiDisplay = poiDisplayMapper.buildPoiDisplayModel(
                            conditionsAndPoi?.second as? Poi,
                            Pair((coordinates.first as Number).toDouble(), (coordinates.second as Number).toDouble()),
                            conditionsAndPoi?.first as? CurrentConditions
                        )
                        onLastLocation(poiDisplay)
                    }, onError = {
                        onLastLocation(poiDisplayMapper.buildPoiDisplayModel(null, null, null))
                        Timber.tag(TAG).d(it.toString())
                    }
                )
                getLocationCurrentConditionsUseCase.fetchConditionByCityAndCountry(
                    latitude,
                    longitude,
                    subscriber
                )
            }
        }
    }

    /** The search's POI: the manual location the user chose, which the edit tooltip is about. */
    val searchArgs: SearchArgs
        get() = SearchArgs(poi = suggestions.manualPoi?.let { poiDisplayMapper.toDomainModel(it) })

    /** A row of the suggestions or results was picked. */
    fun onShowPoiDisplayModel(poi: PoiDisplayModel) {
        onPoiSelected(poi)
    }

    /** The located row was picked: it is selected, or the location permission is asked first. */
    fun onLocationPermissionListenerSearch() {
        suggestions.locationPoi?.let { onLocationUpdated(Pair(it, false)) }
    }

    /** Location permission granted: the current location is looked up and selected. */
    fun requestCurrentLocation() {
        _uiState.update { it.copy(requestLocationPermission = null) }
        getLastLocation { location ->
            suggestions.locationPoi = location
            _uiState.update { it.copy(selectedPoiId = Triple(location, true, false)) }
        }
    }

    /** Location permission refused: the app's settings in the phone are opened. */
    fun openAppSettingsPermissionLocation() {
        navigatedToSettings = true
        _uiState.update { it.copy(requestLocationPermission = null) }
        screenFlow.value = ScreenFlowStatus.CommonFlow.NavigateToPhoneSettings
    }

    fun onCloseTooltip() {
        configurationUseCase.repository.setTooltipEditProfileShown()
        _uiState.update { it.copy(showTooltip = false) }
    }

    /** The report link of the results (no place found) opens the report web page. */
    fun onReportContent() {
        openWebViewUrl()
    }

    /** The favourite icon of a row toggles its bookmark. */
    fun onClickPoiListDisplayModel(poi: PoiDisplayModel) {
        toggleFavorite(poi, isFromHome = false, onSaved = null)
    }

    /** A wrong place in the results is reported on the report web page. */
    fun onReportSuggestedLocation(poi: PoiDisplayModel) {
        Timber.tag(TAG).d("report ${poi.code}")
        openWebViewUrl()
    }

    /** The tooltip's suggestion is picked: the tooltip closes and the POI is selected. */
    fun onClickTooltipSuggestion(poi: PoiDisplayModel) {
        onCloseTooltip()
        onPoiSelected(poi)
    }

    /** The entry point leads to the location settings. */
    fun onClickEntryPoint() {
        resetForSettings(isFromHome = false)
    }

    /** The search box is done: an emptied box shows the suggestions again. */
    fun onClearSearchView() {
        if (searchQuery.isEmpty()) {
            _uiState.update { it.copy(clearSearchViewInfo = true) }
            reloadPois(conditionToLoadTopCities = false)
        }
    }

    fun getSearchAnalytics(): AnalyticsAppStructure.Search{
        // The first matching flag wins. Several flags can be true at once because some are never
        // cleared, so this order matters.
        val (from, location) = when {
            fromCompare -> SEARCH_FROM_COMPARE to SEARCH_LOCATION_FORECAST
            fromMap -> SEARCH_FROM_MAPS to SEARCH_LOCATION_FORECAST
            fromFavorites -> SEARCH_FROM_FAVORITE to SEARCH_LOCATION_FORECAST
            fromNotification -> SEARCH_FROM_NOTIFICATION to SEARCH_LOCATION_SETTINGS
            fromSettings -> SEARCH_FROM_SETTINGS to SEARCH_LOCATION_SETTINGS
            fromWidget -> SEARCH_FROM_WIDGET to SEARCH_LOCATION_SETTINGS
            else -> SEARCH_FROM_HOME to SEARCH_LOCATION_FORECAST
        }

        return AnalyticsAppStructure.Search(
            screenName = from,
            productView = location
        )
    }

    /**
     * Loads search data that combines location, recent, and bookmarked POIs.
     *
     * If it's a home entry, it retrieves the current location and manual selection.
     * For each domain (Recent, Bookmarks, and optionally TopPOIS), it retrieves data asynchronously,
     * updates the suggestion map, and updates the POI display via [onDataLoaded].
     *
     * @param deviceOrientationChanged Indicates if the search results should include top city POIs.
     */
    fun loadSearchData(deviceOrientationChanged: Boolean) {
        // Permits are one more than the loaders that report on home entry. Without top POIs there
        // are 4 loaders and 5 permits; with top POIs there are 5 loaders and 6 permits. Off home
        // there are 2 permits for recents and bookmarks, plus top POIs when the flag is set.
        val availableWorkers = if (isHomeEntry) if (!deviceOrientationChanged) 5 else 6 else 2
        val semaphore = Semaphore(availableWorkers)
        // All permits are taken up front, so the count starts at zero and each loader callback
        // gives one back.
        semaphore.acquire(availableWorkers)

        if (isHomeEntry) {
            // Every path in getLastLocation calls back exactly once, including the no-coordinates
            // and error paths, so it always gives back its permit.
            getLastLocation { location ->
                suggestions.locationPoi = location
                onDataLoaded(semaphore, availableWorkers)
            }

            getManualLocation { poi ->
                suggestions.manualPoi = poi
                onDataLoaded(semaphore, availableWorkers)
            }
        }
        getRecent {
            onDataLoaded(semaphore, availableWorkers)
        }

        getBookmarks {
            onDataLoaded(semaphore, availableWorkers)
        }

        if (deviceOrientationChanged) {
            getTopPois {
                onDataLoaded(semaphore, availableWorkers)
            }
        }
    }

    private fun getTopPois(onResult: () -> Unit) = viewModelScope.launch {
        // All POI ids are fetched in parallel. awaitAll keeps the order of the configured id list.
        val results = getSearcherInitalDefaultPois().map { poiId ->
            async {
                CompletableDeferred<Poi?>().apply {
                    val subscriber = createSubscriber(
                        onNext = { complete(it as Poi?) },
                        onError = { complete(null) }
                    )
                    getPoiInfoUseCase.getPoiInfo(poiId, subscriber)
                }.await()
            }
        }.awaitAll()
        val citiesFavorites = results.filterNotNull().map { city ->
            val poiCountryId = configurationUseCase.getString(CONFIG_COUNTRY_ID)
            val poiModel = poiDisplayMapper.toDisplayModelForCountry(city, poiCountryId)
            poiModel.copy(
                poiStyle = PoiStyleDisplayModel.TopPoisStyle,
                isFavorite = suggestions.poiHeaderMap[DualHeaderType.FavoriteHeader]
                    ?.firstOrNull { it.code == city.id }.isNotNull()
            )
        }
        suggestions.poiHeaderMap[DualHeaderType.TopPoisHeader] = citiesFavorites
        onResult()
    }

    private suspend fun getSearcherInitalDefaultPois(): List<String> {
        return CompletableDeferred<List<String>>().apply {
            val subscriber = createSubscriber(
                // The stored value is a JSON list of POI ids, as the search's exclusion argument.
                onNext = {
                    val listType = object : TypeToken<List<String>>() {}.type
                    complete((it as String?)?.let { json -> Gson().fromJson<List<String>>(json, listType) }.orEmpty())
                },
                onError = {
                    Timber.tag(TAG).d(it.toString())
                    complete(emptyList())
                }
            )
            configurationUseCase.getStringDBByKey(SEARCHER_INITIAL_DEFAULT_POIS, subscriber)
        }.await()
    }

    private fun getBookmarks(onResult: () -> Unit) = viewModelScope.launch {
        val getBookmarksSubscriber = createSubscriber(
            onNext = {
                suggestions.poiHeaderMap[DualHeaderType.FavoriteHeader] =
                    (it as? List<PoiDisplayModel>).orEmpty()
                onResult()
            },
            onError = { onResult() }
        )
        getBookmarksUseCase.execute(getBookmarksSubscriber)
    }

    private fun getManualLocation(
        onResult: (PoiDisplayModel?) -> Unit,
    ) = viewModelScope.launch {
        val getManualLocationSubscriber = createSubscriber(
            onNext = { onResult(it as? PoiDisplayModel) },
            onError = { onResult(null) }
        )
        configurationUseCase.getManualPoi(getManualLocationSubscriber)
    }

    private fun getRecent(onResult: () -> Unit) = viewModelScope.launch {
        val getRecentSubscriber = createSubscriber(
            onNext = { results ->
                val countryId = configurationUseCase.getString(CONFIG_COUNTRY_ID)
                suggestions.poiHeaderMap[DualHeaderType.RecentHeader] =
                    (results as? List<Poi>).orEmpty().map {
                        poiDisplayMapper.toDisplayModelForCountry(it, countryId)
                    }
                onResult()
            },
            onError = { onResult() }
        )
        val recentListProvider = getRecentUseCase.repository.getRecents()
        getRecentUseCase.subscribe(recentListProvider, getRecentSubscriber)
    }

    fun onPoiSelected(item: PoiDisplayModel) = viewModelScope.launch {
        val hasGpsAvailable = locationProvider.isLocationEnabled()

        // With no GPS and no manual POI yet, the pick becomes the manual POI and its first region
        // the saved location. It returns early, so nothing is selected and feedback is not closed.
        if (!hasGpsAvailable && !configurationUseCase.hasKey(MANUAL_POI_KEY)) {
            configurationUseCase.setString(MANUAL_POI_KEY, item.code)
            val firstRegion = item.regionList?.firstRegion()
            // An empty region id is stored when the POI has no region.
            val regionId = firstRegion?.id.orEmpty()
            locationProvider.setSavedLocation(regionId)
            return@launch
        }

        val selectedPoi = poiDisplayMapper.toDomainModel(item)

        // Branches are checked in order, so a favorites, map or compare entry wins over the
        // settings or own case. Favorites are never added to recents.
        when {
            // Exclusive navigation: Deactivate adding poi in case of features selection
            fromFavorites || fromMap || fromCompare -> {
                if (!item.isFavorite) {
                    saveRecent(selectedPoi) {
                        setSelectedPoi(item)
                    }
                } else {
                    setSelectedPoi(item)
                }
            }
            // Exclusive navigation from Options Menu in specific cases: Settings or Own
            !isHomeEntry && (fromSettings || fromOwn) -> {
                // The saved recent runs alongside the manual POI save. Selection only waits for
                // the manual POI save.
                saveManualPoi(selectedPoi) {
                    setSelectedPoi(item)
                }
                if (!item.isFavorite) {
                    saveRecent(poi = selectedPoi, onResult = null)
                }
            }
            // Navigation from a notification
            fromNotification -> {
                // The POI is forced to non-favorite, so the toggle always adds it; selection
                // follows the add.
                toggleFavorite(
                    poiDisplayModel = item.copy(isFavorite = false),
                    isFromHome = false,
                    onSaved = { setSelectedPoi(item) }
                )
            }
            // Standard Search: Basic behavior
            else -> if (!item.isFavorite) {
                saveRecent(poi = selectedPoi) { setSelectedPoi(item) }
            } else {
                setSelectedPoi(item)
            }
        }
        // Set right away, without waiting for the saves and selections launched above.
        screenFlow.value = ScreenFlowStatus.CommonFlow.CloseFeedback
    }

    private fun saveManualPoi(
        poi: Poi,
        onResult: () -> Unit
    ) = viewModelScope.launch {
        // Both outcomes call onResult, so the selection goes ahead even if saving fails.
        val onSuccess: (Any?) -> Unit = { _ -> onResult() }
        val onError: (BaseError) -> Unit = { _ -> onResult() }
        val saveSubscriber = createSubscriber(onSuccess, onError)
        configurationUseCase.saveManualPoi(poi, saveSubscriber)
    }

    fun onDeleteRecent(poi: PoiDisplayModel) = viewModelScope.launch {
        val poiToRemove = poiDisplayMapper.toDomainModel(poi)
        val deleteRecentSubscriber = createSubscriber(
            onNext = {
                suggestions.poiHeaderMap[DualHeaderType.RecentHeader] =
                    suggestions.poiHeaderMap[DualHeaderType.RecentHeader].orEmpty()
                        .filterNot { it.code == poiToRemove.id }
                refreshPoiList()
            },
            onError = { refreshPoiList() }
        )
        val deleteRecentObserver = deleteRecentUseCase.repository.deleteRecent(poiToRemove)
        deleteRecentUseCase.subscribe(deleteRecentObserver, deleteRecentSubscriber)
    }

    private fun saveRecent(
        poi: Poi,
        onResult: (() -> Unit)?,
    ) = viewModelScope.launch {
        // Both outcomes invoke the optional callback, so a failed save still selects the POI.
        val onSuccess: (Any?) -> Unit = { _ -> onResult?.invoke() }
        val onError: (BaseError) -> Unit = { _ -> onResult?.invoke() }
        val saveRecentSubscriber = createSubscriber(onSuccess, onError)
        val recentTaskProvider = saveRecentUseCase.repository.saveRecent(poi)
        saveRecentUseCase.subscribe(recentTaskProvider, saveRecentSubscriber)
    }

    private fun searchByName() = viewModelScope.launch {
        // Search is scoped to the first region of the location POI, or an empty id when there is
        // none.
        val regionId = suggestions.locationPoi?.regionList?.firstRegion()?.id.orEmpty()
        // The page offset is captured when the search starts. It moves forward only on a
        // successful page, which is appended to the earlier results.
        val offset = searchOffset
        _uiState.update { it.copy(isSearching = true, searchIsLoading = true) }

        val searchSubscriber = createSubscriber(
            onNext = { result ->
                // the repository answers (search name, places); the places are shown as the recents are
                val pois = ((result as? Pair<*, *>)?.second as? List<*>).orEmpty().filterIsInstance<Poi>()
                    .map { poiDisplayMapper.toDisplayModelForCountry(it, configurationUseCase.getString(CONFIG_COUNTRY_ID)) }
                searchOffset++
                searchResults.addAll(pois)

                _uiState.update {
                    it.copy(
                        suggestionData = searchResults.toList(),
                        isClearEnabled = true,
                        infoType = null,
                        isSearching = false,
                        searchIsLoading = false
                    )
                }
            },
            onError = {
                _uiState.update {
                    it.copy(
                        suggestionData = searchResults.toList(),
                        isClearEnabled = true,
                        infoType = null,
                        isSearching = false,
                        searchIsLoading = false
                    )
                }
            }
        )
        val searchObserver = searchUseCase.repository.searchByName(
            offset, searchQuery, regionId
        )
        searchUseCase.subscribe(searchObserver, searchSubscriber)
    }

    fun showDeleteManualLocation() = viewModelScope.launch {
        val removeManualSubscriber = createSubscriber(
            onNext = { loadSuggestions(deviceOrientationChanged = false) }, onError = { }
        )
        configurationUseCase.removeManualPoi(removeManualSubscriber)
    }

    private fun checkHomeOnBoarding() = viewModelScope.launch {
        val isPremium = billingProvider.isSubscribed()
        val flag =
            if (!isPremium) {
                configurationUseCase.repository.shouldShowOnBoardingHome()
                        && !interstitialHelper.isShowingInterstitial()
            } else {
                configurationUseCase.repository.shouldShowOnBoardingHome()
            }
        if (flag) {
            // Marked as shown before the flow is emitted, so it is not offered again on the next
            // check.
            configurationUseCase.repository.setOnBoardingHomeShown()

            val destination = ScreenFlowStatus.IncentiveTypeFlow.DefaultIncentiveFlow.HomeSwipe {
                // The swipe destination asks home to refresh when it completes.
                _uiState.update { state -> state.copy(forceUpdateHome = true) }
            }

            // Trigger the flow event
            screenFlow.value = ScreenFlowStatus.IncentiveFlow.ShowIncentiveFullScreen(destination)

            // Report the home incentive analytic
            _uiState.update {
                it.copy(
                    homeIncentiveAnalytic = Unit
                )
            }
        } else {
            _uiState.update {
                it.copy(
                    showTooltip = !configurationUseCase.repository.isTooltipEditProfileShown()
                            && !interstitialHelper.isShowingInterstitial()
                )
            }
        }
    }

    /**
     * The Unit? fields and the analytics models are one-shot events. A non-null value means
     * pending, and resetFocus clears the analytics ones.
     */
    data class UiState(
        val poiListDisplayModel: List<Any>? = null,
        val suggestionData: List<Any>? = null,
        val isClearEnabled: Boolean = false,
        val infoType: ImageInfoType? = null,
        val selectedPoiId: Triple<PoiDisplayModel, Boolean, Boolean>? = null,
        val goTopEvent: Boolean = false,
        val bookmarkAnalytics: BookmarkAnalyticsDisplayModel? = null,
        val removeRecent: BookmarkAnalyticsDisplayModel? = null,
        val homeIncentiveAnalytic: Unit? = null,
        val showTooltip: Boolean = false,
        val requestLocationPermission: Unit? = null,
        val forceUpdateHome: Boolean = false,
        val isSearching: Boolean = false,
        val notificationAnalytics: PoiDisplayModel? = null,
        val updateFocus: Unit? = null,
        val searchPermission: ImageInfoDisplayModel? = null,
        val searchIsLoading: Boolean = false,
        val showDataError: ImageInfoDisplayModel? = null,
        val searchViewInfo: ImageInfoDisplayModel? = null,
        val clearSearchViewInfo: Boolean = false,
        val errorAction: Int? = null,
    )

    /** The POI the search is opened about. */
    data class SearchArgs(val poi: Poi?)

    private companion object {
        const val TAG = "search"
        const val MANUAL_POI_KEY = "MANUAL_POI_KEY"
        const val CONFIG_COUNTRY_ID = "CONFIG_COUNTRY_ID"
        const val SEARCHER_INITIAL_DEFAULT_POIS = "searcher_initial_default_pois"
        /**
         * Queries shorter than this do not search.
         */
        const val MAX_CHARACTERS_TO_DO_SEARCH = 3

        const val ARG_KEY_GPS_SETTINGS = "fromGpsSettings"
        const val ARG_KEY_SETTINGS = "fromSettings"
        const val ARG_KEY_WIDGET = "fromWidget"
        const val ARG_KEY_NOTIF = "fromNotif"
        const val ARG_KEY_COMPARE = "fromCompare"
        const val ARG_KEY_OWN = "fromOwn"
        const val ARG_KEY_FAVORITES = "fromFavorites"
        const val ARG_KEY_MAP = "fromMap"

        const val SEARCH_FROM_COMPARE = "meteocomparator"
        const val SEARCH_FROM_MAPS = "maps"
        const val SEARCH_FROM_FAVORITE = "favorite"
        const val SEARCH_FROM_NOTIFICATION = "notification"
        const val SEARCH_FROM_SETTINGS = "settings_list"
        const val SEARCH_FROM_WIDGET = "widget"
        const val SEARCH_FROM_HOME = "home"
        const val SEARCH_LOCATION_FORECAST = "forecast"
        const val SEARCH_LOCATION_SETTINGS = "settings"
    }
}
