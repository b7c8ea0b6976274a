/*
 * Runs a map screen that shows points of interest (POIs) inside a web map page and keeps one POI
 * selected. applyArguments reads the map page URL into uiState and picks the selected POI from the
 * device location, or else from a stored POI id, then passes it to the subclass through
 * onPoiSelected. Once the page reports it has finished, onPageFinishedSuccess waits for that POI,
 * marks the map ready and publishes the POI list and the initial zoom. After that, each
 * BoundsChanged event from the map can fetch the POIs of the visible area, which reach the
 * subclass through onPoisLoaded. The shared pois list changes through upsertPoi, addPois and
 * setPoiList, and it reaches uiState only through publishPois, and for the first two only once
 * isMapReady is true.
 */
package es.zenritec.maps.presentation.feature.type

import androidx.lifecycle.viewModelScope
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetPoiInfoUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.extensions.truncateDecimals
import es.zenritec.coretemp.presentation.model.customview.ActionInfoType
import es.zenritec.coretemp.presentation.model.display.map.MapResponseType
import es.zenritec.coretemp.presentation.model.display.map.ViewerBoundsDisplayModel
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.coretemp.presentation.model.map.PoiMapDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.maps.domain.GetViewPortUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Subclasses supply the screen name, the analytics event and the handling of a selected POI and of
 * a viewport's POIs; the toolbar sponsor is always turned off.
 */
