/*
 * Drives an air-quality detail screen for one place, plus a map of nearby places with their own
 * air-quality markers. applyArguments reads the argument bundle and starts the hourly, daily and
 * place lookups; their results pass through updateHours, updateDays and selectDay into one UiState
 * held in a StateFlow. Choosing a day shows that day's summary and recomputes the best and worst
 * hours from that date's hours. For the map, places reported by the base class are looked up for
 * air-quality data, cached in cachePois, turned into markers by toMapPoi and handed back to the
 * base class. isEuropean, now and arguments are shared by most methods, and arguments must be set
 * before any loader runs.
 */
package es.zenritec.airquality.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.clima.weatherapp.R
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.airquality.domain.DeleteAllAirQualityMapPoiUnavailableUseCase
import es.zenritec.airquality.domain.GetAirQualityDailyUseCase
import es.zenritec.airquality.domain.GetAirQualityHourlyUseCase
import es.zenritec.airquality.domain.GetAirQualityMapUseCase
import es.zenritec.airquality.domain.model.AirQualityDaily
import es.zenritec.airquality.domain.model.AirQualityHourly
import es.zenritec.airquality.domain.model.AirQualityMapData
import es.zenritec.airquality.presentation.mapper.AirQualityDailyDisplayMapper
import es.zenritec.airquality.presentation.mapper.AirQualityHourlyDisplayMapper
import es.zenritec.airquality.presentation.mapper.AirQualityMapPoiDisplayMapper
import es.zenritec.airquality.presentation.model.AirQualityAdviceDisplayModel
import es.zenritec.airquality.presentation.model.AirQualityArgumentsDisplayModel
import es.zenritec.airquality.presentation.model.AirQualityDailyDisplayModel
import es.zenritec.airquality.presentation.model.AirQualityHourlyDisplayModel
import es.zenritec.airquality.presentation.model.AirQualityModelMap
import es.zenritec.airquality.presentation.model.AirQualityPollutantDisplayModel
import es.zenritec.airquality.presentation.model.AirQualitySummaryDisplayModel
import es.zenritec.airquality.presentation.model.BaseAirQualityDisplayModel
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetPoiInfoUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.mapper.PoiDisplayMapper
import es.zenritec.coretemp.presentation.model.AirQualityAmericanLevel
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.maps.domain.GetViewPortUseCase
import es.zenritec.maps.presentation.feature.type.PoiMapViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.math.abs

/**
 * The first ten dependencies are kept as properties; the rest are only passed on to
 * PoiMapViewModel, together with getPoiInfoUseCase and configurationUseCase.
 */
