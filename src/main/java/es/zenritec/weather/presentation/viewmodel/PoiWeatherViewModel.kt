/*
 * Backs a screen that shows points of interest both as a paged list with ad rows mixed in and as
 * pins on a web map, through one StateFlow of UiState that the screen observes. Subclasses supply
 * reload and pass fetched data in through handlePoiPage for the list and setPois for the pins. Map
 * events come back through onMapResponse and onPageFinishedSuccess, which share centerCoords,
 * zoomLevel, mapPois and pageFinished with the data side. Pins reach the state only once
 * pageFinished is set, either at once from setPois or later from onPageFinishedSuccess.
 * resetPoiState clears the list and the ad counters so the next page is laid out as a first page.
 */
package es.zenritec.weather.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdSize
import es.zenritec.core.domain.extensions.colorToHex
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.GeoPosition
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.domain.model.Pagination
import es.zenritec.coretemp.domain.model.SelectedSortType
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.helpers.MapHelper
import es.zenritec.coretemp.presentation.mapper.WeatherPoiDisplayMapper
import es.zenritec.coretemp.presentation.model.boxes.WeatherListPoiDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiContentType
import es.zenritec.coretemp.presentation.model.customview.ImageInfoType
import es.zenritec.coretemp.presentation.model.customview.PoiWeatherStatusDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.model.display.map.MapResponseType
import es.zenritec.coretemp.presentation.model.filter.SelectedFilterDisplayModel
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.coretemp.presentation.model.map.PoiClusterOptionsDisplayModel
import es.zenritec.coretemp.presentation.model.map.PoiCoords
import es.zenritec.coretemp.presentation.model.map.PoiIcon
import es.zenritec.coretemp.presentation.model.map.PoiMapDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.recent.domain.interactor.SaveRecentUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Subclasses implement reload and decide when to call handlePoiPage, setPois, resolveSortType and
 * updateClusterOptions.
 */
