/*
 * Backs the screen that configures a home-screen weather widget. It restores a widget's stored
 * settings and picks its place from one of three sources: the device location, a stored or
 * manually chosen POI, or a place picked in the search. For that place it fetches current
 * conditions, warnings and four days of forecast. These concurrent requests each finish by calling
 * publishWidgetState with a shared zero-permit Semaphore. Only the call that brings the count to
 * two builds the WidgetDisplayModel in mutableUiState and saves the widget config. The per-request
 * results live in mutable fields that every load resets first.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.DayHeightDomain
import es.zenritec.core.domain.model.DayInfo
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.domain.model.Warning
import es.zenritec.core.presentation.model.LocationDisplayModel
import es.zenritec.coretemp.domain.model.CurrentWidgetDataType
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.presentation.mapper.PoiDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.PoiLogicBehavior
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.warnings.domain.GetWarningsByRegionUseCase
import es.zenritec.weather.domain.interactor.GetDaysUseCase
import es.zenritec.weatherapp.domain.interactor.GetWidgetConfigUseCase
import es.zenritec.weatherapp.domain.interactor.SaveWidgetConfigUseCase
import es.zenritec.weatherapp.domain.model.WidgetConfig
import es.zenritec.weatherapp.presentation.mapper.CurrentWeatherWidgetDisplayMapper
import es.zenritec.weatherapp.presentation.mapper.DaysWidgetDisplayMapper
import es.zenritec.weatherapp.presentation.mapper.WarningWidgetWeatherDisplayMapper
import es.zenritec.weatherapp.presentation.model.CurrentWidgetWeatherDisplayModel
import es.zenritec.weatherapp.presentation.model.DayWidgetWeatherDisplayModel
import es.zenritec.weatherapp.presentation.model.WarningWidgetWeatherDisplayModel
import es.zenritec.weatherapp.presentation.model.WidgetDisplayModel
import es.zenritec.widget.WidgetWorkManager
import java.util.Calendar
import java.util.concurrent.Semaphore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt-injected ViewModel that passes configurationUseCase and null to BaseToolbarViewModel and
 * exposes its screen state through uiState.
 */
