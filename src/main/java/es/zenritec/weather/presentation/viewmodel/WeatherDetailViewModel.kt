/*
 * Drives a weather detail screen with hour, day and trend tabs. It reads the entry arguments and
 * starts a current-conditions lookup, then loads forecast or climatology data for the selected tab
 * and publishes everything as one UiState flow. Per-tab state lives in maps keyed 0 for hours, 1
 * for days and 2 for trend. applyDayDetails and applyHourDetails store mapped results in those
 * maps and then invoke the callback they receive, while refreshTabs and updateDetailItems turn the
 * stored models into the detail list, height tabs and tab bar. applyArguments has to run first,
 * because it sets the entryBundle, tab flags and referenceTime that every later load reads.
 */
package es.zenritec.weather.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.extensions.allElementsNonNull
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.Altitude
import es.zenritec.core.domain.model.DayHeightDomain
import es.zenritec.core.domain.model.DayInfo
import es.zenritec.core.domain.model.Hour
import es.zenritec.core.domain.model.HourHeightDomain
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.presentation.mapper.HeightDisplayMapper
import es.zenritec.coretemp.presentation.mapper.PoiDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.ActionInfoType
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.coretemp.presentation.model.customview.HeightDisplayModel
import es.zenritec.coretemp.presentation.model.customview.TabInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.historic.domain.interactor.GetClimatologyDataUseCase
import es.zenritec.warnings.domain.GetWarningsByRegionUseCase
import es.zenritec.warnings.presentation.viewmodel.WarningInfoViewModel
import es.zenritec.weather.domain.interactor.GetDaysUseCase
import es.zenritec.weather.domain.interactor.GetHoursUseCase
import es.zenritec.weather.domain.interactor.GetWeatherStructureUseCase
import es.zenritec.weather.domain.model.DayPlaceHolder
import es.zenritec.weather.domain.model.HourPlaceHolder
import es.zenritec.weather.presentation.mapper.DayInfoDisplayMapper
import es.zenritec.weather.presentation.mapper.DayItemDetailDisplayMapper
import es.zenritec.weather.presentation.mapper.HourDisplayMapper
import es.zenritec.weather.presentation.mapper.HourItemDetailDisplayMapper
import es.zenritec.weather.presentation.mapper.TrendClimatologyDataDisplayMapper
import es.zenritec.weather.presentation.model.DayDetailsComponentDisplayModel
import es.zenritec.weather.presentation.model.DayDisplayModel
import es.zenritec.weather.presentation.model.HourDisplayModel
import es.zenritec.weather.presentation.model.WeatherDetailDisplayModel
import es.zenritec.weather.domain.model.WeatherPlaceholder
import es.zenritec.weather.presentation.model.HourDetailsComponentDisplayModel
import es.zenritec.weather.presentation.model.TrendMonthDisplayModel
import es.zenritec.weather.presentation.model.WeatherDetailHeightDisplayModel
import es.zenritec.weather.presentation.model.WeatherEntryBundleModel
import es.zenritec.weather.presentation.model.WeatherHeightDisplayModel
import es.zenritec.weather.presentation.model.WeatherTabBarModel
import java.time.temporal.ChronoUnit
import java.time.ZonedDateTime
import java.util.concurrent.Semaphore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt injects the collaborators. getWarningsByRegionUseCase and configurationUseCase are also
 * handed to WarningInfoViewModel, whose applyArguments, loader, error, toolbar and subscriber
 * helpers this class calls.
 */