abstract class PoiWeatherViewModel(
    open val locationProvider: LocationProvider,
    private val getLocationCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    protected val weatherPoiDisplayMapper: WeatherPoiDisplayMapper,
    private val configurationUseCase: ConfigurationUseCase,
    private val saveRecentUseCase: SaveRecentUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase,
    private val coordMapCenter: Triple<Double, Double, Int>,
    val flavorProvider: FlavorProvider,
    private val billingProvider: BillingProvider,
) : BaseToolbarViewModel(configurationUseCase, getSectionSponsorUseCase) {

    /**
     * loadMap stays empty until applyArguments reads the map viewer URL from configuration, and it
     * also stays empty if that read fails.
     */
    protected val _uiState: MutableStateFlow<UiState> = MutableStateFlow(
        value = UiState(
            loadMap = ""
        )
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /** The state as the screen and the subclasses update it. */
    val mutableState: MutableStateFlow<UiState> get() = _uiState

    /** A next page of the list is being loaded (the list shows its loading row meanwhile). */
    var loadingMore = false

    /** Position of the last ad in the shown list, and where the next ad goes from it (set by the list). */
    var lastAdIndex = -1
    var adOffset = 1

    /**
     * All list rows shown so far, POIs and ads, accumulated over pages by handlePoiPage; each
     * state update publishes a copy of it.
     */
    var poiList = mutableListOf<WeatherPoiContentType>()
    /**
     * Pins sent to the map; setPois rebuilds them from allPois, and selectMapPoi replaces them
     * with copies whose popup HTML marks the selected one.
     */
    private var mapPois = mutableListOf<MapPoiDisplayModel>()
    /**
     * Used to find a clicked pin's status by id, so a pin can only be highlighted if its id is in
     * the last setPois data.
     */
    protected var allPois = emptyList<WeatherListPoiDisplayModel>()
    var poiType: String = ""
    var firstLoad: Boolean = true
    var selectedPoiId: String = ""
    /**
     * Set true on every applyArguments and cleared when a POI is opened through saveRecentPoi.
     */
    var mapLoadPending = true

    /**
     * Center to apply on the map; set by a pin click or the beach location lookup, and while it is
     * null pins are sent with autoCenter on.
     */
    private var centerCoords: PoiCoords? = null
    /**
     * Tracks the map's zoom from ZoomChanged events; beaches reapply it in onPageFinishedSuccess.
     */
    private var zoomLevel: Int? = null
    protected var sportType: String = ""
    var currentLocationPoi: MapPoiDisplayModel? = null
    var selectedFilter: SelectedFilterDisplayModel? = null
    var sortType: SelectedSortType? = null
    protected var currentPage: Int = 0
    protected var hasNextPage: Boolean = false
    protected var requestCount = 0
    var poiSelected = false
    var pageFinished = false
    var currentPositionLoaded = false
    protected var pendingAction: String? = null
    /**
     * Counts ads placed so far, starting at 1; it names the ad slot and is restored by
     * resetPoiState.
     */
    private var adCount: Int = 1
    /**
     * Index within the incoming page's items where the next ad goes; it starts at 2 and grows by 4
     * per ad, but the index it is compared with restarts at 0 on every page.
     */
    private var nextAdIndex: Int = 2

    override fun hasToolbarSponsorSupport(): Boolean = false

    /**
     * Immutable snapshot of the screen; every change is a copy inside _uiState.update, so an
     * update that yields an equal value emits nothing.
     */
    data class UiState(
        val loadMap: String,
        val pois: PoiMapDisplayModel = PoiMapDisplayModel(),
        val centerMap: PoiCoords? = null,
        val cluster: PoiClusterOptionsDisplayModel = PoiClusterOptionsDisplayModel(),
        val selectedPoi: WeatherPoiContentType.Poi? = null,
        val showMap: Boolean = true,
        val showLoadingMap: Boolean = false,
        val showErrorMap: Boolean = false,
        val isInit: Boolean = false,
        val zoomMap: Int? = null,
        val sendClickAnalytic: Boolean = false,
        val infoType: ImageInfoType? = null,
        val poiData: List<WeatherPoiContentType>? = null,
        val tabComponents: List<Any>? = null,
        val updateBox: Boolean = false,
        val priceUnit: String? = null,
    )

    /**
     * Reads the map viewer URL asynchronously; mapLoadPending is set right away, before that read
     * completes.
     */
    override fun applyArguments(arguments: Any?) {
        super.applyArguments(arguments)
        viewModelScope.launch {
            configurationUseCase.getStringDBByKey(
                "map_viewer_url",
                params = createSubscriber(
                    onNext = { configUrl ->
                        _uiState.update {
                            it.copy(
                                loadMap = configUrl as String? ?: ""
                            )
                        }
                    },
                    onError = { hideLoader() }
                )
            )
        }
        mapLoadPending = true
    }

    /**
     * fullReload = false is used for the next list page and for a sort change that keeps the map
     * pins.
     */
    abstract fun reload(onSuccess: (() -> Unit)? = null, fullReload: Boolean = true)

    /** Loads the next page of the list when there is one; the list asks for it at its end. */
    fun loadPois(onSuccess: (() -> Unit)?) {
        // With no further page the call returns without invoking onSuccess, and loadingMore is
        // left as it was.
        if (!hasNextPage) return
        loadingMore = true
        reload(onSuccess = {
            loadingMore = false
            onSuccess?.invoke()
        }, fullReload = false)
    }

    /** Called when the state asks the screen to update its selected box (updateBox). */
    open fun onSelectBox() {}

    /**
     * Maps the page, inserts ads, and sets paging and the info image. For example, a first page of
     * 10 POIs for a non-subscriber gets an ad before index 2 (nextAdIndex becomes 6) and another
     * before index 6 (nextAdIndex becomes 10), giving 12 rows.
     */
    protected fun handlePoiPage(pair: Pair<List<WeatherPoi>, Pagination?>) {
        // An empty page becomes null here, so no rows are added and the ad fallback below is
        // skipped.
        val poiLisData = pair.first.takeIf(List<*>::isNotEmpty)?.map {
            weatherPoiDisplayMapper.toDisplayModel(it to poiType)
        }?.let { poiItems ->
            val pageItems = mutableListOf<WeatherPoiContentType>()
            poiItems.forEachIndexed { index, poi ->
                if (index == nextAdIndex && !billingProvider.isSubscribed()) {
                    addAdItem(pageItems)
                }
                pageItems += WeatherPoiContentType.Poi(poi)
            }
            // The first page always carries at least one ad for non-subscribers
            if (poiList.isEmpty() && (pageItems.isEmpty() || !pageItems.any { it is WeatherPoiContentType.Ad })
                && !billingProvider.isSubscribed()
            ) {
                addAdItem(pageItems)
            }
            pageItems
        }
        // An empty result with nothing listed shows EmptyData; an empty later page keeps whatever
        // info image was already shown; any rows clear it.
        val infoType = when {
            poiLisData.isNullOrEmpty() && poiList.isEmpty() -> ImageInfoType.EmptyData
            poiLisData.isNullOrEmpty() -> _uiState.value.infoType
            else -> null
        }

        // A missing pagination resets the page to 0.
        currentPage = pair.second?.offset ?: 0
        // hasNextPage is the negation of the pagination's `last` flag and becomes true when no
        // pagination is given.
        hasNextPage = pair.second?.last?.not() ?: true
        poiList.addAll(poiLisData ?: emptyList())

        // toList publishes a new list object, so the state differs from the previous one even
        // though poiList is mutated in place.
        _uiState.update { it.copy(poiData = poiList.toList(), infoType = infoType) }
    }

    /**
     * Adds one full-width ad 100 high. Slots are named multi_1 and multi_2 for the first two ads
     * and multi_scroll from the third on, and each call also moves nextAdIndex four rows on.
     */
    private fun addAdItem(items: MutableList<WeatherPoiContentType>) {
        val adSize = listOf(100)
        val adSlot = "multi_${if (adCount < 3) "$adCount" else "scroll"}"
        items.add(WeatherPoiContentType.Ad(adSize.map { AdSize(AdSize.FULL_WIDTH, it) }, adSlot, adCount))
        adCount++
        nextAdIndex += 4
    }

    /**
     * Replaces all map data with this list rather than appending; both pin HTML variants start
     * from the POI status color.
     */
    protected fun setPois(data: List<WeatherPoi>) {

        allPois = data.map { weatherPoiDisplayMapper.toDisplayModel(it to poiType) }
        mapPois = allPois.map {
            MapPoiDisplayModel(
                id = it.id,
                coords = PoiCoords(latitude = it.latitude, longitude = it.longitude),
                name = it.name,
                contentPopupHTML = MapHelper.buildPinMarkerHtml(
                    color = it.poiStatus?.color?.colorToHex()
                ),
                defaultContentHTML = MapHelper.buildPinMarkerHtml(
                    color = it.poiStatus?.color?.colorToHex()
                ),
            )
        } as MutableList<MapPoiDisplayModel>
        // Before the map page has finished loading the pins are only kept; onPageFinishedSuccess
        // sends them later.
        if (pageFinished) {
            updateMapPois(isNewPoi = centerCoords == null)
        }
        firstLoad = false
    }

    /**
     * Sends the current pins; clearing centerMap and zoomMap means a later update to the same
     * center or zoom is a changed value that the flow emits again.
     */
    private fun updateMapPois(isNewPoi: Boolean) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    pois = PoiMapDisplayModel(autoCenter = isNewPoi, pois = mapPois),
                    centerMap = null,
                    zoomMap = null
                )
            }
        }
    }

    /**
     * closest_location needs location services: with them on it resolves the coordinates and does
     * a full reload; with them off it sends the user to settings. Any other option clears only the
     * list, keeping pins, and does a partial reload.
     */
    fun onSortSelected(sortOptionSelectedFromDialog: String) {
        when (sortOptionSelectedFromDialog) {
            "closest_location" -> {
                when {
                    locationProvider.isLocationEnabled() -> {
                        resolveSortType {
                            reload()
                        }
                    }

                    else -> {
                        _screenFlow.value = ScreenFlowStatus.CommonFlow.NavigateToSettings
                    }
                }
            }

            else -> {
                resetPoiState(resetAllPois = false)
                sortType = SelectedSortType(sortOptionSelectedFromDialog, null, null)
                reload(fullReload = false)
            }
        }
    }

    /**
     * The analytics structure depends on poiType and on whether the map or the list is shown; the
     * province is the filter's region_id, or all when there is no filter or no such key.
     */
    fun buildAnalyticsStructure(sponsor: SponsorDisplayModel?): AnalyticsAppStructure {
        val selectedFilterValue = selectedFilter?.config?.get("region_id") as String? ?: "all"
        return when {
            poiType == "SKI" -> {
                if (!uiState.value.showMap) AnalyticsAppStructure.Ski(contentSponsor = sponsor?.sponsorId)
                else AnalyticsAppStructure.SkiMap(contentSponsor = sponsor?.sponsorId)
            }

            poiType == "BEACHES" -> when {
                !uiState.value.showMap -> AnalyticsAppStructure.Beaches(
                    province = selectedFilterValue,
                    contentSponsor = sponsor?.sponsorId
                )

                else -> AnalyticsAppStructure.BeachesMap(
                    province = selectedFilterValue,
                    contentSponsor = sponsor?.sponsorId
                )
            }

            else -> when {
                !uiState.value.showMap -> AnalyticsAppStructure.SeaSport(
                    sport = sportType,
                    province = selectedFilterValue,
                    contentSponsor = sponsor?.sponsorId
                )

                else -> AnalyticsAppStructure.SeaSportMap(
                    sport = sportType,
                    province = selectedFilterValue,
                    contentSponsor = sponsor?.sponsorId
                )
            }
        }
    }

    /**
     * onResolved runs exactly once on every path: through the early return when no coordinates are
     * available, or at the end otherwise.
     */
    protected fun resolveSortType(onResolved: () -> Unit) {
        when {
            locationProvider.isLocationEnabled() -> {
                val (latitude, longitude) = locationProvider.getCurrentCoordinates()
                    ?: run {
                        sortType = SelectedSortType("alphabetical_order", null, null)
                        onResolved()
                        return
                    }
                // The current-location pin is built only once. Its empty id makes onMapResponse
                // ignore clicks on it.
                if (currentLocationPoi == null) {
                    currentLocationPoi = MapPoiDisplayModel(
                        id = "",
                        coords = PoiCoords(
                            latitude = latitude.toString(),
                            longitude = longitude.toString()
                        ),
                        icon = PoiIcon(url = MapHelper.getPinIconUrl("geo")),
                        contentPopupHTML = ""
                    )
                    // Only beaches look up a center and zoom for the user's location when that pin
                    // is first created.
                    if (poiType == "BEACHES") {
                        checkPoiType()
                    }
                }
                // The coordinates are set on the instance after it is built, as strings.
                sortType =
                    SelectedSortType("closest_location", null, null).apply {
                        this.latitude = latitude.toString()
                        this.longitude = longitude.toString()
                    }
            }

            else -> {
                sortType = SelectedSortType("alphabetical_order", null, null)
            }
        }
        onResolved()
    }

    // Applies the zoom and center resolved for the user's current location
    private fun checkPoiType() {
        // A null result leaves the previous zoom and center untouched.
        getCurrentLocationData { result ->
            viewModelScope.launch {
                result?.let {
                    zoomLevel = it.second
                    centerCoords = it.first
                }
            }
        }
    }

    /**
     * On success it gives back the current-location pin's coords with the zoomLevel held at that
     * moment; with no pin or on error it gives null.
     */
    private fun getCurrentLocationData(onResult: (Pair<PoiCoords, Int?>?) -> Unit) {
        currentLocationPoi?.let { poi ->
            viewModelScope.launch {
                getLocationCurrentConditionsUseCase.fetchConditionByRegion(
                    poi.coords.latitude,
                    poi.coords.longitude,
                    subscriber = createSubscriber(
                        onNext = { onResult(poi.coords to zoomLevel) },
                        onError = { onResult(null) }
                    )
                )
            }
        } ?: onResult(null)
    }

    /**
     * Clears any shown selection and shows the map loader before fetching; the POI id is sent as
     * the city argument.
     */
    fun getSelectedWeatherPoi(poiId: String) {
        selectedPoiId = poiId
        viewModelScope.launch {
            _uiState.update {
                it.copy(selectedPoi = null, showLoadingMap = true, showErrorMap = false)
            }
            getLocationCurrentConditionsUseCase.fetchConditionByCity(
                city = poiId,
                subscriber = createSubscriber(
                    onNext = {
                        val getCity = it as? CurrentConditions
                        val selectedPoi = getCity?.let {
                            // A result that is not CurrentConditions leaves selectedPoi null, with
                            // the loader hidden and no error image.
                            weatherPoiDisplayMapper.toWeatherPoi(getCity)
                        }?.let { weatherPoi ->
                            weatherPoiDisplayMapper.toDisplayModel(weatherPoi to poiType)
                        }
                        _uiState.update {
                            it.copy(
                                showLoadingMap = false,
                                selectedPoi = selectedPoi?.let { poi -> WeatherPoiContentType.Poi(poi) },
                                infoType = null
                            )
                        }
                        hideLoader()
                    },
                    onError = {
                        _uiState.update {
                            it.copy(
                                showLoadingMap = false,
                                selectedPoi = null,
                                infoType = ImageInfoType.ErrorData
                            )
                        }
                    },
                )
            )
        }
    }

    /**
     * Updates run in a coroutine, so they apply after this call returns.
     */
    fun onMapResponse(response: MapResponseType) {
        viewModelScope.launch {
            when (response) {
                is MapResponseType.PoiClicked -> {
                    // An empty id belongs to the current-location pin, so clicks on it do nothing.
                    if (response.poi.id.isNotEmpty()) {
                        centerCoords = response.poi.coords
                        // A POI missing from allPois still gets its details loaded and the
                        // analytics flag set, but its pin is not highlighted.
                        allPois.find { it.id == response.poi.id }
                            ?.run {
                                selectMapPoi(response.poi.id, poiStatus)
                                updateMapPois(isNewPoi = false)
                            }
                        _uiState.update {
                            it.copy(sendClickAnalytic = true)
                        }
                        getSelectedWeatherPoi(response.poi.id)
                    }
                }

                // These map events need no state change here.
                MapResponseType.Centered,
                is MapResponseType.AnimationFrameChanged,
                is MapResponseType.LayerChanged,
                is MapResponseType.Dragged,
                MapResponseType.TileLoadingError,
                MapResponseType.Unknown -> Unit

                is MapResponseType.MapClicked -> {
                    // A click on empty map drops the selection and restores every pin's default
                    // HTML.
                    _uiState.update { it.copy(centerMap = null, selectedPoi = null) }
                    selectMapPoi(null, null)
                    updateMapPois(false)
                }

                // Hides the loader and centers only when the map is shown with pins, or when more
                // list pages remain; otherwise nothing changes.
                MapResponseType.CompletedLoaded -> {
                    when {
                        uiState.value.showMap && mapPois.isNotEmpty() -> {
                            viewModelScope.launch {
                                hideLoader()
                                _uiState.update {
                                    it.copy(
                                        centerMap = centerCoords
                                    )
                                }
                            }
                        }

                        hasNextPage -> {
                            hideLoader()
                            _uiState.update {
                                it.copy(
                                    centerMap = centerCoords
                                )
                            }
                        }
                    }
                }

                is MapResponseType.ZoomChanged -> {
                    // Only the zoom level is stored; the map is not updated from it.
                    zoomLevel = response.zoom.zoom
                }

                is MapResponseType.BoundsChanged -> Unit
                MapResponseType.CurrentPositionLoaded -> {
                    currentPositionLoaded = true
                }
            }
        }
    }

    /**
     * Sets pageFinished first so later setPois calls send their pins at once.
     */
    fun onPageFinishedSuccess() {
        pageFinished = true
        viewModelScope.launch {
            if (poiType == "BEACHES") {
                zoomLevel?.let { zoom ->
                    _uiState.update { it.copy(zoomMap = zoom) }
                }
                // The pauses keep zoom and center as separate emissions, since a StateFlow
                // collector can miss values set in quick succession.
                delay(100)
                _uiState.update { it.copy(centerMap = centerCoords) }
                delay(100)
            }
            // Pins are auto-centered only when no center was resolved, and the center is then
            // cleared so later pin updates auto-center.
            if (mapPois.isNotEmpty()) {
                updateMapPois(isNewPoi = centerCoords == null)
                centerCoords = null
            } else {
                hideLoader()
            }
        }
    }

    /**
     * A null poiId matches no pin, so every pin goes back to its default HTML.
     */
    private fun selectMapPoi(
        poiId: String?,
        mapPoiStatusDisplayModel: PoiWeatherStatusDisplayModel?,
    ) {
        mapPois = mapPois
            .map { poi ->
                poi.copy(
                    contentPopupHTML = when (poi.id) {
                        poiId -> {
                            "<div style='width: 32px; height: 40px; background-size: 32px 40px; background-image: url(${
                                MapHelper.getPinIconUrl(
                                    mapPoiStatusDisplayModel?.poiIcon
                                )
                            }); margin-top: -28px; margin-left: -6px; '></div>"
                        }

                        else -> poi.defaultContentHTML
                    },
                )
            }
            .toMutableList()
    }

    /**
     * Stores the POI among recents and then opens its details; regions go from country to
     * municipality, with null levels left out.
     */
    fun saveRecentPoi(weatherListPoiDisplayModel: WeatherListPoiDisplayModel) {
        mapLoadPending = false
        poiSelected = true
        val poiDomain = Poi(
            id = weatherListPoiDisplayModel.id,
            url = weatherListPoiDisplayModel.urlized,
            name = weatherListPoiDisplayModel.name,
            type = weatherListPoiDisplayModel.poiType,
            isForeign = weatherListPoiDisplayModel.isForeign,
            geoLocation = GeoPosition(
                latitude = weatherListPoiDisplayModel.latitude,
                longitude = weatherListPoiDisplayModel.longitude,
                timezone = weatherListPoiDisplayModel.timeZone,
            ),
            altitudes = emptyList(),
            regionList = listOfNotNull(
                weatherListPoiDisplayModel.country,
                weatherListPoiDisplayModel.region,
                weatherListPoiDisplayModel.province,
                weatherListPoiDisplayModel.municipality
            ).map { WeatherPoiDisplayMapper.toDomainRegion(it) }
        )
        // Runs once saving finishes, whether it succeeded or not
        val onSaved: () -> Unit = {
            _screenFlow.value = ScreenFlowStatus.OtherFlow.NavigateToPoiDetails(weatherListPoiDisplayModel.id)
        }
        // Navigation waits for the save, but a failed save still navigates.
        viewModelScope.launch {
            saveRecentUseCase.subscribe(
                flow = saveRecentUseCase.repository.toRecentFlow(poiDomain),
                subscriber = createSubscriber(
                    onNext = { onSaved() },
                    onError = { onSaved() },
                )
            )
        }
    }

    /**
     * Starts the list and ad layout over, so the next page gets ads as a first page would; with
     * resetAllPois false the map pins and center are kept.
     */
    fun resetPoiState(resetAllPois: Boolean = true) {
        poiList = mutableListOf()
        _uiState.update { it.copy(poiData = emptyList()) }
        if (resetAllPois) {
            mapPois = mutableListOf()
            centerCoords = null
        }
        currentPage = 0
        adCount = 1
        nextAdIndex = 2
        requestCount = 0
    }

    /**
     * Both cases use the same grouped pin style, but only non-ski maps set enabled explicitly; SKI
     * keeps the model's default for it.
     */
    protected fun updateClusterOptions() {
        val clusterOptions = when {
            poiType == "SKI" -> PoiClusterOptionsDisplayModel(
                style = "background-color: transparent; background-image: url('${
                    MapHelper.getPinIconUrl(
                        "pinagrupado"
                    )
                }'); background-repeat: no-repeat; background-size: 32px 40px; background-position:0px 5px; height: 25px; margin-top: -20px;"
            )

            else -> PoiClusterOptionsDisplayModel(
                enabled = true,
                style = "background-color: transparent; background-image: url('${
                    MapHelper.getPinIconUrl(
                        "pinagrupado"
                    )
                }'); background-repeat: no-repeat; background-size: 32px 40px; background-position:0px 5px; height: 25px; margin-top: -20px;"
            )

        }
        _uiState.update { it.copy(cluster = clusterOptions) }
    }

    /**
     * Only marks the map as initialized; nothing else is reset.
     */
    fun resetMapState() {
        _uiState.update { it.copy(isInit = true) }
    }
}
