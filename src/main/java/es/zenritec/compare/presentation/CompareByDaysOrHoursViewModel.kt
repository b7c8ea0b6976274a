/*
 * Loads forecasts by days or by hours for up to three places named in a
 * CompareSelectedConfigDisplayModel and publishes them side by side in one UiState flow.
 * applyArguments stores the config and starts onSelectedConfigReceived, which fetches each place
 * through the day or hour use case; emitDays or emitHours maps each result, and its callback
 * stores it in poiModel, firstComparison or secondComparison. A single semaphore counts the
 * finished places, and the release that brings it back to three permits makes onPermitsReady pad
 * the two comparison lists with Empty slots against startDate, pick the tab and write the state.
 * Errors hide the loader, switch the toolbar to its form without the info icon and offer a retry
 * that restarts the whole load.
 */
package es.zenritec.compare.presentation

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.compare.presentation.mapper.DayCompareDisplayMapper
import es.zenritec.compare.presentation.mapper.HourCompareDisplayMapper
import es.zenritec.compare.presentation.model.DayOrHourType
import es.zenritec.compare.presentation.model.InfoMeteoDisplayModel
import es.zenritec.compare.presentation.model.PoiAndDayOrHourDisplayModel
import es.zenritec.core.domain.contract.GetDaysUseCaseContract
import es.zenritec.core.domain.contract.GetHoursUseCaseContract
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.model.DayHeightDomain
import es.zenritec.core.domain.model.DayInfo
import es.zenritec.core.domain.model.Hour
import es.zenritec.core.domain.model.HourHeightDomain
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.extensions.removeLast
import es.zenritec.coretemp.presentation.mapper.PoiDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.model.feature.compare.CompareSelectedConfigDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.Semaphore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CompareByDaysOrHoursViewModel @Inject constructor(
    private val getDaysUseCase: GetDaysUseCaseContract,
    private val getHoursUseCase: GetHoursUseCaseContract,
    private val hourCompareDisplayMapper: HourCompareDisplayMapper,
    private val dayCompareDisplayMapper: DayCompareDisplayMapper,
    private val poiDisplayMapper: PoiDisplayMapper,
    private val configurationUseCase: ConfigurationUseCase,
    private val locationProvider: LocationProvider
) : BaseToolbarViewModel(configurationUseCase, null) {

    /**
     * Only applyArguments sets this; onSelectedConfigReceived, onPermitsReady and the error retry
     * all read it, so calling them before a config has arrived throws
     * UninitializedPropertyAccessException.
     */
    lateinit var compareSelectedConfigDisplayModel: CompareSelectedConfigDisplayModel

    /**
     * Reference time for shiftByDays and shiftByHours; it must be set before results arrive,
     * because while it is null the shift throws and the comparison list stays unshifted.
     */
    var startDate: ZonedDateTime? = null

    /**
     * dataLoaded stays null until the first complete load, which is what limits applyArguments to
     * loading once; currentTab ends up 0, 1 or 2; isPoisExpanded stays null until setPoisExpanded
     * is called.
     */
    data class UiState(
        val infoMeteo: InfoMeteoDisplayModel,
        val currentTab: Int?,
        val dataLoaded: Int?,
        val showInfoTooltip: Boolean,
        val isPoisExpanded: Boolean?
    )

    /**
     * Result for the first place; it is never shifted, and its list length is the target length
     * for the other two lists.
     */
    var poiModel: PoiAndDayOrHourDisplayModel? = null
    /**
     * Result for the second place, shifted against startDate before display.
     */
    var firstComparison: PoiAndDayOrHourDisplayModel? = null
    /**
     * Result for the third place, null when no third place is configured; its presence sets
     * dataLoaded to 50 instead of 100.
     */
    var secondComparison: PoiAndDayOrHourDisplayModel? = null
    private val _uiState = MutableStateFlow(
        UiState(
            infoMeteo = InfoMeteoDisplayModel(null, null, null),
            currentTab = null,
            dataLoaded = null,
            showInfoTooltip = false,
            isPoisExpanded = null
        )
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    /** The state as its tab handler updates it. */
    val uiStateFlow: MutableStateFlow<UiState> get() = _uiState

    override fun applyArguments(config: Any?) {
        super.applyArguments(config)
        // After a finished load dataLoaded is non-null, so later argument deliveries do not fetch
        // again.
        if (_uiState.value.dataLoaded == null) {
            // Any argument other than a CompareSelectedConfigDisplayModel shows an error with an
            // empty type, which showError maps to the hours screen name.
            when (config) {
                is CompareSelectedConfigDisplayModel -> {
                    compareSelectedConfigDisplayModel = config
                    onSelectedConfigReceived()
                }
                else -> showError(
                    "",
                    throwable = BaseError.EmptyError
                )
            }
        }
    }

    override fun handleSponsorResult(result: Any?) {
        // Only a returned CompareSelectedConfigDisplayModel refreshes the toolbar, with the info
        // icon; any type other than "hours" gets the days title, and other results are ignored.
        when (result) {
            is CompareSelectedConfigDisplayModel -> {
                if (result.type == "hours") {
                    updateToolbar("comparator/hours", false)
                } else {
                    updateToolbar("comparator/days", false)
                }
            }
        }
    }

    fun setPoisExpanded(isExpanded: Boolean) {
        _uiState.update { it.copy(isPoisExpanded = isExpanded) }
    }

    fun onSelectedConfigReceived() {
        // One permit per requested place; the results are shown once all three are released
        val semaphore = Semaphore(3)
        // Taking all three permits leaves zero available; each place gives one back through
        // onPermitsReady, so availablePermits reaches 3 only with the third release.
        semaphore.acquire(3)
        val config = compareSelectedConfigDisplayModel
        showLoaderDefault()
        // The three requests start in order inside one coroutine; each result comes back through
        // its callback, which stores the model and then releases a permit.
        viewModelScope.launch {
            // firstFlow and secondFlow are the same semaphore in every branch, so every release
            // counts against one counter.
            val firstFlow: Semaphore = when (config.firstPlaceId.isNotEmpty()) {
                true -> {
                    getDaysOrHours(
                        type = config.type,
                        placeId = config.firstPlaceId,
                        lat = config.firstLatitude,
                        lon = config.firstLongitude
                    ) {
                        onDaysOrHoursReceived(it, semaphore) {
                            poiModel = it
                        }
                    }
                    semaphore
                }

                false -> {
                    // An empty id fetches nothing and calls showError instead; no permit is
                    // released for this place.
                    showError(
                        config.type,
                        throwable = BaseError.EmptyError
                    )
                    semaphore
                }
            }

            val secondFlow: Semaphore = when (config.secondPlaceId.isNotEmpty()) {
                true -> {
                    getDaysOrHours(
                        type = config.type,
                        placeId = config.secondPlaceId,
                        lat = config.secondLatitude,
                        lon = config.secondLongitude
                    ) {
                        onDaysOrHoursReceived(it, firstFlow) {
                            firstComparison = it
                        }
                    }

                    firstFlow
                }

                false -> {
                    showError(
                        config.type,
                        throwable = BaseError.EmptyError
                    )
                    firstFlow
                }
            }
            // A null or empty third id releases the third permit at once; whichever of the three
            // releases comes last triggers the display.
            when (null == config.thirdPlaceId || config.thirdPlaceId?.isEmpty() == true) {
                true -> {
                    onPermitsReady(secondFlow)
                }

                false -> {
                    getDaysOrHours(
                        type = config.type,
                        placeId = config.thirdPlaceId ?: "",
                        lat = config.thirdLatitude,
                        lon = config.thirdLongitude
                    ) {
                        onDaysOrHoursReceived(it, secondFlow) {
                            secondComparison = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the model through the given setter before releasing, so the field is already filled
     * if this release is the one that triggers the display.
     */
    private fun onDaysOrHoursReceived(
        daysOrHours: PoiAndDayOrHourDisplayModel,
        lastFlow: Semaphore,
        onDaysOrHoursDataReady: (PoiAndDayOrHourDisplayModel) -> Unit
    ) {
        onDaysOrHoursDataReady(daysOrHours)
        onPermitsReady(lastFlow)
    }

    /**
     * Releases one permit and, only when that makes three available, hides the loader, shifts the
     * comparisons and publishes the state.
     */
    fun onPermitsReady(lastFlow: Semaphore) {
        lastFlow.release()
        if (lastFlow.availablePermits() >= 3) {
            hideLoader()
            when (compareSelectedConfigDisplayModel.type) {
                "hours" -> {
                    updateToolbar("comparator/hours", false)

                    // Only the second and third places are shifted; poiModel stays as loaded and
                    // serves as the length reference.
                    firstComparison?.let { shiftByHours(it) }
                    secondComparison?.let { shiftByHours(it) }
                }
                else -> {
                    updateToolbar("comparator/days", false)

                    firstComparison?.let { shiftByDays(it) }
                    secondComparison?.let { shiftByDays(it) }
                }
            }

            _uiState.update {
                val dataLoaded = when {
                    // 50 when a third place was loaded, 100 otherwise; either value is non-null,
                    // which stops applyArguments from loading again.
                    secondComparison != null -> 50
                    else -> 100
                }
                // Maps the preselected variable to a tab index: "precipitation" gives 1, "wind" 2,
                // anything else 0.
                val selectedTab = when (compareSelectedConfigDisplayModel.selectedVariable) {
                    "precipitation" -> 1
                    "wind" -> 2
                    else -> 0
                }
                it.copy(
                    infoMeteo = InfoMeteoDisplayModel(poiModel, firstComparison, secondComparison),
                    currentTab = selectedTab,
                    dataLoaded = dataLoaded
                )
            }
        }
    }

    /**
     * Picks a use case by type and by whether coordinates were given; a type other than "hours" or
     * "days" matches no branch and starts no request.
     */
    private suspend fun getDaysOrHours(
        type: String,
        placeId: String,
        lat: String?,
        lon: String?,
        onDaysOrHoursDataReady: (PoiAndDayOrHourDisplayModel) -> Unit
    ) {
        when {
            type == "hours" -> {
                // A null latitude means the place id is used with an empty second argument;
                // otherwise both coordinates are parsed, and an unparsable or null value becomes
                // 0.0.
                when (lat) {
                    null -> {
                        // The subscriber's value is cast to HourHeightDomain, so any other type
                        // throws ClassCastException; every failure reaches showError with this
                        // request's type.
                        getHoursUseCase.invokeByPlace(
                            placeId,
                            "",
                            createSubscriber(
                                onNext = { hoursHeightModel ->
                                    emitHours(
                                        hoursHeightModel as HourHeightDomain,
                                        onDaysOrHoursDataReady
                                    )
                                },
                                onError = { error -> showError(type, error) }
                            )
                        )
                    }
                    else -> {
                        getHoursUseCase.invokeByCoordinates(
                            lat.toDoubleOrNull() ?: 0.0,
                            lon?.toDoubleOrNull() ?: 0.0,
                            createSubscriber(
                                onNext = { hoursHeightModel ->
                                    emitHours(
                                        hoursHeightModel as HourHeightDomain,
                                        onDaysOrHoursDataReady
                                    )
                                },
                                onError = { error -> showError(type, error) }
                            )
                        )
                    }
                }
            }
            type == "days" -> {
                when (lat) {
                    // Same selection as the hours branch, with values cast to DayHeightDomain.
                    null -> getDaysUseCase.invokeByPlace(
                        placeId,
                        "",
                        createSubscriber(
                            onNext = { daysHeightModel ->
                                emitDays(
                                    daysHeightModel as DayHeightDomain,
                                    onDaysOrHoursDataReady
                                )
                            },
                            onError = { error -> showError(type, error) }
                        )
                    )
                    else -> {
                        getDaysUseCase.invokeByCoordinates(
                            lat.toDoubleOrNull() ?: 0.0,
                            lon?.toDoubleOrNull() ?: 0.0,
                            createSubscriber(
                                onNext = { daysHeightModel ->
                                    emitDays(
                                        daysHeightModel as DayHeightDomain,
                                        onDaysOrHoursDataReady
                                    )
                                },
                                onError = { error -> showError(type, error) }
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the display model only when a callback is given: entries of day that are not DayInfo
     * are dropped, the rest are mapped, and the result is copied into an ArrayList because
     * shiftDataByOffset later inserts and removes entries in place.
     */
    fun emitDays(
        daysHeightModel: DayHeightDomain,
        onDaysOrHoursDataReady: ((PoiAndDayOrHourDisplayModel) -> Unit)?
    ) {
        onDaysOrHoursDataReady?.let {
            val days = PoiAndDayOrHourDisplayModel(
                poi = daysHeightModel.poi?.toPoiDisplayModel(),
                daysOrHours = ArrayList(dayCompareDisplayMapper.toDisplayModels(daysHeightModel.day.filterIsInstance<DayInfo>()))
            )
            it(days)
        }
    }

    /**
     * Same as emitDays for hours: entries of hour that are not Hour are dropped before mapping.
     */
    fun emitHours(
        hoursHeightModel: HourHeightDomain,
        onDaysOrHoursDataReady: ((PoiAndDayOrHourDisplayModel) -> Unit)?
    ) {
        onDaysOrHoursDataReady?.let {
            val days = PoiAndDayOrHourDisplayModel(
                poi = hoursHeightModel.poi?.toPoiDisplayModel(),
                daysOrHours = ArrayList(hourCompareDisplayMapper.toDisplayModels(hoursHeightModel.hour.filterIsInstance<Hour>()))
            )
            it(days)
        }
    }

    /**
     * The offset is the number of calendar days from startDate to the first entry's date; e.g.
     * startDate on the 3rd and a first entry on the 5th gives 2. An empty list, a first entry that
     * is not DayOrHourType.Data or a null startDate throws, and the exception is recorded in
     * Crashlytics with the list left as it was.
     */
    private fun shiftByDays(model: PoiAndDayOrHourDisplayModel) {
        try {
            (model.daysOrHours.first() as DayOrHourType.Data).dayHourData.time.toLocalDate().let {
                shiftDataByOffset(ChronoUnit.DAYS.between(startDate!!.toLocalDate(), it), model)
            }
        } catch (ex: Exception) {
            Firebase.crashlytics.recordException(ex)
        }
    }

    /**
     * Same as shiftByDays but counts whole hours between the two local date-times, so each zone is
     * dropped before comparing.
     */
    private fun shiftByHours(model: PoiAndDayOrHourDisplayModel) {
        try {
            (model.daysOrHours.first() as DayOrHourType.Data).dayHourData.time.let {
                shiftDataByOffset(ChronoUnit.HOURS.between(startDate!!.toLocalDateTime(), it.toLocalDateTime()), model)
            }
        } catch (ex: Exception) {
            Firebase.crashlytics.recordException(ex)
        }
    }

    /**
     * Pads a comparison list with DayOrHourType.Empty so that index i refers to startDate plus i
     * units. With poiModel and the list both holding five entries [a,b,c,d,e], offset 2 drops the
     * last entry and inserts Empty at the front twice, giving [E,E,a,b,c]; offset -2 gives
     * [c,d,e,E,E]. A list shorter than poiModel loses no entries until it reaches that length.
     */
    private fun shiftDataByOffset(offset: Long, model: PoiAndDayOrHourDisplayModel) {
        when {
            (offset > 0) -> repeat(offset.toInt()) {
                poiModel?.let { poi ->
                    if (model.daysOrHours.size == poi.daysOrHours.size) {
                        model.daysOrHours.removeLast()
                    }
                }
                model.daysOrHours.add(0, DayOrHourType.Empty)
            }
            (offset < 0) -> repeat((-offset).toInt()) {
                // Removal is skipped on an empty list, so a large negative offset still appends
                // one Empty per step.
                when (model.daysOrHours.isNotEmpty()) {
                    true -> model.daysOrHours.removeAt(0)
                    false -> {}
                }
                model.daysOrHours.add(DayOrHourType.Empty)
            }
        }
        // Finally the list is padded at its end up to poiModel's length; a longer list is not
        // trimmed, and with poiModel null no padding happens.
        poiModel?.let { poi ->
            if (model.daysOrHours.size < poi.daysOrHours.size) {
                model.daysOrHours.addAll(List(poi.daysOrHours.size - model.daysOrHours.size) { DayOrHourType.Empty })
            }
        }
    }

    /**
     * The back icon is added only when toolbarEnabled is false and sets the screen flow to
     * NavBack. isSharingXEnabled true leaves out the info icon; false adds one that carries the
     * given analytics event and sets showInfoTooltip when tapped.
     */
    private fun updateToolbar(viewTitle: String, isSharingXEnabled: Boolean) {
        publishToolbarState(
            type = ToolbarType.CompareWeather,
            navIconType = if (!toolbarEnabled) ToolbarIconType.Back { _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack } else null,
            secondaryIconType = when (isSharingXEnabled) {
                true -> null
                false -> ToolbarIconType.Info(
                    analyticsAction = EventTrackDisplayModel(
                        event = "click",
                        name = "access",
                        interactionAction = "access_legend",
                        interactionLocation = "meteocomparator_results",
                        productView = "forecast",
                        profileType = "meteoComparator",
                        interactionActionDetail = "access_legend_meteoComparator"
                    ),
                    action = { _uiState.update { it.copy(showInfoTooltip = true) } }
                )
            },
            title = viewTitle
        )
    }

    /**
     * Shows or hides the tooltip of the comparison's info icon.
     */
    fun setShowInfoTooltip(show: Boolean) = _uiState.update { it.copy(showInfoTooltip = show) }

    /**
     * Uses the days screen name only for type "days"; every other type, including the empty one
     * from applyArguments, gets the hours name. The toolbar is rebuilt without the info icon, and
     * the retry route runs onSelectedConfigReceived again with the stored config.
     */
    fun showError(type: String, throwable: BaseError) {
        hideLoader()
        val screenName = if (type == "days") "comparator/days" else "comparator/hours"
        updateToolbar(screenName, true)
        postError(screenName, throwable, true, nextRoute = {
            viewModelScope.launch { onSelectedConfigReceived() }
        })
    }

    /**
     * Maps the place with the configured country id; when its code equals the current city, its
     * name becomes the saved location, or stays unchanged if none is saved.
     */
    private fun Poi.toPoiDisplayModel(): PoiDisplayModel {
        val countryCode: String = configurationUseCase.getString("CONFIG_COUNTRY_ID")
        return poiDisplayMapper.toDisplayModelForCountry(this, countryCode).let { poiDisplay ->
            return when (poiDisplay.code == locationProvider.getCurrentCity()) {
                true -> {
                    val newName = locationProvider.getSavedLocation() ?: poiDisplay.name
                    poiDisplay.copy(name = newName)
                }
                false -> poiDisplay
            }
        }
    }
}