@HiltViewModel
class WidgetConfigViewModel @Inject constructor(
    private val getLocationCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    private val getDaysUseCase: GetDaysUseCase,
    private val saveWidgetConfigUseCase: SaveWidgetConfigUseCase,
    private val locationProvider: LocationProvider,
    private val currentWeatherWidgetDisplayMapper: CurrentWeatherWidgetDisplayMapper,
    private val daysWidgetDisplayMapper: DaysWidgetDisplayMapper,
    val widgetWorkManager: WidgetWorkManager,
    private val poiDisplayMapper: PoiDisplayMapper,
    private val getWidgetConfigUseCase: GetWidgetConfigUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val getWarningsByRegionUseCase: GetWarningsByRegionUseCase,
    private val warningWidgetWeatherDisplayMapper: WarningWidgetWeatherDisplayMapper,
) : BaseToolbarViewModel(configurationUseCase, null) {

    /**
     * Snapshot the screen renders. widgetWeather stays null until all four forecast sources have
     * arrived for the current load. selectedWeatherInfoRadioButton uses 1 for the today view and 0
     * otherwise, matching isTodayView in saveWidget.
     */
    @Suppress("LongParameterList")
    data class WidgetConfigUiState(
        val showClock: Boolean,
        val backgroundTypeTransparent: Boolean,
        val widgetWeather: WidgetDisplayModel?,
        val selectedTab: Int,
        val selectedWeatherInfoRadioButton: Int,
        val selectedPoi: PoiDisplayModel?,
        val isGeolocated: Boolean,
        val poiGeo: PoiDisplayModel?,
        val isLoading: Boolean,
        val hasLocation: Boolean,
        val widgetSaved: Boolean,
    )

    /**
     * Code of the place being shown; saveWidget stores it as rensavelId, and publishWidgetState
     * asserts it is non-null.
     */
    var selectedPoiId: String? = null
    /**
     * Stays -1 until onWidgetIdChanged receives an Int; saveWidget and onBack use whatever value
     * it holds.
     */
    private var widgetId: Int = -1
    /**
     * Becomes ManualLogic in getDataByLocation and is never set back. Afterwards onWidgetIdChanged
     * skips reloading and only marks the widget saved.
     */
    private var poiLogic: PoiLogicBehavior = PoiLogicBehavior.DefaultLogic
    // The widget's width and height in cells, set by WidgetConfigFragment from its arguments
    var savedTabIndex = 0
    /**
     * Passed to WidgetConfig as height, while savedTabIndex is passed as width.
     */
    var savedRadioIndex = 0
    // The time zone of the place picked in the search
    private var timeZone: String? = null
    /**
     * Always true here; saved as callDays in every WidgetConfig.
     */
    private var autoRefresh = true
    private var privacyUrl = ""
    /**
     * The current-conditions part of the widget. Like the fields below it, it is nulled at the
     * start of each load so a result from an earlier place cannot complete the new one.
     */
    var currentWeatherModel: CurrentWidgetWeatherDisplayModel? = null
    private var warningModel: WarningWidgetWeatherDisplayModel? = null
    private var day1Model: DayWidgetWeatherDisplayModel? = null
    private var day2Model: DayWidgetWeatherDisplayModel? = null
    private var day3Model: DayWidgetWeatherDisplayModel? = null
    private var day4Model: DayWidgetWeatherDisplayModel? = null

    /**
     * The superclass is notified first. A non-Int result returns before anything is loaded, which
     * leaves widgetId unchanged.
     */
    override fun onWidgetIdChanged(result: Any?) {
        super.onWidgetIdChanged(result)
        widgetId = (result as? Int) ?: return
        viewModelScope.launch {
            // Looks up the stored configuration; null means this widget has never been saved.
            val widgetConfig = getWidgetConfigUseCase.getWidgetDataById(widgetId)
            widgetConfig?.let {
                // Restores the stored look before any weather loads; isTodayView maps to radio
                // index 1, otherwise 0.
                mutableUiState.update { previous ->
                    previous.copy(
                        showClock = widgetConfig.isClockEnabled,
                        backgroundTypeTransparent = widgetConfig.isTransparent,
                        selectedWeatherInfoRadioButton = if (widgetConfig.isTodayView) { 1 } else { 0 }
                    )
                }
                // A stored widget is reloaded only while no manual POI has been chosen in this
                // ViewModel.
                if (poiLogic == PoiLogicBehavior.DefaultLogic) {
                    if (widgetConfig.isGeoLocated) {
                        // false here means no incentive screen; a missing permission only sets
                        // hasLocation to false.
                        loadLastLocation(false)
                    } else {
                        // Reloads by the POI code saved for this widget, which also switches
                        // poiLogic to ManualLogic.
                        getDataByLocation(widgetConfig.rensavelId)
                    }
                } else {
                    mutableUiState.update { it.copy(widgetSaved = true) }
                }
            } ?: run {
                viewModelScope.launch {
                    // For a new widget, a stored manual POI id decides the place; if that lookup
                    // fails, the device location is used instead.
                    configurationUseCase.getManualPoiId(
                        createSubscriber(
                            { onSuccessGetManualPOI(it) },
                            { loadLastLocation(false) }
                        )
                    )
                }
            }
            // The privacy URL is fetched once per ViewModel; later widget id changes skip the
            // lookup after it has been stored. Its errors are ignored.
            if (privacyUrl.isEmpty())
                viewModelScope.launch {
                    configurationUseCase.getStringDBByKey(
                        "privacy_policy_url",
                        createSubscriber(
                            onNext = {
                                savePrivacyUrl(it)
                            },
                            onError = {}
                        )
                    )
                }
        }
    }

    // A stored manual POI is shown directly; without one the widget falls back to the device location.
    private fun onSuccessGetManualPOI(result: Any?) {
        // Any non-String result is treated like an empty id.
        val poiId = result as? String
        if (poiId.isNullOrEmpty()) {
            loadLastLocation(false)
        } else {
            getDataByLocation(poiId)
        }
    }

    private fun savePrivacyUrl(result: Any?) {
        // A null result leaves the previous value, so the empty check above keeps retrying on
        // later widget id changes.
        result?.let { this.privacyUrl = it.toString() }
    }

    /**
     * Starts with the clock shown, an opaque background, the first tab and radio index 0, and
     * nothing loaded.
     */
    val mutableUiState = MutableStateFlow(
        WidgetConfigUiState(
            true,
            false,
            null,
            0,
            0,
            null,
            false,
            null,
            false,
            false,
            false
        )
    )
    val uiState: StateFlow<WidgetConfigUiState> = mutableUiState.asStateFlow()

    /**
     * The result is ignored; the toolbar always gets the widget-config layout with a back icon.
     */
    override fun handleSponsorResult(result: Any?) {
        publishToolbarState(ToolbarType.WidgetConfig, ToolbarIconType.Back(::onBack))
    }

    private fun onBack() {
        // Leaving the screen stores the fetched weather for this widget, if a complete set is
        // present.
        saveWidgetMeteoData(widgetId)
    }

    fun getWarnings(region: String, onLoaded: () -> Unit) {
        viewModelScope.launch {
            getWarningsByRegionUseCase.getWarnings(region, false, createSubscriber({
                // The result is cast unchecked to a list of Warning before mapping.
                warningModel = warningWidgetWeatherDisplayMapper.toDisplayModel(it as List<Warning>)
                onLoaded()
            }, {
                // The error path still calls onLoaded so the shared semaphore gets its release.
                // No warnings for the region (EmptyError) count as none, as the widget's refresh stores them.
                warningModel = warningWidgetWeatherDisplayMapper.toDisplayModel(emptyList())
                onLoaded()
            }))
        }
    }

    /**
     * The empty string is passed as the second argument to invokeByPlace unchanged.
     */
    fun getDays(poiId: String, onLoaded: () -> Unit) {
        viewModelScope.launch {
            getDaysUseCase.invokeByPlace(poiId, "", createSubscriber({
                // Only DayInfo entries are kept. The first four fill the day slots, and a shorter
                // list leaves the later slots null. In that case the non-null assertions in
                // publishWidgetState throw, the exception is recorded, and nothing is published.
                val daysList = daysWidgetDisplayMapper.toDisplayModels((it as DayHeightDomain).day.filterIsInstance<DayInfo>())
                day1Model = daysList.getOrNull(0)
                day2Model = daysList.getOrNull(1)
                day3Model = daysList.getOrNull(2)
                day4Model = daysList.getOrNull(3)
                // onLoaded is called only on success; no error callback is passed here.
                onLoaded()
            }))
        }
    }

    // Each finished request releases one permit; the widget is published once both are back.
    fun publishWidgetState(semaphore: Semaphore) {
        // Exceptions, including those from the non-null assertions below, are recorded with
        // Crashlytics instead of reaching the caller's coroutine.
        try {
            semaphore.release()
            // Each load builds its semaphore as Semaphore(2) with both permits acquired, so it
            // starts at 0. The first finished request raises the count to 1 and does nothing; the
            // second raises it to 2 and publishes.
            if (semaphore.availablePermits() >= 2) {
                mutableUiState.update {
                    it.copy(
                        widgetWeather = WidgetDisplayModel(
                            selectedPoiId!!,
                            currentWeatherModel?.countryId == "es",
                            warningModel!!,
                            currentWeatherModel!!,
                            day1Model!!,
                            day2Model!!,
                            day3Model!!,
                            day4Model!!
                        )
                    )
                }
                // Publishing also persists the widget configuration for the place just shown.
                saveWidget()
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Loads the widget for the device location. Without location permission it either shows the
     * widget incentive, whose accept action retries without the incentive, or just marks that no
     * location is available.
     */
    fun loadLastLocation(showIncentive: Boolean) {
        if (!locationProvider.isPermissionGranted()) {
            if (showIncentive)
                screenFlow.value = ScreenFlowStatus.IncentiveFlow.ShowIncentive(
                    incentive = ScreenFlowStatus.IncentiveTypeFlow
                        .DefaultIncentiveFlow
                        .ShowWidgetIncentive(
                            { loadLastLocation(false) },
                            { mutableUiState.update { it.copy(hasLocation = false) } }
                        )
                )
            else
                mutableUiState.update {
                    it.copy(hasLocation = false)
                }
            return
        }
        // Two permits are owed, one from the warnings request and one from the days request, both
        // started only after the current conditions arrive.
        val semaphore = Semaphore(2).apply { acquire(2) }
        day1Model =
            null;day2Model =
            null;day3Model = null;day4Model = null;currentWeatherModel = null; warningModel = null
        // Clears the previously shown place while the device location is resolved.
        mutableUiState.update { it.copy(isLoading = true, selectedPoi = null, poiGeo = null) }

        viewModelScope.launch {
            val response = locationProvider.getCurrentLocation()
            if (response is DataResponse.SuccessResponse) {
                // The success payload is cast unchecked to a latitude/longitude pair.
                val location = response.data as Pair<Double?, Double?>
                // The same callback is handed to both requests so both release the same semaphore.
                val onLocationResolved = { publishWidgetState(semaphore) }
                viewModelScope.launch {
                    // Latitude and longitude are passed as strings to the city-and-country lookup.
                    getLocationCurrentConditionsUseCase.fetchConditionByCityAndCountry(location.first.toString(),
                        location.second.toString(),
                        createSubscriber({
                            val (poi, current) = toWidgetCurrent(it)
                            selectedPoiId = poi.code
                            currentWeatherModel = current
                            // The resolved place becomes both the selection and the remembered
                            // geolocated place, poiGeo.
                            mutableUiState.update { uiState ->
                                uiState.copy(
                                    selectedPoi = poi,
                                    poiGeo = poi,
                                    isGeolocated = true,
                                    isLoading = false
                                )
                            }
                            // Warnings are requested for the configured country id, not for the
                            // place's own warning region.
                            getWarnings(configurationUseCase.getString("CONFIG_COUNTRY_ID"), onLocationResolved)
                            getDays(poi.code, onLocationResolved)
                        }, {
                            // On failure only the loading flag is cleared, and the semaphore stays
                            // at 0, so nothing is published.
                            mutableUiState.update { uiState -> uiState.copy(isLoading = false) }
                        }))
                }
            } else {
                mutableUiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Loads the widget for a known POI code and marks the choice as manual.
     */
    fun getDataByLocation(poiId: String) {
        selectedPoiId = poiId
        poiLogic = PoiLogicBehavior.ManualLogic
        val semaphore = Semaphore(2).apply { acquire(2) }
        mutableUiState.update { it.copy(isLoading = true) }
        day1Model =
            null;day2Model =
            null;day3Model = null;day4Model = null;currentWeatherModel = null; warningModel = null
        // Warnings are requested only after current conditions succeed, while days run in
        // parallel. If current conditions fail, this release never happens and nothing is
        // published; only the loading state is cleared.
        val onCurrentWeatherLoaded = { publishWidgetState(semaphore) }
        mutableUiState.update { it.copy(isGeolocated = false) }
        viewModelScope.launch {
            // The country id is read once, before current conditions are requested, and is reused
            // for the warnings.
            val warningRegion = configurationUseCase.getString("CONFIG_COUNTRY_ID")
            getLocationCurrentConditionsUseCase.fetchConditionById(poiId, createSubscriber({
                currentWeatherModel = toWidgetCurrent(it).second
                mutableUiState.update { uiState -> uiState.copy(isLoading = false) }
                getWarnings(warningRegion, onCurrentWeatherLoaded)
            }, {
                mutableUiState.update { uiState -> uiState.copy(isLoading = false) }
            }))
        }
        // Days start right away and release the second permit regardless of how the
        // current-conditions request ends.
        val onDaysLoaded = { publishWidgetState(semaphore) }
        getDays(poiId, onDaysLoaded)
    }

    fun saveWidget() {
        // Without a selected place nothing is saved.
        selectedPoiId?.let {
            // Maps the screen state to the stored config. lastUpdated is written as 0.
            val widgetConfig = WidgetConfig(
                isTodayView = uiState.value.selectedWeatherInfoRadioButton == 1,
                isTransparent = uiState.value.backgroundTypeTransparent,
                isGeoLocated = uiState.value.isGeolocated,
                isClockEnabled = uiState.value.showClock,
                callDays = autoRefresh,
                widgetId = widgetId,
                rensavelId = it,
                width = savedTabIndex,
                height = savedRadioIndex,
                lastUpdated = 0L,
            )
            // The save result is ignored.
            viewModelScope.launch {
                saveWidgetConfigUseCase.saveWidgetConfig(
                    widgetConfig,
                    createSubscriber(
                        onNext = { _ ->
                        }
                    )
                )
            }
        }
    }

    /**
     * Current conditions arrive with their place (CurrentConditions, Poi); the widget shows the
     * place's warning region and the configured country.
     */
    @Suppress("UNCHECKED_CAST")
    private fun toWidgetCurrent(result: Any?): Pair<PoiDisplayModel, CurrentWidgetWeatherDisplayModel> {
        // The result is cast unchecked to a (CurrentConditions, Poi) pair; any other shape throws
        // ClassCastException.
        val (current, poi) = result as Pair<CurrentConditions, Poi>
        val data = CurrentWidgetDataType(current, poi.id, current.warningRegion, configurationUseCase.getString("CONFIG_COUNTRY_ID"))
        // The returned pair puts the place first, the reverse of the order it arrives in.
        return poiDisplayMapper.toDisplayModel(poi) to currentWeatherWidgetDisplayMapper.toDisplayModel(data)
    }

    fun setTimeZone(timeZone: String?) {
        // Only stored; no other code in this class reads it.
        this.timeZone = timeZone
    }

    /**
     * The place picked in the search: its current conditions, warnings and days, as for the
     * device location but not geolocated.
     */
    fun loadWidgetWeather(location: LocationDisplayModel) {
        // The same two-permit handshake as loadLastLocation, with warnings and days released after
        // the place resolves.
        val semaphore = Semaphore(2).apply { acquire(2) }
        day1Model = null; day2Model = null; day3Model = null; day4Model = null; currentWeatherModel = null; warningModel = null
        mutableUiState.update { it.copy(isLoading = true, isGeolocated = false) }
        val onLoaded = { publishWidgetState(semaphore) }
        viewModelScope.launch {
            getLocationCurrentConditionsUseCase.fetchConditionByCityAndCountry(location.latitude.toString(),
                location.longitude.toString(),
                createSubscriber({
                    val (poi, current) = toWidgetCurrent(it)
                    selectedPoiId = poi.code
                    currentWeatherModel = current
                    // Only selectedPoi changes; poiGeo keeps the last geolocated place.
                    mutableUiState.update { uiState -> uiState.copy(selectedPoi = poi, isLoading = false) }
                    getWarnings(configurationUseCase.getString("CONFIG_COUNTRY_ID"), onLoaded)
                    getDays(poi.code, onLoaded)
                }, {
                    mutableUiState.update { uiState -> uiState.copy(isLoading = false) }
                }))
        }
    }

    /**
     * The new view choice is saved immediately, provided a place is selected.
     */
    fun selectRadioButton(i: Int) {
        mutableUiState.update {
            it.copy(
                selectedWeatherInfoRadioButton = i,
            )
        }
        saveWidget()
    }

    /**
     * Runs only when a place and all five current and day models are present. Warnings are not
     * checked, since they are not part of the stored data.
     */
    fun saveWidgetMeteoData(currentId: Int) {
        viewModelScope.launch {
            if (selectedPoiId.isNotNull()
                && currentWeatherModel.isNotNull()
                && listOf(day1Model,day2Model,day3Model,day4Model).all { it.isNotNull() }
            ) {
                saveWidgetConfigUseCase.saveWidgetMeteo(
                    currentId,
                    currentWeatherModel!!,
                    listOf(day1Model!!, day2Model!!,
                        day3Model!!,
                        day4Model!!),
                    selectedPoiId!!,
                    Calendar.getInstance().timeInMillis,
                    createSubscriber({
                        // widgetSaved becomes true only on success; errors leave it unchanged.
                        mutableUiState.update {
                            it.copy(widgetSaved = true)
                        }
                    }, {})
                )
            }
        }
    }
}
