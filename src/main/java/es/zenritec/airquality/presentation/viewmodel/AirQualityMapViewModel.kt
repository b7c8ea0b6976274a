/*
 * Drives an air-quality POI map on top of PoiMapViewModel. applyArguments starts the screen: it
 * clears unavailable POIs, shows the loader and loads the sponsor, then either rebuilds markers
 * from pendingPois or selects the POI named in the arguments. onPoisLoaded fetches air-quality
 * data for each new POI and adds all resulting markers in one batch once every fetch has finished.
 * onPoiSelected, getAirQualityPoiInfo and getPoiId load a single POI through the use cases.
 * buildPoiDisplayModel joins a Poi, its data and configuration values into the map display model.
 */
package es.zenritec.airquality.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.airquality.domain.DeleteAllAirQualityMapPoiUnavailableUseCase
import es.zenritec.airquality.domain.GetAirQualityMapUseCase
import es.zenritec.airquality.domain.model.AirQualityMapData
import es.zenritec.airquality.presentation.mapper.AirQualityMapPoiDisplayMapper
import es.zenritec.airquality.presentation.model.AirQualityMapArgumentsDisplayModel
import es.zenritec.airquality.presentation.model.AirQualityModelMap
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetPoiInfoUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.maps.domain.GetViewPortUseCase
import es.zenritec.maps.presentation.feature.type.PoiMapViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class AirQualityMapViewModel @Inject constructor(
    private val getAirQualityMapUseCase: GetAirQualityMapUseCase,
    private val airQualityMapPoiDisplayMapper: AirQualityMapPoiDisplayMapper,
    private val getPoiInfoUseCase: GetPoiInfoUseCase,
    private val deleteAllAirQualityMapPoiUnavailableUseCase: DeleteAllAirQualityMapPoiUnavailableUseCase,
    getViewPortUseCase: GetViewPortUseCase,
    locationProvider: LocationProvider,
    val configurationUseCase: ConfigurationUseCase,
    flavorProvider: FlavorProvider,
    coordMapCenter: Triple<Double, Double, Int>,
    getSectionSponsorUseCase: GetSectionSponsorUseCase
) : PoiMapViewModel(
    getPoiInfoUseCase = getPoiInfoUseCase,
    getViewPortUseCase = getViewPortUseCase,
    locationProvider = locationProvider,
    configurationUseCase = configurationUseCase,
    flavorProvider = flavorProvider,
    coordMapCenter = coordMapCenter,
    getSectionSponsorUseCase = getSectionSponsorUseCase
) {

    override fun screenName(): String = "airQuality_map"
    /**
     * Analytics event for this screen; every field is a constant string, so each call returns an
     * equal model.
     */
    override fun eventTrack(): EventTrackDisplayModel = EventTrackDisplayModel(
        event = "click",
        name = "access",
        interactionAction = "access_detail_info",
        interactionLocation = "airQuality_map",
        productView = "health",
        profileType = "airQuality",
        interactionActionDetail = "access_detail_info_airQuality_map",
        interactionDestination = "airQuality_detail"
    )

    /**
     * Passed unchanged into every AirQualityModelMap built by buildPoiDisplayModel.
     */
    private val appPath: String = "climaweather://"
    /**
     * Set only in applyArguments when the wrapped bundle is non-null; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var arguments: AirQualityMapArgumentsDisplayModel
    /**
     * POI and data pairs kept on the view model. onPoisLoaded skips any incoming POI whose id
     * matches an entry, and applyArguments rebuilds markers from the entries when it is not empty.
     */
    val pendingPois = mutableListOf<Pair<Poi, AirQualityMapData>>()
    /**
     * Read from configuration on every access, so it always reflects the current value rather than
     * one cached at construction.
     */
    private val countryId: String get() = configurationUseCase.getString("CONFIG_COUNTRY_ID")

    /** Whether the legend hint is still due; cleared when the legend opens. */
    var legendHintVisible = true

    /**
     * The base class handles the arguments first. The deletion runs in its own coroutine, so the
     * loader, the sponsor and the marker setup below do not wait for it.
     */
    override fun applyArguments(args: Any?) {
        super.applyArguments(args)
        viewModelScope.launch {
            deleteAllAirQualityMapPoiUnavailableUseCase.deleteAllAirQualityMapPoiUnavailable(
                createSubscriber()
            )
        }
        showLoaderDefault()
        handleSponsorResult(args)
        // Args that are not a WrapSponsorBundle give null. A non-null bundle of another type makes
        // the cast throw ClassCastException.
        val bundle = (args as? WrapSponsorBundle<*>)?.bundle as AirQualityMapArgumentsDisplayModel?

        if (bundle != null) {
            arguments = bundle
            // Cached pairs take priority: when any exist, markers are rebuilt from them and no
            // poiId selection is attempted.
            if (pendingPois.isNotEmpty()) {
                setPoiList(ArrayList(pendingPois.map {
                    buildPoiDisplayModel(
                        it.first,
                        it.second
                    )
                }))
            } else if (arguments.poiId.isNotNull()) {
                // A missing zoom falls back to 6.
                initialZoom = arguments.zoom ?: 6
                viewModelScope.launch {
                    // Waits 100 ms, then loads and selects the POI only if the base class's
                    // current poiId differs, so a POI that is already selected is not fetched
                    // again.
                    delay(100L)
                    if (poiId != arguments.poiId) {
                        getPoiId(arguments.poiId!!) { poi -> onPoiSelected(poi) }
                    }
                }
            }
        }
    }

    override fun handleSponsorResult(args: Any?) {
        val _sponsorBundle = args as? WrapSponsorBundle<*>
        // A sponsor is loaded only when the bundle carries a target.
        _sponsorBundle?.target?.let {
            loadSponsor(
                it,
                AirQualityMapCallback(this, 1)
            )
        }
    }

    // Loads the POI with the given id and hands it to the callback
    private fun getPoiId(poiId: String, onPoiLoaded: (Poi) -> Unit) {
        viewModelScope.launch {
            // The result is cast to Poi before onPoiLoaded runs. The error handler is empty, so a
            // failed lookup never calls onPoiLoaded.
            getPoiInfoUseCase.getPoiInfo(
                poiId,
                createSubscriber(
                    { poi: Any? -> onPoiLoaded(poi as Poi) },
                    {},
                    false
                )
            )
        }
    }

    /**
     * isEuropean is true only when the CONFIG_EUROPEAN_NORMATIVE flag is set and the data has a
     * european value. For example, if the flag is set but european is null, the result is false.
     */
    fun buildPoiDisplayModel(poi: Poi, data: AirQualityMapData) =
        airQualityMapPoiDisplayMapper.toDisplayModel(
            AirQualityModelMap(
                poi = poi,
                mapData = data,
                isEuropean = configurationUseCase.getBoolean("CONFIG_EUROPEAN_NORMATIVE") &&
                    data.european.isNotNull(),
                appPath = appPath,
                countryId = countryId
            )
        )

    override fun onPoisLoaded(pois: List<Poi>) {
        // The current selection is upserted again before the new batch is processed, so it is kept
        // when markers change.
        if (selectedPoi.isNotNull() && showCurrentMapPOI) {
            upsertPoi(selectedPoi!!, true, false)
        }
        val list = mutableListOf<MapPoiDisplayModel>()
        // The counter starts at the number of POIs, and each POI decrements it exactly once:
        // straight away when skipped, in the success callback, or in the error handler. addPois
        // runs when it reaches zero. For example, with 3 POIs where one is cached, one succeeds
        // and one fails, addPois receives one model after the third decrement. With an empty list
        // the loop never runs and addPois is never called.
        var remainingPendingPois = pois.size

        pois.forEach { poi ->
            // POIs already loaded or currently selected are not requested again
            val cachedPoi = pendingPois.find { it.first.id == poi.id }
            if (cachedPoi.isNotNull() || poi.id == selectedPoi?.id) {
                if (--remainingPendingPois == 0) {
                    addPois(ArrayList(list))
                }
            } else {
                // Only this success path adds to the list. A failed fetch counts down in the error
                // handler without adding to the list.
                val onCallGetPoiInfo: (MapPoiDisplayModel) -> Unit = { poiDisplayModel ->
                    list.add(poiDisplayModel)
                    if (--remainingPendingPois == 0) addPois(ArrayList(list))
                }

                viewModelScope.launch {
                    // Builds a copy of the POI whose geoLocation is a new object with the same
                    // latitude and longitude.
                    val p = poi.run {
                        copy(
                            geoLocation = geoLocation?.let {
                                it.copy(
                                    latitude = it.latitude,
                                    longitude = it.longitude
                                )
                            }
                        )
                    }
                    // flag false marks these as map POIs rather than the selection. The error
                    // lambda only counts down, so a failed POI is left out of the batch.
                    getAirQualityMapUseCase.getAirQualityPoiMapUseCase(
                        poi = p, createSubscriber(
                            AirQualityDataCallback(
                                viewModel = this@AirQualityMapViewModel,
                                poi = p,
                                flag = false,
                                callback = onCallGetPoiInfo
                            ),
                            { if (--remainingPendingPois == 0) addPois(ArrayList(list)) },
                            false
                        )
                    )
                }
            }
        }
    }

    /** Loads a POI's air quality and hands its map model to onResult; selected POIs are not queued. */
    fun getAirQualityPoiInfo(poi: Poi, isSelectedPoi: Boolean, onResult: (Any?) -> Unit) {
        // Errors are ignored, so onResult is not called when the fetch fails.
        viewModelScope.launch {
            getAirQualityMapUseCase.getAirQualityPoiMapUseCase(
                poi,
                createSubscriber(AirQualityDataCallback(this@AirQualityMapViewModel, poi, isSelectedPoi, onResult), {}, false)
            )
        }
    }

    override fun onPoiSelected(poi: Poi) {
        // Each result is passed to AirQualityMapCallback, then upserted into the map with both
        // flags true.
        val onCall: (MapPoiDisplayModel) -> Unit = { poiDisplayModel ->
            AirQualityMapCallback(this, 2).invoke(poiDisplayModel) // stored as the selected POI, which the page's load waits for
            upsertPoi(poiDisplayModel, true, true)
        }
        viewModelScope.launch {
            val p = poi.run {
                copy(
                    geoLocation = geoLocation?.let {
                        it.copy(
                            latitude = it.latitude,
                            longitude = it.longitude
                        )
                    }
                )
            }
            // flag true marks this result as the selected POI. The error handler is empty, so a
            // failed fetch leaves the selection and the map unchanged.
            getAirQualityMapUseCase.getAirQualityPoiMapUseCase(
                p,
                createSubscriber(
                    AirQualityDataCallback(
                        viewModel = this@AirQualityMapViewModel,
                        poi = p, flag = true,
                        callback = onCall
                    ),
                    {},
                    false
                )
            )
        }
    }

}