@HiltViewModel
class AirQualityPoiViewModel @Inject constructor(
    private val getAirQualityDailyUseCase: GetAirQualityDailyUseCase,
    private val dailyMapper: AirQualityDailyDisplayMapper,
    private val getAirQualityHourlyUseCase: GetAirQualityHourlyUseCase,
    private val getAirQualityMapUseCase: GetAirQualityMapUseCase,
    private val hourlyMapper: AirQualityHourlyDisplayMapper,

    private val getPoiInfoUseCase: GetPoiInfoUseCase,
    private val poiDisplayMapper: PoiDisplayMapper,
    private val configurationUseCase: ConfigurationUseCase,
    private val airQualityMapPoiDisplayMapper: AirQualityMapPoiDisplayMapper,
    private val deleteAllAirQualityMapPoiUnavailableUseCase: DeleteAllAirQualityMapPoiUnavailableUseCase,
    getViewPortUseCase: GetViewPortUseCase,
    locationProvider: LocationProvider,
    flavorProvider: FlavorProvider,
    coordMapCenter: Triple<Double, Double, Int>,
    getSectionSponsorUseCase: GetSectionSponsorUseCase,
) : PoiMapViewModel(
    getPoiInfoUseCase,
    getViewPortUseCase,
    locationProvider,
    configurationUseCase,
    flavorProvider,
    coordMapCenter,
    getSectionSponsorUseCase
) {

    /**
     * Starts with every list empty and every nullable field null, selectedTab 0, showDots true and
     * hideMap false; each later change goes through update with copy, so fields not named keep
     * their value.
     */
    internal val _stateFlow = MutableStateFlow(
        UiState(
            null, null, null, emptyList(), emptyList(),
            null, emptyList(), null, null, emptyList(), 0, null, false,
            null, emptyList(), true, false,
        )
    )
    val stateFlow = _stateFlow.asStateFlow()
    /**
     * Used only as the value given to initialZoom in updatePoiInfo.
     */
    val maxPois = 12
    /**
     * Holds place and map-data pairs fetched for map markers, never for the detail view.
     * onPoisLoaded skips places found here, and refreshMapPois rebuilds every marker from it. The
     * shown code never removes entries.
     */
    val cachePois = arrayListOf<Pair<Poi, AirQualityMapData>>()

    /**
     * Set in applyArguments before any loader is launched; loadPoiData, loadHourly and loadDaily
     * read it, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var arguments: AirQualityArgumentsDisplayModel

    /**
     * Once non-null, loadPoiData returns at once, so the place is looked up at most once per
     * ViewModel.
     */
    var poiDisplayModel: PoiDisplayModel? = null

    /**
     * Read again from CONFIG_EUROPEAN_NORMATIVE before each load or reload; it chooses the ranking
     * in checkHours and is passed to both display mappers and to toMapPoi.
     */
    var isEuropean = false

    /** Whether the legend is still due to open; cleared when it opens. */
    var isLegendPending = true

    private val appPath = "sampleapp://"
    /**
     * A getter, so the configuration is read on every access rather than once.
     */
    private val countryId: String get() = configurationUseCase.getString("CONFIG_COUNTRY_ID")
    private val screen = "airQuality_detail"

    /**
     * Fixed analytics event returned by eventTrack(); its values are positional constructor
     * arguments.
     */
    private val eventTrack = EventTrackDisplayModel(
        "click", "access", "access_detail_info", "airQuality_detail", null, null, null,
        null, "health", null, "airQuality", null, null, "access_detail_info_airQuality_map", "airQuality_map"
    )

    override fun screenName(): String = screen
    override fun eventTrack(): EventTrackDisplayModel = eventTrack

    /**
     * Order matters: map setup and the sponsor target are handled first, then the detail data
     * loads only if no days are shown yet. A second call after the days have arrived therefore
     * does not reload them, and only refreshes the map markers.
     */
    override fun applyArguments(data: Any?) {
        viewModelScope.launch {
            deleteAllAirQualityMapPoiUnavailableUseCase.deleteAllAirQualityMapPoiUnavailable(createSubscriber())
        }

        if (!isAirQualityMapEnabled()) {
            _stateFlow.update { it.copy(hideMap = true) }
        } else {
            // Both zoom limits are set to 5 before the base class handles the arguments.
            zoomMin = 5
            zoomMax = 5
            super.applyArguments(data)
        }
        handleSponsorResult(data)
        // Loads only when no days are present and there is data. A bundle that yields no
        // AirQualityArgumentsDisplayModel leaves the loader hidden and nothing loaded.
        if (stateFlow.value.days.isEmpty() && data != null) {
            val dataBundle = (data as? WrapSponsorBundle<*>)?.bundle as AirQualityArgumentsDisplayModel?
            if (dataBundle != null) {
                showLoaderDefault()
                arguments = dataBundle
                viewModelScope.launch {
                    // Without coordinates, only the place lookup runs, and the loader is not
                    // hidden here. With coordinates, all three lookups run together.
                    if (arguments.latitude == null || arguments.longitude == null) {
                        loadPoiData()
                    } else {
                        isEuropean = configurationUseCase.getBoolean("CONFIG_EUROPEAN_NORMATIVE")
                        // awaitAll waits for all three suspend calls to return before the loader
                        // is hidden.
                        listOf(
                            async { loadHourly() },
                            async { loadDaily(false) },
                            async { loadPoiData() },
                        ).awaitAll()
                        hideLoader()
                    }
                }
            }
        }
        // Re-pushes any cached markers, which happens only when the map is enabled.
        refreshMapPois()
    }

    /**
     * Collects markers only for places not yet cached and not the selected one, and hands them to
     * addPois in one call once every place has been counted down. With an empty list, countDown
     * never runs and addPois is not called. If every place is cached, addPois receives an empty
     * list.
     */
    override fun onPoisLoaded(pois: List<Poi>) {
        // The selected place is put back on the map first, so it is not fetched again in the loop
        // below.
        if (selectedPoi.isNotNull() && showCurrentMapPOI) {
            upsertPoi(selectedPoi!!, true, false)
        }
        // Counts down from pois.size. Cached or current places count down at once; fetched places
        // count down on success or error. For example, with 3 places of which 1 is cached, addPois
        // is called after the second fetch answers.
        var positionCurrent = pois.size
        val finalPois = arrayListOf<MapPoiDisplayModel>()
        val countDown = {
            positionCurrent -= 1
            if (positionCurrent == 0) {
                addPois(finalPois)
            }
        }
        pois.forEach { poi ->
            val isCache = cachePois.find { it.first.id == poi.id }.isNotNull()
            val isCurrent = poi.id == selectedPoi?.id
            if (isCache || isCurrent) {
                countDown()
            } else {
                viewModelScope.launch {
                    getAirQualityPoiInfo(poi, false, onError = countDown) { mapPoi ->
                        finalPois.add(mapPoi)
                        countDown()
                    }
                }
            }
        }
    }

    override fun onPoiSelected(poi: Poi) {
        viewModelScope.launch {
            // stored as the selected POI, which the map's page load waits for
            getAirQualityPoiInfo(poi, true) { mapPoi -> selectedPoi = mapPoi; upsertPoi(mapPoi, true, true) }
        }
    }

    /**
     * Requests map data for one place. On success, the pair is cached only when showDetail is
     * false, then it is converted with toMapPoi and given to onResult. On failure only onError
     * runs, which does nothing by default.
     */
    private suspend fun getAirQualityPoiInfo(
        poi: Poi,
        showDetail: Boolean,
        onError: () -> Unit = {},
        onResult: (MapPoiDisplayModel) -> Unit
    ) {
        val data = poi.copy(geoLocation = poi.geoLocation?.let { it.copy(it.latitude, it.longitude) })
        getAirQualityMapUseCase.getAirQualityPoiMapUseCase(
            data,
            createSubscriber(
                { airQualityData: Any? ->
                    airQualityData as AirQualityMapData
                    // Detail lookups from onPoiSelected stay out of the cache, so the selected
                    // place is fetched again on each selection.
                    if (!showDetail) {
                        cachePois.add(data to airQualityData)
                    }
                    onResult(toMapPoi(data, airQualityData))
                },
                { onError() }
            )
        )
    }

    /**
     * Markers are rebuilt from the cache, not re-fetched, so a changed isEuropean applies to the
     * existing markers; nothing happens when the cache is empty or the map is disabled.
     */
    private fun refreshMapPois() {
        if (cachePois.isNotEmpty() && isAirQualityMapEnabled()) {
            val finalPois = cachePois.map { toMapPoi(it.first, it.second) }
            setPoiList(ArrayList(finalPois))
        }
    }

    /**
     * Acts only on a WrapSponsorBundle with a non-null target; any other data is ignored.
     */
    override fun handleSponsorResult(data: Any?) {
        data?.let {
            when (it) {
                is WrapSponsorBundle<*> -> {
                    it.target?.let {
                        // After the sponsor loads, the handler runs with 3 and the whole screen is
                        // rebuilt through reload.
                        loadSponsor(it) { AirQualityPoiEventHandler(this, 3)(it); reload() }
                    }
                }
            }
        }
    }

    /**
     * hoursDomain and daysDomain keep the raw domain lists so reload can remap them without a
     * network call, while hours and days hold the mapped display models.
     */
    data class UiState(
        val hours: List<AirQualityHourlyDisplayModel>?,
        val bestHour: AirQualityHourlyDisplayModel?,
        val worseHour: AirQualityHourlyDisplayModel?,
        val pollutants: List<AirQualityPollutantDisplayModel> = emptyList(),
        val advices: List<AirQualityAdviceDisplayModel> = emptyList(),
        val worsePollutant: AirQualityPollutantDisplayModel?,
        val days: List<AirQualityDailyDisplayModel> = emptyList(),
        val aqi: AirQualitySummaryDisplayModel?,
        val poiInfo: Triple<String?, String?, String?>?,
        val tabs: List<AnimatedTabItemDisplayModel> = emptyList(),
        val selectedTab: Int = 0,
        val source: String?,
        val showScaleInformation: Boolean = false,
        val hoursDomain: List<AirQualityHourly>?,
        val daysDomain: List<AirQualityDaily> = emptyList(),
        val showDots: Boolean = true,
        val hideMap: Boolean = false,
    )

    /**
     * Rebuilds the screen from stored domain data in a fixed order: days, then hours, then the
     * selected tab, which reads both, then the map markers.
     */
    fun reload() {
        viewModelScope.launch {
            // Observers first see hours emptied; 50 ms later the lists are rebuilt with the
            // freshly read normative setting.
            _stateFlow.update { it.copy(hours = null) }
            delay(50)
            isEuropean = configurationUseCase.getBoolean("CONFIG_EUROPEAN_NORMATIVE")
            updateDays(null, null, stateFlow.value.daysDomain)
            stateFlow.value.hoursDomain?.let { updateHours(now, it) }
            selectDay(stateFlow.value.selectedTab)
            refreshMapPois()
        }
    }

    /**
     * Wraps the place, its data, the scale flag, appPath and countryId into one AirQualityModelMap
     * for the marker mapper.
     */
    fun toMapPoi(poi: Poi, airQualityData: AirQualityMapData): MapPoiDisplayModel {
        val isEpa = airQualityData.epa
        // The scale is shown only under the European normative, and only when the data carries an
        // epa value.
        val showScale = isEuropean && isEpa.isNotNull()
        return airQualityMapPoiDisplayMapper.toDisplayModel(
            AirQualityModelMap(poi, airQualityData, showScale, appPath, countryId)
        )
    }

    /**
     * Builds one tab per day: a Now tab for today and a Tomorrow tab for any other day. The days
     * are mapped with the current isEuropean setting, and tabs, days and the raw list are stored
     * in one update.
     */
    fun updateDays(
        source: String?,
        date: String?,
        airQualityDaily: List<AirQualityDaily>
    ) {
        val tabGroupItemList = mutableListOf<AnimatedTabItemDisplayModel>()
        val days = mutableListOf<AirQualityDailyDisplayModel>()
        airQualityDaily.forEach {
            // Every call in this class passes null for date and source, so selection is decided by
            // whatever formatIsoDate returns compared with null.
            val isSelected = DateHelper.formatIsoDate(it.time) == date
            tabGroupItemList.add(
                if (DateHelper.isToday(it.time)) {
                    AnimatedTabItemDisplayModel.Now(0, "0", R.string.now, null, isSelected, true).apply {
                        this.selected = isSelected
                    }
                } else {
                    AnimatedTabItemDisplayModel.Tomorrow("1", 1, isSelected, true)
                }
            )
        }
        // A single day still gets a second Tomorrow tab, built with both flags false, so the tab
        // row keeps two entries.
        if (airQualityDaily.size == 1) {
            tabGroupItemList.add(AnimatedTabItemDisplayModel.Tomorrow("1", 1, false, false))
        }

        days.addAll(dailyMapper.toDisplayModel(airQualityDaily to isEuropean))
        // A null or empty source keeps the previous source. showDots is true only when the first
        // day has a european value, so an empty list sets it false.
        _stateFlow.update {
            it.copy(
                days = days,
                tabs = tabGroupItemList,
                source = if (!source.isNullOrEmpty()) source else it.source,
                daysDomain = airQualityDaily,
                showDots = airQualityDaily.firstOrNull()?.european.isNotNull()
            )
        }
    }

    /**
     * All mapped hours are stored for display, while best and worst are picked only among hours on
     * the same day as time whose AQI value is not -1.
     */
    fun updateHours(
        time: ZonedDateTime,
        airQualityHoursly: List<AirQualityHourly>
    ) {
        val list = mutableListOf<AirQualityHourlyDisplayModel>()
        list.addAll(
            hourlyMapper.toDisplayModel(Triple(airQualityHoursly, isEuropean, time))
        )
        // Same filter as in updateHoursForDate; checkHours sees only that day's hours.
        val filter = list.filter { DateHelper.isSameDay(it.time, time) }.filter { it.aqi?.value != -1 }
        checkHours(filter)
        _stateFlow.update {
            it.copy(
                hours = list,
                hoursDomain = airQualityHoursly
            )
        }
    }

    /**
     * Picks the best and the worse hours of the day: by AQI value, or by level and worst pollutant
     * with the European normative. Among several candidates the one closest to [now] is kept.
     */
    fun checkHours(todayHours: List<AirQualityHourlyDisplayModel>, now: ZonedDateTime = this.now) {
        // Without the European normative, the lowest AQI value wins, and every hour with that
        // value is a candidate. For example, values 40, 25, 25 and 60 give two best candidates at
        // 25 and one worse hour at 60.
        val bestHours = if (!isEuropean) {
            val bestHour = todayHours.mapNotNull { hour -> hour.takeUnless { it.aqi?.value == -1 } }
                .minByOrNull { it.aqi!!.value }
            todayHours.filter { it.aqi?.value == bestHour?.aqi?.value }
        } else {
            // With the European normative, the ranking is by status order and then by the worst
            // pollutant's AQI. Candidates must match both. compareBy places null keys first, so an
            // hour with no status ranks as best.
            val sorted = todayHours.sortedWith(
                compareBy<AirQualityHourlyDisplayModel> { it.aqi?.status?.order }
                    .thenBy { it.worsePollutant?.aqi?.value }
            )
            val bestHour = sorted.firstOrNull()
            sorted.filter {
                it.aqi?.status == bestHour?.aqi?.status &&
                    it.worsePollutant?.aqi?.value == bestHour?.worsePollutant?.aqi?.value
            }
        }
        val worseHours = if (!isEuropean) {
            val worseHour = todayHours.mapNotNull { hour -> hour.takeUnless { it.aqi?.value == -1 } }
                .maxByOrNull { it.aqi!!.value }
            todayHours.filter { it.aqi?.value == worseHour?.aqi?.value }
        } else {
            val sorted = todayHours.sortedWith(
                compareByDescending<AirQualityHourlyDisplayModel> { it.aqi?.status?.order }
                    .thenByDescending { it.worsePollutant?.aqi?.value }
            )
            val worseHour = sorted.firstOrNull()
            sorted.filter {
                it.aqi?.status == worseHour?.aqi?.status &&
                    it.worsePollutant?.aqi?.value == worseHour?.worsePollutant?.aqi?.value
            }
        }
        // An empty todayHours yields empty lists here, so setHour resets both best and worse hours
        // to null.
        setHour(bestHours, true, now)
        setHour(worseHours, false, now)
    }

    /**
     * Picks the candidate closest in minutes to time, in either direction. For example, with
     * candidates at 08:00 and 15:00 and time 13:00, the distances are 300 and 120, so 15:00 is
     * kept. An empty list gives null.
     */
    private fun setHour(list: List<AirQualityHourlyDisplayModel>, isBest: Boolean, time: ZonedDateTime) {
        val hour = if (list.size == 1) {
            list[0]
        } else {
            list.minByOrNull { abs(ChronoUnit.MINUTES.between(time, it.time)) }
        }
        _stateFlow.update {
            it.copy(
                bestHour = if (isBest) hour else it.bestHour,
                worseHour = if (!isBest) hour else it.worseHour
            )
        }
    }

    /**
     * Tab 0 uses the hour flagged isNow when hours exist; any other tab uses the day at that
     * index. In both cases best and worst hours are recomputed for the matching date, for example
     * now plus 1 day for index 1.
     */
    fun selectDay(index: Int) {

        var airQualityDaily: BaseAirQualityDisplayModel?

        if (index == 0 && !stateFlow.value.hours.isNullOrEmpty()) {
            // When no hour is flagged isNow, the summary falls back to the first day.
            airQualityDaily =
                _stateFlow.value.hours?.firstOrNull { it.isNow }
            updateHoursForDate(now)
            if (airQualityDaily == null) {
                airQualityDaily = _stateFlow.value.days.getOrNull(index)
            }
        } else {
            // getOrNull returns null for an index past the days, and then the summary fields below
            // stay as they were.
            airQualityDaily = _stateFlow.value.days.getOrNull(index)
            updateHoursForDate(now.plusDays(index.toLong()))
        }
        // The scale note is shown only when the status is an American level while the European
        // normative is active.
        airQualityDaily?.let { departure ->
            _stateFlow.update {
                it.copy(
                    aqi = departure.aqi,
                    pollutants = departure.pollutants,
                    advices = departure.advices,
                    worsePollutant = departure.worsePollutant,
                    showScaleInformation = (departure.aqi?.status is AirQualityAmericanLevel) && isEuropean
                )
            }

        }
    }

    /**
     * Does nothing while hours is null, as it is right after reload clears it.
     */
    private fun updateHoursForDate(dateRequest: ZonedDateTime) {
        _stateFlow.value.hours?.let {
            val filter =
                it.filter { DateHelper.isSameDay(it.time, dateRequest) }.filter { it.aqi?.value != -1 }
            checkHours(filter)
        }
    }

    /**
     * Captured once when the ViewModel is created, so every date comparison and day offset uses
     * that moment, however long the screen stays open.
     */
    val now: ZonedDateTime = ZonedDateTime.now()

    /** Loads the hours and days for the coordinates in [arguments] (after they are filled in). */
    fun getAirQualityData() {
        viewModelScope.launch {
            isEuropean = configurationUseCase.getBoolean("CONFIG_EUROPEAN_NORMATIVE")
            // Unlike applyArguments, this loads no place info.
            listOf(async { loadHourly() }, async { loadDaily(false) }).awaitAll()
            hideLoader()
        }
    }

    /** The error screen's retry: the days (and hours) are loaded again. */
    suspend fun handleDailyError(error: BaseError?) {
        // Runs the loads one after another and hides the loader after both return.
        showLoaderDefault()
        loadHourly()
        loadDaily(false)
        hideLoader()
    }

    private suspend fun loadPoiData() {
        // The coordinate branch is chosen by latitude alone; updatePoiInfo then receives the place
        // found there.
        if (poiDisplayModel.isNotNull()) return
        if (arguments.latitude.isNotNull()) {
            // A missing or unparsable coordinate becomes 0.0, for example "abc" gives 0.0.
            val latitude = arguments.latitude?.toDoubleOrNull() ?: 0.0
            val longitude = arguments.longitude?.toDoubleOrNull() ?: 0.0
            getPoiInfoUseCase.getPoiInfo(
                latitude,
                longitude,
                createSubscriber({ poi: Any? -> updatePoiInfo(poi as Poi) })
            )
        } else {
            // Without coordinates the lookup is by id, falling back to an empty id; the event
            // handler takes the place's coordinates and loads its hours and days.
            val poiId = arguments.poiId ?: ""
            getPoiInfoUseCase.getPoiInfo(
                poiId,
                createSubscriber(AirQualityPoiEventHandler(this@AirQualityPoiViewModel, 0))
            )
        }
    }

    /**
     * Skipped when latitude is null; a null longitude is sent as an empty string. Items in the
     * result that are not AirQualityHourly are dropped, and an error only hides the loader.
     */
    private suspend fun loadHourly() {
        if (arguments.latitude.isNotNull()) {
            val latitude = arguments.latitude ?: ""
            val longitude = arguments.longitude ?: ""
            getAirQualityHourlyUseCase.getAirQualityHourlyUseCase(
                latitude,
                longitude,
                true,
                createSubscriber(
                    { hours: Any? -> updateHours(now, (hours as List<*>).filterIsInstance<AirQualityHourly>()) },
                    { hideLoader() }
                )
            )
        }
    }

    /**
     * reshapeDays is false on the first attempt and true on the retry, so an empty result is
     * retried at most once. The second element of the result pair is ignored.
     */
    private suspend fun loadDaily(reshapeDays: Boolean) {
        if (arguments.latitude.isNotNull()) {
            val latitude = arguments.latitude ?: ""
            val longitude = arguments.longitude ?: ""
            getAirQualityDailyUseCase.getAirQualityDailyUseCase(
                latitude,
                longitude,
                true,
                createSubscriber(
                    { daysAndText: Any? ->
                        val days = (daysAndText as Pair<*, *>).first as List<AirQualityDaily>
                        // After a retry that still returns no days, the else branch stores the
                        // empty list, leaving no tabs and showDots false.
                        if (days.isEmpty() && !reshapeDays) {
                            // Retry once after a short wait
                            viewModelScope.launch {
                                showLoaderDefault(100L)
                                delay(1000)
                                loadHourly()
                                loadDaily(true)
                                hideLoader()
                            }
                        } else {
                            // selectDay runs after the days are stored, because it reads them from
                            // the state.
                            updateDays(null, null, days)
                            selectDay(stateFlow.value.selectedTab)
                        }
                    },
                    { hideLoader() }
                )
            )
        }
    }

    /**
     * Called with the place found by coordinates: it sets the initial zoom, may add the place as a
     * map marker, and stores its display model and timezone, name and type.
     */
    fun updatePoiInfo(poi: Poi) {
        initialZoom = maxPois
        // Fetched without detail, so the result is also cached for later marker refreshes.
        if (poi.id != poiId && isAirQualityMapEnabled()) {
            viewModelScope.launch {
                getAirQualityPoiInfo(poi, false) { mapPoi -> upsertPoi(mapPoi, true, false) }
            }
        }
        // Setting this stops any later loadPoiData from looking the place up again.
        poiDisplayModel = poiDisplayMapper.toDisplayModel(poi)
        _stateFlow.update {
            it.copy(poiInfo = Triple(poi.geoLocation?.timezone, poi.name, poi.type))
        }
    }

    /**
     * The map counts as enabled when getBoolean reads the flag as true, or when isFalse does not
     * report it as false.
     */
    private fun isAirQualityMapEnabled(): Boolean = with(configurationUseCase) {
        getBoolean("enable_air_quality_map") || !isFalse("enable_air_quality_map")
    }
}