@HiltViewModel
class WeatherDetailViewModel @Inject constructor(
    val getDaysUseCase: GetDaysUseCase,
    val getHoursUseCase: GetHoursUseCase,
    val poiDisplayMapper: PoiDisplayMapper,
    val dayInfoDisplayMapper: DayInfoDisplayMapper,
    val hourDisplayMapper: HourDisplayMapper,
    val heightDisplayMapper: HeightDisplayMapper,
    val hourItemDetailDisplayMapper: HourItemDetailDisplayMapper,
    val dayItemDetailDisplayMapper: DayItemDetailDisplayMapper,
    val getWeatherStructureUseCase: GetWeatherStructureUseCase,
    val getLocationCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    val getClimatologyDataUseCase: GetClimatologyDataUseCase,
    val trendClimatologyDataDisplayMapper: TrendClimatologyDataDisplayMapper,
    val configurationUseCase: ConfigurationUseCase,
    getWarningsByRegionUseCase: GetWarningsByRegionUseCase
) : WarningInfoViewModel(getWarningsByRegionUseCase, configurationUseCase) {

    /**
     * Source of the poiId, coordinates and byOption for every load. applyArguments sets it, and
     * onPoiLoaded rebuilds it with the resolved POI code.
     */
    var entryBundle: WeatherEntryBundleModel? = null
    /**
     * Parsed from the bundle's time and used only to pick the first selected day and hour. While
     * it is null, those first selections default to index 0.
     */
    var referenceTime: ZonedDateTime? = null
    /**
     * Passed to the detail placeholders, with "" used when it is null, and to getWarningsAndData.
     */
    var cityName: String? = null
    /**
     * Set only on the first onPoiLoaded. selectTab does nothing until it holds a POI with a code,
     * and it also supplies the share URL and the toolbar title.
     */
    var poiDisplay: PoiDisplayModel? = null
    /**
     * Passed as targetDate to getHours and getDays and as the height of the detail placeholders.
     * While it is non-null, loads go by POI id even when coordinates exist.
     */
    var selectedDay: String? = null
    /**
     * Replaced with a new semaphore on each loadWarnings call, so the count starts over for every
     * round of loads.
     */
    var loadSemaphore: Semaphore? = null
    /**
     * Mapped component per tab: slot 0 holds a HourDetailsComponentDisplayModel, slot 1 a
     * DayDetailsComponentDisplayModel and slot 2 a list read as TrendMonthDisplayModel. selectTab
     * skips reloading only when all three slots are non-null.
     */
    val componentData = mutableMapOf<Int, Any?>(0 to null, 1 to null, 2 to null)
    /**
     * Tab-bar items per tab, as lists of DefaultAnimatedTabItem. applyHourDetails and
     * applyDayDetails build them, and updateTabBar and refreshTabs read them back.
     */
    val tabItems = mutableMapOf<Int, Any?>(0 to null, 1 to null, 2 to null)
    /**
     * Selected item index per tab. Null means nothing has been chosen yet, which lets
     * applyDayDetails and applyHourDetails compute a first index from referenceTime; every reader
     * treats null as 0.
     */
    val selectedTabIndexes = mutableMapOf<Int, Int?>(0 to null, 1 to null, 2 to null)
    /**
     * Detail display lists per tab, written by updateDetailItems and read by refreshTabs for
     * whichever tab is selected.
     */
    val detailItems = mutableMapOf<Int, Any?>(0 to null, 1 to null, 2 to null)
    /**
     * Placeholder lists for the hour (0) and day (1) tabs, which updateDetailItems combines with
     * each item. There is no trend slot.
     */
    val tabDataLists = mutableMapOf<Int, Any?>(0 to null, 1 to null)
    /**
     * Key 0 is the hour flag and key 1 the day flag, which starts absent. A missing or null flag
     * counts as selected, so before any choice the hour tab wins. Both flags false means the trend
     * tab.
     */
    val tabSelection = mutableMapOf<Int, Boolean?>(0 to null)

    /**
     * Rebuilt by updateShareUrl from the POI URL and the hour-tab flag.
     */
    var shareUrl = ""

    /**
     * The current conditions' ad targeting, sent with the detail screen's ads.
     */
    var tabIndexes: Map<String, String>? = null

    /**
     * Everything the screen renders: the detail list with height tabs, paired with the selected
     * item index; the item tab bar; the hour/day/trend option bar; and the loaded, loading and
     * error flags.
     */
    data class UiState(
        val weatherDetailData: Pair<WeatherDetailHeightDisplayModel, Int>?,
        val dayHourTabBarInfo: WeatherTabBarModel?,
        val optionTabBarInfo: TabInfoDisplayModel?,
        val poiDataLoaded: Boolean,
        val isLoading: Boolean,
        val isError: Boolean
    )

    /**
     * Starts with nothing to show and all flags false. Every write goes through update, so each
     * change copies the latest state.
     */
    val _uiState = MutableStateFlow(UiState(null, null, null, false, false, false))
    val uiStateFlow: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * Maps the flags to a tab slot, checking hour first because both flags read true while unset.
     * Example: tabSelection {0=false, 1=null} gives 1.
     */
    fun selectedTabIndex(): Int = when {
        isHourTabSelected -> 0
        isDayTabSelected -> 1
        else -> 2
    }

    fun selectedItemIndex(): Int = when {
        isHourTabSelected -> selectedTabIndexes[0]
        isDayTabSelected -> selectedTabIndexes[1]
        else -> selectedTabIndexes[2]
    } ?: 0

    /**
     * tabSelection[1] is absent until it is first assigned, and an absent value reads as selected.
     */
    val isDayTabSelected: Boolean
        get() = tabSelection[1] != false
    /**
     * True only once both flags are explicitly false, as after selectTab(2) or applyArguments
     * without a bundle.
     */
    val isTrendTabSelected: Boolean
        get() = !isHourTabSelected && !isDayTabSelected
    val isHourTabSelected: Boolean
        get() = tabSelection[0] != false

    /**
     * Sets both flags from the tapped index, so 2 sets both false and selects trend. If all three
     * components are already loaded it only redraws; otherwise loadWarnings starts the loads for
     * the new tab. Nothing happens until a POI with a code has loaded.
     */
    fun selectTab(tabIndex: Int) {
        val currentPoi = poiDisplay ?: return
        if (currentPoi.code != null) {
            tabSelection[0] = tabIndex == 0
            tabSelection[1] = tabIndex == 1
            if (componentData.values.toList().allElementsNonNull()) {
                refreshTabs(false)
                return
            }
            loadWarnings()
        }
    }

    /**
     * Records the index under the current tab before updateTabBar reads it back. The tab bar is
     * republished only when isTrendTab is true.
     */
    fun setTabIndex(index: Int, isTrendTab: Boolean) {
        when {
            isHourTabSelected -> selectedTabIndexes[0] = index
            isDayTabSelected -> selectedTabIndexes[1] = index
            else -> selectedTabIndexes[2] = index
        }
        updateTabBar(isTrendTab)
    }

    /**
     * Builds the option bar only while optionTabBarInfo is still null; later tab changes do not
     * rebuild it here. The bar's tap callback passes the tapped value to a
     * WeatherDetailResultHandler built with this view model and 0.
     */
    fun updateTabs() {
        if (uiStateFlow.value.optionTabBarInfo == null) {
            val selectedIndex = if (isHourTabSelected) 0 else if (isDayTabSelected) 1 else 2
            _uiState.update { currentState ->
                currentState.copy(
                    optionTabBarInfo = TabInfoDisplayModel(
                        listOf(
                            AnimatedTabItemDisplayModel.HourAnimatedTabItem(false),
                            AnimatedTabItemDisplayModel.DayAnimatedTabItem(false),
                            AnimatedTabItemDisplayModel.TrendAnimatedTabItem(false)
                        ).map {
                            // Each placeholder is replaced by an item of the same kind, flagged by
                            // whether it matches the selected tab. Example: selectedIndex 1 yields
                            // Hour(false), Day(true), Trend(false).
                            when (it) {
                                is AnimatedTabItemDisplayModel.HourAnimatedTabItem -> AnimatedTabItemDisplayModel.HourAnimatedTabItem(selectedIndex == 0)
                                is AnimatedTabItemDisplayModel.DayAnimatedTabItem -> AnimatedTabItemDisplayModel.DayAnimatedTabItem(selectedIndex == 1)
                                else -> AnimatedTabItemDisplayModel.TrendAnimatedTabItem(
                                    selectedIndex == 2
                                )
                            }
                        },
                        selectedIndex,
                        { WeatherDetailResultHandler(this, 0).invoke(it) }
                    )
                )
            }
        }
    }

    /**
     * Builds the detail list for the selected tab only when both its component and its placeholder
     * list are present (for trend, only the component), then redraws.
     */
    fun updateDetailItems(skipLoader: Boolean) {
        val hourComponent = componentData[0] as? HourDetailsComponentDisplayModel
        val dayComponent = componentData[1] as? DayDetailsComponentDisplayModel
        val trendComponent =
            (componentData[2] as? List<*>)?.filterIsInstance<TrendMonthDisplayModel>()
        val hourDetails = tabDataLists[0] as List<*>?
        val dayDetails = tabDataLists[1] as List<*>?
        val detailsMap = detailItems
        if (isHourTabSelected && listOf(hourComponent, hourDetails).allElementsNonNull()) {
            // selectedDay is passed as the height only when the component has more than one
            // height; with a single height the placeholders get null.
            val height =
                if (hourComponent!!.heights.size > 1) selectedDay else null
            // Each hour item is paired with the whole hour placeholder list, the city name (or "")
            // and a null fourth argument.
            detailsMap[0] = (hourComponent.hourDisplayModel as List<HourDisplayModel>).map { item ->
                HourItemDetailDisplayMapper.mapHourDetail(
                    HourPlaceHolder(
                        item,
                        hourDetails!! as List<WeatherPlaceholder?>,
                        height,
                        null,
                        cityName ?: ""
                    )
                )
            }.toMutableList()
            refreshTabs(skipLoader)
        } else if (isDayTabSelected && listOf(dayComponent, dayDetails).allElementsNonNull()) {
            val height = if (dayComponent!!.heights.size > 1) selectedDay else null
            // Day items are mapped the same way against the day placeholder list, with the same
            // single-height rule.
            detailsMap[1] = (dayComponent.dayDisplayModel as List<DayDisplayModel>).map { item ->
                DayItemDetailDisplayMapper.mapDayDetail(
                    DayPlaceHolder(
                        item,
                        dayDetails!! as List<WeatherPlaceholder?>,
                        height,
                        null,
                        cityName ?: ""
                    )
                )
            }.toMutableList()
            refreshTabs(skipLoader)
        } else if (isTrendTabSelected && trendComponent.isNotNull()) {
            // Each month contributes its weatherDetail; this tab needs no placeholder list or
            // height.
            detailsMap[2] = trendComponent?.map { it.weatherDetail }?.toMutableList()
            refreshTabs(skipLoader)
        }
        // Runs after whichever branch ran, and also when none matched.
        hideLoader()
    }

    /**
     * Leaves the URL unchanged while there is no POI. The hour tab appends ".html?v=por_hora" and
     * any other tab ".html"; e.g. url "base" on the day tab becomes "base.html".
     */
    fun updateShareUrl() {
        poiDisplay?.let {
            shareUrl = it.url + if (isHourTabSelected) ".html?v=por_hora" else ".html"
        }
    }

    /**
     * Copies the current tab's items so that only the one at the stored index (0 when unset) is
     * marked selected. A missing item list, or isTrendTab false, leaves the state untouched. The
     * published bar always carries false as its last value.
     */
    fun updateTabBar(isTrendTab: Boolean) {
        (tabItems[selectedTabIndex()] as List<*>?)?.mapIndexed { index, item ->
            AnimatedTabItemDisplayModel.DefaultAnimatedTabItem.copy(
                item as AnimatedTabItemDisplayModel.DefaultAnimatedTabItem, index == (selectedTabIndexes[selectedTabIndex()] ?: 0)
            )
        }?.let { updatedItems ->
            if (isTrendTab) {
                _uiState.update { currentState ->
                    currentState.copy(
                        dayHourTabBarInfo = WeatherTabBarModel(
                            ArrayList(updatedItems),
                            selectedTabIndex(),
                            false
                        )
                    )
                }
            }
        }
    }

    /**
     * Has two entry paths. Without a WeatherEntryBundleModel, both tab flags go false (trend tab)
     * and the location comes from the stored configuration. With one, the bundle is adopted and
     * decides the tab, height and reference time. Both paths then show the loader and look up
     * current conditions: by coordinates when a latitude is present, by POI id otherwise.
     */
    override fun applyArguments(bundle: Any?) {
        // The base class handles the arguments first.
        super.applyArguments(bundle)
        if (bundle == null || bundle !is WeatherEntryBundleModel) {
            tabSelection[0] = false
            tabSelection[1] = false
            updateTabs()
            // Destructures the stored configuration as POI id, latitude and longitude. The id is
            // cast to String?, and the coordinates are turned into strings for the bundle.
            val (weatherPoiId, lat, lon) = configurationUseCase.repository.getConfigurationTriple()
            // The stored location is only replaced when it has no POI id
            if (entryBundle?.poiId == null) {
                // Height and time stay null here, so this path sets no referenceTime and no
                // selectedDay.
                entryBundle = WeatherEntryBundleModel(
                    byOption = "historic",
                    poiId = weatherPoiId as String?,
                    latitude = lat?.toString(),
                    longitude = lon?.toString(),
                    height = null,
                    time = null
                )
            }
            // Coordinate results go to WeatherDetailResultHandler with 5 and id results with 6. A
            // missing longitude or POI id is sent as "".
            viewModelScope.launch {
                showLoaderDefault()
                val currentEntryBundle = entryBundle
                val latitude =
                    if (currentEntryBundle?.latitude != null) currentEntryBundle.latitude else null
                if (latitude != null) {
                    getLocationCurrentConditionsUseCase.fetchConditionByCityAndCountry(
                        latitude,
                        currentEntryBundle?.longitude ?: "",
                        createSubscriber(WeatherDetailResultHandler(this@WeatherDetailViewModel, 5)::invoke)
                    )
                } else {
                    getLocationCurrentConditionsUseCase.fetchConditionById(
                        currentEntryBundle?.poiId ?: "",
                        createSubscriber(WeatherDetailResultHandler(this@WeatherDetailViewModel, 6)::invoke)
                    )
                }
            }
        } else {
            entryBundle = bundle
            // Flags are filled only while unset, so a tab already picked survives a repeated call.
            // byOption "hours" gives hour and "days" gives day; anything else leaves both false,
            // which selects the trend tab.
            if (tabSelection[0] == null) {
                tabSelection[0] = bundle.byOption == "hours"
            }
            if (tabSelection[1] == null) {
                tabSelection[1] = bundle.byOption == "days"
            }
            // An already chosen day is kept over the bundle's height; "0", the links' no height, asks
            // for the place's own (as the day and hour lists read it).
            if (selectedDay == null) {
                selectedDay = bundle.height?.takeUnless { it == "0" }
            }
            // An absent time leaves any earlier referenceTime in place.
            bundle.time?.let { dateTimeString ->
                referenceTime = DateHelper.parseIsoDateTime(dateTimeString)
            }
            // Runs after the flags are set, so the option bar starts on the tab the bundle chose.
            updateTabs()
            // Same lookup as the no-bundle path, now reading the adopted bundle.
            viewModelScope.launch {
                showLoaderDefault()
                val currentEntryBundle = entryBundle
                val latitude =
                    if (currentEntryBundle?.latitude != null) currentEntryBundle.latitude else null
                if (latitude != null) {
                    getLocationCurrentConditionsUseCase.fetchConditionByCityAndCountry(
                        latitude,
                        currentEntryBundle?.longitude ?: "",
                        createSubscriber(WeatherDetailResultHandler(this@WeatherDetailViewModel, 5)::invoke)
                    )
                } else {
                    getLocationCurrentConditionsUseCase.fetchConditionById(
                        currentEntryBundle?.poiId ?: "",
                        createSubscriber(WeatherDetailResultHandler(this@WeatherDetailViewModel, 6)::invoke)
                    )
                }
            }
        }
    }

    /**
     * Does not read the result argument. The toolbar shows the POI name, or "" before a POI loads,
     * and gets a back icon only when toolbarEnabled is false.
     */
    override fun handleSponsorResult(result: Any?) {
        val poi = poiDisplay
        publishToolbarState(
            if (poi != null) ToolbarType.Custom(poi.name) else ToolbarType.Custom(""),
            if (!toolbarEnabled) ToolbarIconType.Back(
                WeatherDetailActionHandler(this, 0)
            ) else null
        )
    }

    /**
     * Starts the data loads for the selected tab: hours plus the hour structure, days plus the day
     * structure, or the trend alone. totalTabs counts the loads sharing the callback, so the
     * semaphore starts at -1 for hour or day and at 0 for trend.
     */
    override fun loadWarnings() {
        viewModelScope.launch {
            val totalTabs = if (isTrendTabSelected) 1 else 2
            val callback =
                WeatherDetailActionHandler(this@WeatherDetailViewModel, 1)::invoke
            // Starts at 1 - totalTabs permits: each load releases one as it finishes, so the last
            // one brings the count to the single free permit on which the callback refreshes.
            loadSemaphore = Semaphore(1 - totalTabs)
            if (isHourTabSelected) {
                launch { getHours(selectedDay, callback) }
                launch {
                    // Reads selectedDay once, when this coroutine runs, so the request choice and
                    // the error handler see the same value.
                    val day: String? = selectedDay
                    // Launched directly in viewModelScope, so it is not a child of the
                    // loadWarnings coroutine and is not cancelled with it.
                    viewModelScope.launch {
                        // Goes by POI id when a day is chosen or either coordinate is missing,
                        // otherwise by coordinates. Each path gives its own number to the result
                        // handler and the error handler.
                        if (day != null || !entryBundle?.latitude.isNotNull() || !entryBundle?.longitude.isNotNull()) {
                            getWeatherStructureUseCase.getHourStructure(
                                entryBundle?.poiId ?: "",
                                createSubscriber(
                                    WeatherStructureHandler(
                                        this@WeatherDetailViewModel,
                                        callback,
                                        3
                                    ), WeatherDetailErrorHandler(this@WeatherDetailViewModel, day, 3)
                                )
                            )
                        } else {
                            getWeatherStructureUseCase.getHourStructure(
                                entryBundle?.latitude ?: "",
                                entryBundle?.longitude ?: "",
                                createSubscriber(
                                    WeatherStructureHandler(
                                        this@WeatherDetailViewModel,
                                        callback,
                                        2
                                    ), WeatherDetailErrorHandler(this@WeatherDetailViewModel, day, 2)
                                )
                            )
                        }
                    }
                }
            } else if (isDayTabSelected) {
                launch { getDays(selectedDay, callback) }
                launch {
                    val day: String? = selectedDay
                    viewModelScope.launch {
                        // Same routing as the hour structure, using day-structure requests.
                        if (day != null || !entryBundle?.latitude.isNotNull() || !entryBundle?.longitude.isNotNull()) {
                            getWeatherStructureUseCase.getDayStructure(
                                entryBundle?.poiId ?: "",
                                createSubscriber(
                                    WeatherStructureHandler(
                                        this@WeatherDetailViewModel,
                                        callback,
                                        1
                                    ), WeatherDetailErrorHandler(this@WeatherDetailViewModel, day, 1)
                                )
                            )
                        } else {
                            getWeatherStructureUseCase.getDayStructure(
                                entryBundle?.latitude ?: "",
                                entryBundle?.longitude ?: "",
                                createSubscriber(
                                    WeatherStructureHandler(
                                        this@WeatherDetailViewModel,
                                        callback,
                                        0
                                    ), WeatherDetailErrorHandler(this@WeatherDetailViewModel, day, 0)
                                )
                            )
                        }
                    }
                }
            } else {
                // The trend tab has a single load, matching totalTabs 1.
                launch { getTrend(callback) }
            }
        }
    }

    /**
     * Climatology is always fetched by POI id ("" when it is unknown), never by coordinates. The
     * result goes to WeatherDetailTrendCallback with 4, and WeatherDetailResultHandler with 7 is
     * the second handler.
     */
    fun getTrend(callback: () -> Unit) {
        viewModelScope.launch {
            getClimatologyDataUseCase.subscribe(
                getClimatologyDataUseCase.historicRepository.getClimatology(
                    entryBundle?.poiId ?: ""
                ),
                createSubscriber(
                    WeatherDetailTrendCallback(this@WeatherDetailViewModel, callback, 4),
                    WeatherDetailResultHandler(this@WeatherDetailViewModel, 7)
                )
            )
        }
    }

    /**
     * Goes by place when a target date is given or a coordinate is missing, passing "" for a
     * missing id or date. Otherwise it goes by coordinates, and a value that does not parse as a
     * number is sent as 0.0. Example: latitude "40.4", longitude "x" and no target date send
     * (40.4, 0.0).
     */
    fun getDays(targetDate: String?, callback: () -> Unit) {
        viewModelScope.launch {
            if (targetDate != null || !entryBundle?.latitude.isNotNull() || !entryBundle?.longitude.isNotNull()) {
                getDaysUseCase.invokeByPlace(
                    entryBundle?.poiId ?: "",
                    targetDate ?: "",
                    createSubscriber(
                        WeatherDetailTrendCallback(this@WeatherDetailViewModel, callback, 1),
                        WeatherDetailResultHandler(this@WeatherDetailViewModel, 2)
                    )
                )
            } else {
                getDaysUseCase.invokeByCoordinates(
                    entryBundle?.latitude?.toDoubleOrNull() ?: 0.0,
                    entryBundle?.longitude?.toDoubleOrNull() ?: 0.0,
                    createSubscriber(
                        WeatherDetailTrendCallback(this@WeatherDetailViewModel, callback, 0),
                        WeatherDetailResultHandler(this@WeatherDetailViewModel, 1)
                    )
                )
            }
        }
    }

    /**
     * Same routing as getDays, using hour requests and their own handler numbers.
     */
    fun getHours(targetDate: String?, callback: () -> Unit) {
        viewModelScope.launch {
            if (targetDate != null || !entryBundle?.latitude.isNotNull() || !entryBundle?.longitude.isNotNull()) {
                getHoursUseCase.invokeByPlace(
                    entryBundle?.poiId ?: "",
                    targetDate ?: "",
                    createSubscriber(
                        WeatherDetailTrendCallback(this@WeatherDetailViewModel, callback, 3),
                        WeatherDetailResultHandler(this@WeatherDetailViewModel, 4)
                    )
                )
            } else {
                getHoursUseCase.invokeByCoordinates(
                    entryBundle?.latitude?.toDoubleOrNull() ?: 0.0,
                    entryBundle?.longitude?.toDoubleOrNull() ?: 0.0,
                    createSubscriber(
                        WeatherDetailTrendCallback(this@WeatherDetailViewModel, callback, 2),
                        WeatherDetailResultHandler(this@WeatherDetailViewModel, 3)
                    )
                )
            }
        }
    }

    /**
     * Redraws from the stored state: it marks the selected item in each tab's list, picks the
     * height set, and publishes the detail list and the tab bar. Any exception is recorded to
     * Crashlytics and goes no further than this method.
     */
    fun refreshTabs(skipLoader: Boolean) {
        try {
            // These casts are soft: a slot holding another type reads as null, and that tab is
            // skipped below.
            val hourData = componentData[0] as? HourDetailsComponentDisplayModel
            val dayData = componentData[1] as? DayDetailsComponentDisplayModel
            val trendData =
                (componentData[2] as? List<*>)?.filterIsInstance<TrendMonthDisplayModel>()
            (hourData?.hourDisplayModel as List<HourDisplayModel>?)?.forEachIndexed { index, item ->
                item.isSelected = index == (selectedTabIndexes[0] ?: 0)
            }
            (dayData?.dayDisplayModel as List<DayDisplayModel>?)?.forEachIndexed { index, item ->
                item.isSelected = index == (selectedTabIndexes[1] ?: 0)
            }
            trendData?.forEachIndexed { index, item ->
                item.isSelected = index == (selectedTabIndexes[2] ?: 0)
            }
            // Day heights are used when the hour data has a single height or is missing
            val heights: List<HeightDisplayModel>? =
                if (hourData != null && hourData.heights.size > 1 || dayData?.heights == null) {
                    (hourData?.heights ?: dayData?.heights) as List<HeightDisplayModel>?
                } else {
                    // Example: one hour height and three day heights picks the day heights; three
                    // hour heights picks the hour heights; no day heights picks whatever the hour
                    // data has.
                    dayData?.heights as List<HeightDisplayModel>?
                }
            // Each label carries the height in metres, e.g. heightValue 1500 gives "1500 m", and
            // keeps that height's selected flag.
            val tabItemModels = heights?.map {
                TabItemDisplayModel("${it.heightValue} m", it.isSelected)
            }
            val previousTabIndex = uiStateFlow.value.dayHourTabBarInfo?.index
            val selectedTabIndex = selectedTabIndex()
            // Compared with the index last published in the tab bar. That index is null before the
            // first publish, so the first call counts as a change.
            val tabChanged = previousTabIndex != selectedTabIndex
            try {
                // The detail list is replaced only on a tab change or when skipLoader is true. A
                // selection change within the same tab, with skipLoader false, updates only the
                // tab bar.
                if (tabChanged || skipLoader) {
                    // Height tabs are attached only when both lists exist; otherwise the detail
                    // model gets null heights.
                    val heightModel =
                        if (listOf(heights, tabItemModels).allElementsNonNull())
                            WeatherHeightDisplayModel(
                                tabItemModels!!,
                                ArrayList(heights!!)
                            ) else null
                    // Falls back to an empty list when the current tab has no details yet, and
                    // pairs the list with the stored index (0 when unset).
                    _uiState.update { currentState ->
                        currentState.copy(
                            weatherDetailData = Pair(
                                WeatherDetailHeightDisplayModel(
                                    detailItems[selectedTabIndex()] as List<WeatherDetailDisplayModel>?
                                        ?: ArrayList(),
                                    heightModel
                                ),
                                selectedTabIndexes[selectedTabIndex()] ?: 0
                            )
                        )
                    }
                }
                (tabItems[selectedTabIndex()] as List<*>?)?.let { items ->
                    val updatedTabItems = items.mapIndexed { index, item ->
                        (item as AnimatedTabItemDisplayModel).selected = index == (selectedTabIndexes[selectedTabIndex()] ?: 0)
                        // Items are flagged in place and reused, so the lists held in tabItems
                        // carry the new selection as well.
                        item
                    }
                    // Published for every call that gets this far, with tabChanged as the bar's
                    // last value.
                    _uiState.update { currentState ->
                        currentState.copy(
                            dayHourTabBarInfo = WeatherTabBarModel(
                                ArrayList(updatedTabItems),
                                selectedTabIndex(),
                                tabChanged
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                Firebase.crashlytics.recordException(exception)
            }
        } catch (exception: Exception) {
            Firebase.crashlytics.recordException(exception)
        }
    }

    companion object {
        /**
         * Hides the loader and posts an error for "city" with a retry route. Retrying restores
         * targetDate as selectedDay and reruns loadWarnings, so the same day is requested again.
         */
        fun showLoadError(
            viewModel: WeatherDetailViewModel,
            error: BaseError,
            targetDate: String?
        ) {
            viewModel.hideLoader()
            viewModel.postError(
                "city",
                error,
                true,
                nextRoute = {
                    viewModel.selectedDay = targetDate
                    viewModel.loadWarnings()
                }
            )
        }

        /**
         * Hides the loader and switches the screen flow to a forecast error whose action goes to
         * WeatherDetailActionHandler with 2.
         */
        fun showForecastError(viewModel: WeatherDetailViewModel) {
            viewModel.hideLoader()
            viewModel.screenFlow.value = ScreenFlowStatus.ErrorFlow.ErrorInfo(
                ActionInfoType.ForecastError(
                    "city",
                    WeatherDetailActionHandler(viewModel, 2)::invoke
                )
            )
        }

        /**
         * Stores the day component in slot 1 and picks a first day index only if none is stored
         * yet. It then rebuilds the day tab items and invokes the callback last, so the callback
         * sees the new state.
         */
        fun applyDayDetails(
            viewModel: WeatherDetailViewModel,
            dayHeightDomain: DayHeightDomain,
            callback: () -> Unit
        ) {
            val height =
                viewModel.heightDisplayMapper.toDisplayModels(dayHeightDomain.height.filterIsInstance<Altitude>())
            val day = viewModel.dayInfoDisplayMapper.toDisplayModel(Pair(dayHeightDomain.day.filterIsInstance<DayInfo>(), null))
            val detailsComponent = DayDetailsComponentDisplayModel(ArrayList(height), ArrayList(day))
            viewModel.componentData[1] = detailsComponent
            if (viewModel.selectedTabIndexes[1] == null) {
                // Index of the day matching the reference time, else the day before the first later one
                val times = day.map { it.time }
                val referenceTime = viewModel.referenceTime
                var closestIndex = 0
                // With days Mon, Tue, Wed: a reference on Tue gives 1; one before Mon stops at
                // index 0 and gives 0; one after Wed matches nothing and stays 0. A null
                // referenceTime also gives 0.
                if (referenceTime != null) {
                    for ((index, time) in times.withIndex()) {
                        if (DateHelper.isSameDay(time, referenceTime)) {
                            closestIndex = index
                            break
                        }
                        if (referenceTime.isBefore(time)) {
                            closestIndex = maxOf(index - 1, 0)
                            break
                        }
                    }
                }
                viewModel.selectedTabIndexes[1] = closestIndex
            }
            // Each item keeps its list index and date, and is selected when it matches the stored
            // index.
            viewModel.tabItems[1] =
                day.mapIndexed { index, dayModel ->
                    AnimatedTabItemDisplayModel.DefaultAnimatedTabItem(
                        index,
                        dayModel.date,
                        index == viewModel.selectedTabIndexes[1]
                    )
                }
            callback.invoke()
        }

        /**
         * Follows the same steps as applyDayDetails, for the hour component in slot 0.
         */
        fun applyHourDetails(
            viewModel: WeatherDetailViewModel,
            hourHeightDomain: HourHeightDomain,
            callback: () -> Unit
        ) {
            val heights =
                viewModel.heightDisplayMapper.toDisplayModels(hourHeightDomain.height.filterIsInstance<Altitude>())
            val hourList = viewModel.hourDisplayMapper.toDisplayModel(Pair(hourHeightDomain.hour.filterIsInstance<Hour>(), null))
            val component = HourDetailsComponentDisplayModel(ArrayList(heights), ArrayList(hourList))
            viewModel.componentData[0] = component
            if (viewModel.selectedTabIndexes[0] == null) {
                // Index of the hour matching the reference time, else the hour before the first later one
                val times = hourList.map { it.time }
                val referenceTime = viewModel.referenceTime
                var closestIndex = 0
                if (referenceTime != null) {
                    for ((index, time) in times.withIndex()) {
                        // Entries match when they fall in the same clock hour, so 11:40 selects an
                        // 11:00 entry. With entries 10:00, 11:00 and 12:00, a reference of 09:30
                        // stops at index 0 and gives 0, and 15:00 matches nothing and stays 0.
                        if (time.truncatedTo(ChronoUnit.HOURS) == referenceTime.truncatedTo(ChronoUnit.HOURS)) {
                            closestIndex = index
                            break
                        }
                        if (referenceTime.isBefore(time)) {
                            closestIndex = maxOf(index - 1, 0)
                            break
                        }
                    }
                }
                viewModel.selectedTabIndexes[0] = closestIndex
            }
            // Labels come from each entry's hour field.
            viewModel.tabItems[0] = hourList.mapIndexed { index, hourModel ->
                AnimatedTabItemDisplayModel.DefaultAnimatedTabItem(
                    index,
                    hourModel.hour,
                    index == viewModel.selectedTabIndexes[0]
                )
            }
            callback.invoke()
        }

        /**
         * Calls getWarningsAndData with cityName every time. Mapping the POI, setting the share
         * URL, flagging poiDataLoaded and drawing the toolbar happen only the first time.
         */
        fun onPoiLoaded(viewModel: WeatherDetailViewModel, poi: Poi) {
            viewModel.getWarningsAndData(viewModel.cityName)
            if (viewModel.poiDisplay == null) {
                viewModel.poiDisplay = viewModel.poiDisplayMapper.toDisplayModel(poi)
                viewModel.updateShareUrl()
                viewModel._uiState.update { currentState ->
                    currentState.copy(poiDataLoaded = true)
                }
                viewModel.handleSponsorResult(null)
            }
            // Rebuilds entryBundle with poiDisplay's code as poiId and copies every other field,
            // so later place-based loads use the resolved code. A null entryBundle stays null, and
            // a null code clears poiId.
            viewModel.entryBundle = viewModel.entryBundle?.let { bundle ->
                WeatherEntryBundleModel(
                    byOption = bundle.byOption,
                    poiId = viewModel.poiDisplay?.code,
                    latitude = bundle.latitude,
                    longitude = bundle.longitude,
                    height = bundle.height,
                    time = bundle.time
                )
            }
        }
    }
}
