/*
 * Drives a weather map screen by keeping one UiState flow that the screen observes and filling it
 * from stored settings, the layer list, weather lookups and map events. On entry, applyArguments
 * asks for the viewer address and the layers, resolves the bundle's place by coordinates or code,
 * and separately tries the device location, falling back to a stored manual place. Weather results
 * become a pair of pins: new main places replace the first pin, and the manual place fills the
 * second. onMapResponse sets up the player, moves the slider to the frame nearest now, flags tile
 * errors and stops playback on drag or zoom. Most work runs in viewModelScope coroutines, and
 * results arrive through createSubscriber callbacks.
 */
package es.zenritec.maps.presentation.feature.type

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.coretemp.presentation.mapper.WeatherPoiDisplayMapper
import es.zenritec.coretemp.presentation.model.display.common.SelectedPoiDisplayModel
import es.zenritec.coretemp.presentation.model.display.map.MapResponseType
import es.zenritec.coretemp.presentation.model.filter.LayerInfoDisplayModel
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import es.zenritec.maps.domain.GetLayersUseCase
import es.zenritec.maps.domain.model.LayerTypeData
import es.zenritec.maps.domain.model.MapEntryBundleModel
import es.zenritec.maps.presentation.feature.type.mapper.FilterLayerDisplayMapper
import es.zenritec.maps.presentation.feature.type.mapper.LayerDisplayMapper
import es.zenritec.maps.presentation.feature.type.mapper.MapPoiDisplayMapper
import es.zenritec.maps.presentation.feature.type.model.PlayerDisplayModel
import java.time.ZonedDateTime
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The mappers turn domain data into the display models held in UiState, and configurationUseCase
 * is also handed to BaseViewModel.
 */