abstract class PoiMapViewModel(
    private val getPoiInfoUseCase: GetPoiInfoUseCase,
    private val getViewPortUseCase: GetViewPortUseCase,
    private val locationProvider: LocationProvider,
    private val configurationUseCase: ConfigurationUseCase,
    val flavorProvider: FlavorProvider,
    val coordMapCenter: Triple<Number, Number, Number>,
    getSectionSponsorUseCase: GetSectionSponsorUseCase
) : BaseToolbarViewModel(
    configurationUseCase = configurationUseCase,
    sponsorUseCase = getSectionSponsorUseCase
) {

    abstract fun screenName(): String

    /**
     * Ends the POI spinner: runs on a viewport error, when addPois finds nothing new, and 100 ms
     * after a completed map load.
     */
    fun clearPoiLoading() = mutableUiState.update { it.copy(poisLoading = false) }

    /**
     * Starts loading with an empty map URL, which is filled once "map_viewer_url" is read, and
     * with no POIs and no zoom.
     */
    val mutableUiState = MutableStateFlow(
        UiState(
            loadMap = "",
            poisMap = PoiMapDisplayModel(),
            isLoading = true,
            poisLoading = false,
            zoomMap = null,
            reloadUrl = false to null,
            reloadMapInfo = false
        )
    )
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * onPageFinishedSuccess polls this until it is non-null, and setPoiList always keeps it in the
     * list.
     */
    var selectedPoi: MapPoiDisplayModel? = null
    var poiId: String? = null

    /**
     * The working list; publishPois copies it with toList, so later changes here do not alter a
     * state that was already emitted.
     */
    private var pois = ArrayList<MapPoiDisplayModel>()

    /**
     * Becomes true only in onPageFinishedSuccess; before that, upsertPoi and addPois change the
     * list without publishing it.
     */
    var isMapReady = false
        private set

    var initialZoom: Int? = null

    /** Zoom limits a screen pins for its map (no map call reads them yet). */
    var zoomMin: Int? = null
    var zoomMax: Int? = null

    /** Whether the selected POI is kept on the map when a viewport's POIs arrive. */
    var showCurrentMapPOI = true
    /**
     * Zoom of the last viewport fetch; a currentZoom that differs from it makes the next bounds
     * count as a new viewport.
     */
    private var lastZoom: Int? = null
    var currentZoom: Int? = null
    /** A zoom waiting for the map; cleared once the map has applied one. */
    var pendingZoom: Int? = null
    var lastUrl: String? = null
    var lastPoiName: String = ""
    private var viewerBounds: ViewerBoundsDisplayModel? = null

    var needsReload = true
    /**
     * Starts true, so the first ZoomChanged after construction is dropped and only later ones set
     * currentZoom; nothing shown sets it back to true.
     */
    private var skipNextZoom = true

    /**
     * POI-count limits passed to the viewport request, chosen by how many POIs are already held.
     */
    private var poiThreshold = 20
    private var fallbackThreshold = 10

    /**
     * On a first load (no POIs published yet) it fetches the URL and the selected POI; otherwise
     * it only flags the map to reload its info.
     */
    override fun applyArguments(arguments: Any?) {
        super.applyArguments(arguments)

        if (uiState.value.poisMap.pois.isEmpty()) {
            showLoaderDefault()
            viewModelScope.launch {
                configurationUseCase.getStringDBByKey(
                    "map_viewer_url",
                    createSubscriber(
                        onNext = { url -> mutableUiState.update { it.copy(loadMap = (url as String?).orEmpty()) } },
                        onError = { showMapError() }
                    )
                )
            }
            // The location and the POI lookups run in separate coroutines from the URL read, so
            // neither waits for the other.
            viewModelScope.launch {
                val locationResult = locationProvider.getCurrentLocation()
                // With a location the POI comes from coordinates, otherwise from the manually
                // stored POI id. A failed POI lookup shows the map error.
                if (locationResult is DataResponse.SuccessResponse) {
                    // The location data is destructured as latitude then longitude.
                    val (lat, lon) = locationResult.data as Pair<*, *>

                    viewModelScope.launch {

                        getPoiInfoUseCase.getPoiInfo(
                            lat as Double,
                            lon as Double,
                            subscriber = createSubscriber(
                                onNext = { result -> onPoiSelected(result as Poi) },
                                onError = { showMapError() }
                            )
                        )

                    }
                } else {
                    viewModelScope.launch {

                        // A null stored id becomes an empty string before the lookup; a failure to
                        // read the id shows nothing.
                        configurationUseCase.getManualPoiId(
                            createSubscriber(
                                onNext = { result ->
                                    getPoiLocationById((result as String?).orEmpty()) { poi -> onPoiSelected(poi) }
                                },
                                onError = {}
                            )
                        )

                    }
                }
            }
        } else {
            mutableUiState.update { it.copy(reloadMapInfo = true) }
        }
        needsReload = true
    }

    final override fun hasToolbarSponsorSupport(): Boolean = false

    abstract fun eventTrack(): EventTrackDisplayModel

    /**
     * Map events are handled on viewModelScope; clicks, centering and unknown events change
     * nothing here.
     */
    fun onMapResponse(response: MapResponseType) {
        viewModelScope.launch {
            when (response) {
                MapResponseType.CompletedLoaded -> {

                    // With zero or one POI the spinner is not cleared here.
                    if (isMapReady && pois.count() > 1) {
                        viewModelScope.launch {
                            delay(100)
                            clearPoiLoading()
                        }
                    }

                }

                is MapResponseType.MapClicked -> {}
                is MapResponseType.PoiClicked -> {}
                MapResponseType.Centered -> {}
                is MapResponseType.ZoomChanged -> {
                    if (!skipNextZoom) {
                        currentZoom = response.zoom.zoom
                    } else {
                        skipNextZoom = false
                    }
                }

                is MapResponseType.Dragged -> {
                    // Forgetting the bounds makes the next BoundsChanged count as a new viewport.
                    viewerBounds = null
                }

                is MapResponseType.BoundsChanged -> {
                    // Reload when there are no bounds yet, the left edge moved while the right one stayed, or the zoom changed
                    val isNewViewport = viewerBounds == null ||
                        (viewerBounds?.topLeft?.longitude != response.bounds.topLeft.longitude &&
                            viewerBounds?.bottomRight?.longitude == response.bounds.bottomRight.longitude) ||
                        currentZoom != lastZoom

                    // A fetch needs a known zoom; with exactly one POI held, any bounds change
                    // fetches, even when the viewport is not new.
                    if (currentZoom.isNotNull() && (pois.size == 1 || isNewViewport)) {
                        viewerBounds = response.bounds
                        lastZoom = currentZoom
                        viewModelScope.launch {
                            hideLoader()
                            mutableUiState.update { it.copy(poisLoading = true) }
                            // Coordinates are truncated before the request and passed in the order
                            // top-left latitude, bottom-right longitude, bottom-right latitude,
                            // top-left longitude.
                            val topLeftLat = viewerBounds!!.topLeft.latitude.truncateDecimals()
                            val bottomRightLng = viewerBounds!!.bottomRight.longitude.truncateDecimals()
                            val bottomRightLat = viewerBounds!!.bottomRight.latitude.truncateDecimals()
                            val topLeftLng = viewerBounds!!.topLeft.longitude.truncateDecimals()
                            val zl = currentZoom!!

                            // Example: holding 25 POIs asks with 10, holding 5 asks with 20.
                            val threshold = if (pois.size >= poiThreshold) {
                                fallbackThreshold
                            } else {
                                poiThreshold
                            }

                            getViewPortUseCase.getViewPort(
                                topLeftLat,
                                bottomRightLng,
                                bottomRightLat,
                                topLeftLng,
                                zl,
                                threshold,
                                createSubscriber(
                                    onNext = { pois -> onPoisLoaded((pois as List<*>).filterIsInstance<Poi>()) },
                                    onError = { clearPoiLoading() }
                                )
                            )
                        }
                    }
                }

                MapResponseType.Unknown -> {}
                else -> {}
            }
        }
    }

    fun onPageFinishedSuccess() {
        viewModelScope.launch {
            // Polls every 100 ms for a selected POI, for at most 10000 ms.
            val loaderFinished = withTimeout(10000) {
                while (selectedPoi == null) {
                    delay(100)
                }
                true
            }
            if (loaderFinished) {
                isMapReady = true
                if (pois.isNotEmpty()) {
                    // The list entry with the selected POI's id takes the selected POI's HTML
                    // content; the other fields stay as loaded.
                    pois.indexOfFirst { it.id == selectedPoi!!.id }.takeIf { it != -1 }
                        ?.let { index ->
                            val selectedPoiCopy = pois[index].copy(
                                defaultContentHTML = selectedPoi!!.defaultContentHTML
                            )
                            pois[index] = selectedPoiCopy
                        }
                    publishPois(fromPoiClick = true)
                } else {
                    // With an empty list the selected POI becomes its only entry and is published,
                    // since isMapReady is now true.
                    upsertPoi(
                        data = selectedPoi!!,
                        replace = true,
                        fromPoiClick = true,
                    )
                }
                // publishPois has just reset zoomMap to null, so the initial zoom is set
                // afterwards, 100 ms later, and is not cleared by that call.
                viewModelScope.launch {
                    delay(timeMillis = 100)
                    initialZoom?.let { zoomLevel ->
                        mutableUiState.update {
                            it.copy(
                                zoomMap = zoomLevel
                            )
                        }
                    }
                }
            }
        }
    }

    abstract fun onPoiSelected(poi: Poi)

    /** Whether the map page failed to load; its client then reports no further load error. */
    var hasLoadError = false
    /** Whether the map page has finished and shows its attribution; a link leaving the map clears it. */
    var isPageLoaded = false

    /**
     * Shows the same error screen as a failed lookup, whose retry runs applyArguments again.
     */
    fun onLoadError() {
        hasLoadError = true
        showMapError()
    }

    /** The page has finished loading: the POIs and the zoom are sent once a POI is selected. */
    fun onMapReady() {
        isPageLoaded = true
        onPageFinishedSuccess()
    }

    /** A link of the map's attribution: opened outside the app. */
    fun onLinkClicked(url: String) {
        // The URL goes to the screen flow unchanged.
        _screenFlow.value = ScreenFlowStatus.CommonFlow.NavigateToExternal(url)
    }

    /**
     * Replaces the whole published POI model; autoCenter is true only for POI-click publishing,
     * and the zoom is cleared so an old value is not applied again.
     */
    fun publishPois(fromPoiClick: Boolean) {
        mutableUiState.update {
            it.copy(
                poisMap = PoiMapDisplayModel(
                    autoCenter = fromPoiClick,
                    pois = pois.toList()
                ),
                zoomMap = null
            )
        }
    }

    abstract fun onPoisLoaded(poiDisplay: List<Poi>)

    /**
     * The retry action calls applyArguments(null), which restarts loading while no POIs have been
     * published.
     */
    fun showMapError() {
        hideLoader()
        _screenFlow.value = ScreenFlowStatus.ErrorFlow.ErrorInfo(
            actionInfoType = ActionInfoType.MapError(
                screenName = screenName(),
                firstAction = { applyArguments(null) }
            )
        )
    }

    /**
     * With replace, an entry with the same id is overwritten, or the new one is appended; without
     * it, an existing id leaves the list unchanged and nothing is published.
     */
    fun upsertPoi(data: MapPoiDisplayModel, replace: Boolean, fromPoiClick: Boolean) {
        if (replace) {
            val idx = pois.indexOfFirst { it.id == data.id }
            if (idx != -1) {
                pois[idx] = data
            } else {
                pois.add(data)
            }
        } else {
            if (pois.any { it.id == data.id }) {
                return
            }
            pois.add(data)
        }
        if (isMapReady) {
            publishPois(fromPoiClick = fromPoiClick)
        }
    }

    fun addPois(data: ArrayList<MapPoiDisplayModel>) {
        // Filters by full equality, not by id, so an entry with a known id but changed fields is
        // still appended.
        val newPois = data.filter { !pois.contains(it) }
        if (newPois.isEmpty()) {
            clearPoiLoading()
        } else {
            pois.addAll(newPois)
        }
        if (isMapReady) {
            publishPois(fromPoiClick = false)
        }
    }

    /**
     * Replaces the list with a copy; the selected POI overwrites its entry or, if absent, goes
     * first, and the result is published even before the map is ready.
     */
    fun setPoiList(poiMapList: ArrayList<MapPoiDisplayModel>) {
        this.pois = ArrayList(poiMapList)
        selectedPoi?.let { selected ->
            pois.indexOfFirst { it.id == selected.id }
                .takeIf { it != -1 }
                ?.let { index ->
                    pois[index] = selected
                } ?: run {
                pois.add(0, selected)
            }
        }
        publishPois(fromPoiClick = false)
    }


    /**
     * The single state the screen observes; zoomMap is sent to the map when it is non-null.
     */
    data class UiState(
        val loadMap: String,
        val poisMap: PoiMapDisplayModel,
        val isLoading: Boolean,
        val poisLoading: Boolean,
        val zoomMap: Int?,
        val reloadUrl: Pair<Boolean, String?>,
        val reloadMapInfo: Boolean,
        // the screen's ads are loaded once when this turns true
        val adsVisible: Boolean = false
    )

    /**
     * Looks up a POI by id; the result goes to the callback and a failure shows the map error.
     */
    private fun getPoiLocationById(
        id: String,
        onResult: (Poi) -> Unit
    ) {
        viewModelScope.launch {
            getPoiInfoUseCase.getPoiInfo(
                poiId = id,
                subscriber = createSubscriber(
                    onNext = { poi -> onResult(poi as Poi) },
                    onError = { showMapError() }
                ),
            )
        }
    }

}