@HiltViewModel
class MapViewModel @Inject constructor(
    val layerDisplayMapper: LayerDisplayMapper,
    val configurationUseCase: ConfigurationUseCase,
    val locationProvider: LocationProvider,
    val getLayersUseCase: GetLayersUseCase,
    val filterLayerDisplayMapper: FilterLayerDisplayMapper,
    val getLocationCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    val mapPoiDisplayMapper: MapPoiDisplayMapper,
    val weatherPoiDisplayMapper: WeatherPoiDisplayMapper,
    private val coordMapCenter: Triple<Double, Double, Int>,
) : BaseViewModel(configurationUseCase) {

    /**
     * One immutable snapshot of what the screen renders. Every change goes through _uiState.update
     * with copy, so updates from concurrent coroutines don't drop each other's fields.
     * poisDisplayModel holds the main pin and then the secondary pin. onSliderMoved holds a frame
     * index and whether this class chose the jump (true) or the player reported the frame (false).
     */
    data class UiState(
        val poisDisplayModel: Pair<MapPoiDisplayModel?, MapPoiDisplayModel?>? = null,
        val loadMap: String? = null,
        val selectedLayer: LayerInfoDisplayModel? = null,
        val onLayerError: Boolean = false,
        val onSliderMoved: Pair<Int, Boolean>? = null,
        val onLoadPlayer: PlayerDisplayModel? = null,
        val onPlayerChanged: Boolean = false,
        val showLayer: Boolean = false,
        val reloadUrl: Pair<Boolean, String?> = false to null,
        val reloadSlider: Boolean = false,
        val mapLoaded: Boolean = false,
        val onParticlesChanged: Boolean = false,
        // true when the layers panel closes with a layer picked, false when it closes without one
        val layersChanged: Boolean? = null,
        val openSearch: Boolean = false,
    )

    // the particles switch starts from the choice saved by onChangeParticleConfiguration
    val _uiState = MutableStateFlow(UiState(onParticlesChanged = configurationUseCase.getBoolean(PARTICLES_CONFIGURATION_ENABLED)))
    val uiState = _uiState.asStateFlow()
    /**
     * Only onMapMoved writes this, setting it false, and hideLoading copies it into
     * onPlayerChanged, so after a drag or zoom a finished lookup leaves the player stopped.
     */
    private var sliderEnabled = false
    /**
     * The layer id that was selected when the map last confirmed its layers. onPoiSelected reloads
     * with it when a code lookup fails.
     */
    private var layerId: String? = null
    private var loadingPoi = false
    var mapReady = false
    /**
     * Sent with every pin to mapPoiDisplayMapper, paired with the pin's coordinates or null.
     */
    val appPath = "climaweather://"
    private var layersVisible = false
    var lastError: String? = null
    private var frameIndex = 0


    /**
     * The layers shown in the layers panel. After onFilterClosed, exactly one entry is marked
     * selected.
     */
    val _layers = MutableStateFlow<List<LayerInfoDisplayModel>>(emptyList())
    val layers = _layers
    private var mapLoadRequested = true

    /** Set when the screen comes back from a search or a pin's link: the player keeps its frame on the next page load. */
    var onSearchResult = false
    /** Whether the player has reached its last frame. */
    var loadedMapFinished = false
    /** Whether the map's WebView is dropped when the screen goes: after a failed page, the next visit makes a new one. */
    var destroyMapOnExit = false

    /** Stops the animation; the play button shows play again. */
    fun clearMap() = _uiState.update { it.copy(onPlayerChanged = false) }

    /** The retry of a page that could not load: the viewer's address and the layers are asked for again. */
    fun reloadMap() {
        // Set before the retry so that the WebView from the failed page is not reused on the next
        // visit.
        destroyMapOnExit = true
        // Clearing loadMap first means the same address, emitted again by loadMapSettings, still
        // produces a state that differs from the current one. Without it, StateFlow would skip the
        // equal value and the page would not reload.
        _uiState.update { it.copy(loadMap = null) }
        loadMapSettings()
        // The current layer's id is passed, so the retry restores that layer instead of falling
        // back to the first one.
        loadMapLayers(_uiState.value.selectedLayer?.id)
    }

    /** A layer picked in the layers panel becomes the map's layer, and the panel closes applied. */
    fun onFilterClosed(layer: Any?): Any {
        (layer as? LayerInfoDisplayModel)?.let { picked ->
            _layers.value = _layers.value.map { it.copy(selected = it.id == picked.id) }
            _uiState.update { it.copy(selectedLayer = picked.copy(selected = true), layersChanged = true) }
        }
        // Always returns Unit. A null or non-layer argument changes nothing, and layersChanged
        // keeps its value.
        return Unit
    }

    /** The place picked in search (SelectedPoiDisplayModel JSON under "searchResultBundle") is shown on the map. */
    fun loadSearchResult(result: Bundle?) {
        // A missing bundle, a missing key or a non-String value returns early and leaves the state
        // untouched.
        val json = result?.getSerializable("searchResultBundle") as? String ?: return
        // The flag is set before the asynchronous lookup starts, so it already holds when the next
        // page load reads it.
        onSearchResult = true
        onPoiSelected(Gson().fromJson(json, SelectedPoiDisplayModel::class.java))
    }


    override fun applyArguments(entryBundle: Any?) {
        // Any other argument type is treated as having no bundle.
        val bundle = entryBundle as? MapEntryBundleModel
        loadMapSettings()
        // A layer the user already chose wins over the bundle's layer, so returning to the screen
        // keeps it. On a first entry the bundle's id is used, and null lets loadMapLayers pick the
        // first layer.
        val layerId = _uiState.value.selectedLayer?.id ?: bundle?.layerId
        loadMapLayers(layerId)

        // Coordinates take priority, and a missing longitude becomes blank. The let returns Unit
        // rather than null, so poiId is tried only when the bundle has no latitude.
        bundle?.latitude?.let { latitude ->
        val longitude = bundle.longitude.orEmpty()
        getWeatherByLatLong(
            latitude = latitude,
            longitude = longitude,
            onSuccess = { poi -> setPoiModels(poi, false, latitude to longitude) }
        ) } ?: bundle?.poiId?.let { poiId ->
            getWeatherByPoi(
                value = poiId,
                onSuccess = { poi -> setPoiModels(poi, false, null) }
            )
        }

        // This lookup runs separately from the bundle lookup. Both replace the main pin, so the
        // pin ends up as whichever answer arrives last.
        viewModelScope.launch {
            when(val locationResult = locationProvider.getCurrentLocation()) {
                is DataResponse.SuccessResponse -> {
                    // The success data is read as a latitude and longitude pair, each turned into
                    // a string.
                    val latitude = (locationResult.data as Pair<*, *>).first.toString()
                    val longitude = (locationResult.data as Pair<*, *>).second.toString()
                    val coordinates = latitude to longitude
                    getWeatherByLatLong(
                        latitude = latitude,
                        longitude = longitude,
                        onSuccess = { poi -> setPoiModels(poi, true, coordinates) }
                    )
                }
                else -> {
                    // Without a location, only the secondary pin gets filled, from the stored
                    // manual place.
                    getManualPoi()
                }
            }

        }
        mapLoadRequested = true
    }

    /**
     * onSuccess receives the conditions mapped to a WeatherPoi. On error only hideLoading runs,
     * and the callback is never called.
     */
    private fun getWeatherByLatLong(
        latitude: String,
        longitude: String,
        onSuccess: (WeatherPoi) -> Unit
    ) {
        viewModelScope.launch {
            getLocationCurrentConditionsUseCase.fetchConditionByRegion(
                latitude,
                longitude,
                createSubscriber(
                    onNext = {
                        onSuccess(weatherPoiDisplayMapper.toWeatherPoi(it as CurrentConditions))
                    },
                    onError = {
                        hideLoading()
                    }
                )
            )
        }
    }


    /**
     * Coordinates are preferred when present. Only the code path has a failure fallback, which
     * reloads the layers with layerId.
     */
    fun onPoiSelected(poi: SelectedPoiDisplayModel) {
        val geoLocation = poi.getGeoLocation()
        if (geoLocation != null) {
            getWeatherByLatLong(geoLocation.first.toString(), geoLocation.second.toString(), onSuccess = {
                setPoiModels(it, false, geoLocation)
            })
        } else  {
            getWeatherByPoi(poi.getCode(), onSuccess = {
                setPoiModels(it, false, null)
            }, onError = {
                loadMapLayers(layerId)
            })
        }

    }

    /**
     * The stored manual place's code is looked up and shown as the secondary pin. Errors are
     * ignored, so that pin stays as it was.
     */
    private fun getManualPoi() {
        viewModelScope.launch {
            configurationUseCase.getManualPoiId(
                createSubscriber(
                    onNext = {
                        getWeatherByPoi(it as String, this@MapViewModel::updateSecondaryPoi)
                    },
                    onError = {

                    }
                )
            )
        }
    }


    /**
     * Same flow as getWeatherByLatLong but looked up by city code. The optional onError is the
     * only reaction to a failure.
     */
    private fun getWeatherByPoi(
        value: String,
        onSuccess: (WeatherPoi) -> Unit,
        onError: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            getLocationCurrentConditionsUseCase.fetchConditionByCity(
                value,
                createSubscriber(
                    onNext = {
                        onSuccess(weatherPoiDisplayMapper.toWeatherPoi(it as CurrentConditions))
                    },
                    onError = {
                        onError?.invoke()
                    }
                )
            )
        }
    }

    // Replaces the main poi and keeps the secondary one
    private fun setPoiModels(poi: WeatherPoi, isCurrentLocation: Boolean, coordinates: Pair<*, *>?) {
        // Replaces the first pin and keeps the second. For example, with pins (A, M), a new place
        // P gives (P', M), and a null pair gives (P', null). Coordinates are passed to the mapper
        // as strings beside appPath.
        _uiState.update { state ->
            state.copy(poisDisplayModel = mapPoiDisplayMapper.toDisplayModel(Triple(poi, isCurrentLocation, appPath to coordinates?.let { it.first.toString() to it.second.toString() })) to state.poisDisplayModel?.second)
        }
    }


    private fun updateSecondaryPoi(poi: WeatherPoi) {
        // The mirror of setPoiModels: the first pin is kept and the manual place becomes the
        // second. A null pair gives (null, M'), with no coordinates and never marked as the
        // current location.
        _uiState.update { state ->
            state.copy(poisDisplayModel = state.poisDisplayModel?.first to mapPoiDisplayMapper.toDisplayModel(Triple(poi, false, appPath to null)))
        }
    }

    /**
     * The viewer's address is read from stored settings under MAP_VIEWER_URL. Errors leave loadMap
     * unchanged.
     */
    private fun loadMapSettings() {
        viewModelScope.launch {
            configurationUseCase.getStringDBByKey(
                MAP_VIEWER_URL,
                createSubscriber(
                    onNext = { settings ->
                        _uiState.update { state ->
                            state.copy(
                                loadMap = settings as String?
                            )
                        }
                    },
                    onError = { }
                )
            )
        }
    }

    /**
     * The wanted id wins when it is in the list. For example, an unknown id "x" falls back to the
     * first layer, and an empty list gives a null selectedLayer. The selection flags in the list
     * are left as the mapper set them.
     */
    private fun loadMapLayers(value: String?) {
        viewModelScope.launch {
            showLoaderDefault()
            getLayersUseCase.getLayers(
                createSubscriber(
                    onNext = {layers ->
                        hideLoader()
                        val filteredLayers = filterLayerDisplayMapper.toDisplayModels(layers as List<LayerTypeData>)
                        val selectedLayerId = value ?: filteredLayers.firstOrNull()?.id
                        val selectedLayer = filteredLayers.firstOrNull { it.id == selectedLayerId } ?: filteredLayers.firstOrNull()

                        _uiState.update { state ->
                            state.copy(
                                selectedLayer = selectedLayer
                            )
                        }
                        _layers.value = filteredLayers
                    },
                    onError = {
                    }
                )
            )


        }
    }

    private fun showLoading() {
        loadingPoi = true
        _uiState.update { state ->
            state.copy(
                onPlayerChanged = false
            )
        }
    }

    /**
     * Restores playback only if sliderEnabled is still true.
     */
    private fun hideLoading() {
        loadingPoi = false
        _uiState.update { state ->
            state.copy(
                onPlayerChanged = sliderEnabled
            )
        }
    }

    /**
     * Eventos mapa
     */

    private fun onMapMoved() {
        // Playback stops, and sliderEnabled stays false so that hideLoading won't restart it.
        sliderEnabled = false
        _uiState.update { state ->
            state.copy(
                onPlayerChanged = false
            )
        }
    }


    /**
     * The choice is only saved. onParticlesChanged in the current state is not updated, and the
     * saved value is read when a MapViewModel is next created.
     */
    fun onChangeParticleConfiguration(enabled: Boolean) {
        viewModelScope.launch {
            configurationUseCase.setBoolean(PARTICLES_CONFIGURATION_ENABLED, enabled)
        }
    }

    fun onMapResponse(mapResponseType: MapResponseType) {
        viewModelScope.launch {
            when (mapResponseType) {
                is MapResponseType.LayerChanged -> {
                    // An empty layer list is ignored, so the map state stays as it was.
                    if (mapResponseType.layers.isEmpty()) return@launch
                    layerId = _uiState.value.selectedLayer?.id
                    _uiState.update { state ->
                        state.copy(
                            mapLoaded = true,
                            onLayerError = false,
                            onLoadPlayer = layerDisplayMapper.toDisplayModels(mapResponseType.layers).first()
                        )
                    }
                    // The screen sees onLoadPlayer first and reloadSlider 600 ms later, in that
                    // order.
                    delay(600)
                    _uiState.update { state ->
                        state.copy(
                            reloadSlider = true
                        )
                    }

                    /** Cambiar al frame más cercano a la hora actual */
                    val lastLayer = mapResponseType.layers.firstOrNull() ?: return@launch
                    // Timestamps are seconds, which is why they are multiplied by 1000 for Date.
                    // They are sorted ascending so that indices match the slider's frames.
                    val valueToRefresh = lastLayer.items.map { it.timestamp }.sorted()
                    // Finds the first frame at or after now.
                    val lastAvailableTimeIndex = valueToRefresh.indexOfFirst { element ->
                        !DateHelper.toZonedDateTime(Date(element * 1000)).isBefore(ZonedDateTime.now())
                    }

                    // If every frame lies in the past, the slider stays where it is.
                    if (lastAvailableTimeIndex == -1) return@launch
                    val posiblePositionToChange: Long = valueToRefresh.get(lastAvailableTimeIndex)
                    // Distance in seconds between now and the first frame not in the past.
                    val diffTimeChart = Math.abs((DateHelper.toZonedDateTime(Date(posiblePositionToChange * 1000)).toEpochSecond()) - ZonedDateTime.now().toEpochSecond())
                    val diffTimeChart_1 = if(lastAvailableTimeIndex > 0)
                        Math.abs((DateHelper.toZonedDateTime(Date(valueToRefresh.get(lastAvailableTimeIndex-1) * 1000)).toEpochSecond()) - ZonedDateTime.now().toEpochSecond())
                    else
                        null

                    // Picks the nearer of the two frames around now. For example, with frames at
                    // now-300 and now+600, the index is 1, and since 600 < 300 is false the result
                    // is index 0. A tie also goes to the earlier frame.
                    val newIndex = diffTimeChart_1?.let {
                        if (diffTimeChart < it) lastAvailableTimeIndex else lastAvailableTimeIndex - 1
                    } ?: lastAvailableTimeIndex

                    // Index 0 is never pushed, so the slider is not moved for the first frame.
                    if (newIndex != 0)
                        _uiState.update { state ->
                            state.copy(
                                onSliderMoved = newIndex to true
                            )
                        }
                }
                is MapResponseType.PoiClicked -> {
                }
                is MapResponseType.TileLoadingError -> {
                    // The error is flagged first, so the dialog shows only when mapLoaded was set
                    // by an earlier LayerChanged.
                    _uiState.update { it.copy(onLayerError = true) }
                    showLayerIncentive()
                }
                is MapResponseType.Centered -> {
                }
                is MapResponseType.BoundsChanged -> {
                }
                is MapResponseType.Unknown -> {
                }
                is MapResponseType.AnimationFrameChanged -> {
                    // Player frames reach the slider only while playback is on, and they are
                    // marked false as reported by the player.
                    if (_uiState.value.onPlayerChanged) {
                        _uiState.update { state ->
                            state.copy(
                                onSliderMoved = mapResponseType.frame to false
                            )
                        }
                    }
                }
                is MapResponseType.CompletedLoaded -> {
                }
                is MapResponseType.MapClicked -> {
                }
                is MapResponseType.Dragged -> {
                    // Dragging and zooming both stop playback through onMapMoved.
                    onMapMoved()
                }
                is MapResponseType.ZoomChanged -> {
                    onMapMoved()
                }
                is MapResponseType.CurrentPositionLoaded -> {
                }
            }
        }
    }

    /**
     * Shows the layer dialog only once the map has loaded layers. Its two actions wrap this view
     * model with codes 2 and 3.
     */
    private fun showLayerIncentive() {
        if (uiState.value.mapLoaded) {
            _screenFlow.value = ScreenFlowStatus.IncentiveFlow.ShowIncentive(ScreenFlowStatus.IncentiveTypeFlow.DefaultIncentiveFlow.ShowLayerDialog(
                action = MapViewModelActions(this, 2),
                secondAction = MapViewModelActions(this, 3),
            ))
        }
    }


    companion object {
        /**
         * Settings key for the map viewer's address, read by loadMapSettings.
         */
        private const val MAP_VIEWER_URL: String = "map_viewer_url"
        /**
         * Key for the particle preference, read when UiState is first built and written by
         * onChangeParticleConfiguration.
         */
        private const val PARTICLES_CONFIGURATION_ENABLED = "PARTICLES_CONFIGURATION_ENABLED"
    }
}
