/*
 * Loads the weather page for one place and turns the answer into display boxes that the fragments
 * observe. A load starts either by location id or by coordinates. A successful answer goes through
 * onWeatherSuccess and then successWeatherResponse. That step publishes the boxes and starts the
 * days, hours, forecast-video, ski, moon and warnings requests, while climatology loads separately
 * through loadClimatologyMonth. The request methods share mutable state: currentPoi,
 * currentConditions, locationId, the saved coordinates and the box list. The order matters,
 * because onWeatherSuccess must set currentPoi before loadHours runs, and getCoordinates depends
 * on the coordinates saved by a coordinate query. Navigation methods turn the current place and
 * coordinates into ScreenFlowStatus values pushed to screenFlow, while subclasses supply the box
 * configuration and the rendering of boxes and hours.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.model.customview.BitmapTypeShare
import es.zenritec.coretemp.presentation.model.customview.DialogInfoType
import es.zenritec.coretemp.presentation.view.customview.ShareWeatherLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import es.zenritec.airquality.presentation.composable.numberToString
import es.zenritec.core.domain.extensions.findRegionName
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.DayHeightDomain
import es.zenritec.core.domain.model.HourHeightDomain
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.domain.model.Warning
import es.zenritec.weatherapp.presentation.view.BoxClickHandler
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.EditorialContentDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.LegendTypeModel
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.interactor.GetSponsorUseCase
import es.zenritec.coretemp.domain.model.CtaHomeData
import es.zenritec.coretemp.domain.model.PlaceDisplayModel
import es.zenritec.coretemp.domain.model.TypePlaceDisplayModel
import es.zenritec.coretemp.presentation.analytics.AnalyticsCommon
import es.zenritec.coretemp.presentation.helpers.PermissionHelper
import es.zenritec.coretemp.presentation.helpers.SafeLiveData
import es.zenritec.coretemp.presentation.helpers.ShareHelper
import es.zenritec.coretemp.presentation.helpers.WrapHelper
import es.zenritec.coretemp.presentation.mapper.HeightDisplayMapper
import es.zenritec.coretemp.presentation.mapper.PoiDisplayMapper
import es.zenritec.coretemp.presentation.mapper.ShareWeatherDisplayMapper
import es.zenritec.coretemp.presentation.model.boxes.BoxConfiguration
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.model.feature.homepager.HomePagerDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.favorite.domain.interactor.AddBookmarkUseCase
import es.zenritec.favorite.domain.interactor.DeleteBookmarkUseCase
import es.zenritec.favorite.presentation.FavoriteViewModel
import es.zenritec.historic.domain.interactor.GetClimatologyDataUseCase
import es.zenritec.historic.presentation.mapper.ClimatologyDataDisplayMapper
import es.zenritec.layoutcurrentconditions.presentation.mapper.BoxDisplayMapper
import es.zenritec.layoutcurrentconditions.presentation.model.BoxDisplayConfig
import es.zenritec.moon.domain.GetMoonDataUseCase
import es.zenritec.moon.presentation.mapper.MoonInfoDisplayMapper
import es.zenritec.ski.domain.GetSkiStationsUseCase
import es.zenritec.ski.presentation.mapper.SkiWeatherPoiDisplayMapper
import es.zenritec.video.domain.GetVideoForecastDataUseCase
import es.zenritec.warnings.domain.GetWarningsByRegionUseCase
import es.zenritec.warnings.presentation.mapper.WarningDisplayMapper
import es.zenritec.core.domain.contract.GetDaysUseCaseContract
import es.zenritec.core.domain.contract.GetHoursUseCaseContract
import es.zenritec.weather.presentation.mapper.DayInfoDisplayMapper
import es.zenritec.weather.presentation.mapper.HourDisplayMapper
import es.zenritec.weather.presentation.model.DayComponentDisplayModel
import es.zenritec.weather.presentation.model.HourComponentDisplayModel
import es.zenritec.weather.presentation.model.HourDisplayModel
import es.zenritec.weatherapp.presentation.model.HomeOnDemandData
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Altitude
import es.zenritec.historic.domain.model.ClimatologyData
import es.zenritec.core.domain.model.DayInfo
import es.zenritec.core.domain.model.Hour
import es.zenritec.moon.domain.model.MoonData
import es.zenritec.coretemp.domain.model.SelectedFilter
import es.zenritec.coretemp.domain.model.WeatherPoi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Base ViewModel with the shared weather data loading and navigation logic.
 */
@Suppress("TooManyFunctions")
abstract class BaseWeatherViewModel(
    val billingProvider: BillingProvider,
    private val locationProvider: LocationProvider,
    configurationUseCase: ConfigurationUseCase,
    private val getLocationCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    val getSponsorUseCase: GetSponsorUseCase,
    permissionChecker: PermissionHelper,
    val shareHelper: ShareHelper,
    private val heightDisplayMapper: HeightDisplayMapper,
    private val poiDisplayMapper: PoiDisplayMapper,
    protected val shareWeatherDisplayMapper: ShareWeatherDisplayMapper,
    addBookmarkUseCase: AddBookmarkUseCase,
    deleteBookmarkUseCase: DeleteBookmarkUseCase,
    val getClimatologyDataUseCase: GetClimatologyDataUseCase,
    protected val climatologyDataDisplayMapper: ClimatologyDataDisplayMapper,
    val boxDisplayMapper: BoxDisplayMapper,
    val getMoonDataUseCase: GetMoonDataUseCase,
    protected val moonInfoDisplayMapper: MoonInfoDisplayMapper,
    val getSkiStationsUseCase: GetSkiStationsUseCase,
    val skiWeatherPoiDisplayMapper: SkiWeatherPoiDisplayMapper,
    val getVideoForecastDataUseCase: GetVideoForecastDataUseCase,
    val getWarningsByRegionUseCase: GetWarningsByRegionUseCase,
    protected val warningDisplayMapper: WarningDisplayMapper,
    val getDaysUseCase: GetDaysUseCaseContract,
    val getHoursUseCase: GetHoursUseCaseContract,
    private val dayInfoDisplayMapper: DayInfoDisplayMapper,
    private val hourDisplayMapper: HourDisplayMapper
) : FavoriteViewModel(configurationUseCase, addBookmarkUseCase, deleteBookmarkUseCase, permissionChecker) {

    /***************************
     * LiveData called in Fragments *
     ***************************/
    protected val homeContentData = SafeLiveData<Triple<List<BoxDisplayModel>, BoxConfiguration?, String?>>()
    // This is the same instance as homeContentData, not a read-only view, so observers get its
    // full SafeLiveData type.
    val homeContentExposed = homeContentData

    // Typed as Any because it holds either a WrapHelper success with an HourComponentDisplayModel
    // or a WrapHelper error carrying a retry. onFetchVideoForecastData reads it back and copies
    // the success case.
    val hourComponentData = MutableLiveData<Any>()
    val hourComponentLiveData: LiveData<Any> = hourComponentData

    // This holds either a success with a DayComponentDisplayModel built by successDays or an error
    // whose retry calls loadDays with only the code.
    val dayComponentData = MutableLiveData<Any>()
    val dayComponentLiveData: LiveData<Any> = dayComponentData

    // Holds the place label, or "-" when the answer had no place, together with whether the
    // location was typed.
    protected val poiNameData = MutableLiveData<Pair<String, Boolean>>()
    val poiNameLiveData: LiveData<Pair<String, Boolean>> = poiNameData

    // Set in successWeatherResponse with the raw conditions and place from the answer, either of
    // which may be null.
    private val currentData = MutableLiveData<Pair<CurrentConditions?, Poi?>>()
    val currentLiveData: LiveData<Pair<CurrentConditions?, Poi?>> = currentData

    // Receives the moon and climatology results. Each post replaces the previous value, whichever
    // box it belongs to.
    private val onDemandData = MutableLiveData<HomeOnDemandData>()
    val onDemandLiveData: LiveData<HomeOnDemandData> = onDemandData

    // Holds the mapped nearby stations, or null when the answer is not a list.
    private val skiStationsData = MutableLiveData<Any?>()
    val skiStationsLiveData: LiveData<Any?> = skiStationsData

    // Set by loadDataByLocation and then overwritten with the answer's place id in
    // successWeatherResponse. refreshData and the error box's retry both read it to reload.
    var locationId: String? = null

    // Replaced on every weather success. loadHours only requests data while it is set, and every
    // navigation route takes its code.
    var currentPoi: PoiDisplayModel? = null
    var currentConditions: CurrentConditions? = null
    var isLoadingData = false

    // A behaviour of "geo" makes getCoordinates prefer the device position. The value is also
    // handed to the box mapper.
    var homePager: HomePagerDisplayModel? = null

    // Cleared on every weather success, so a CTA never outlives the page it came with.
    var ctaHomeData: CtaHomeData? = null
    var warnings = listOf<Warning>()
    // While false, a home load asks getWarning to open the red-warning dialog.
    var isRedWarningDialogShown = false
    var hasSponsor: Boolean = false

    var favoriteLocations: List<PlaceDisplayModel>? = null
    // Holds the forecast video media id. Both null and "" mean there is no video, and both are
    // mapped to a null mediaId.
    private var selectedHour: String? = null

    // Stores the place id, latitude and longitude as strings from the last coordinate query.
    // getCoordinates parses the second and third values.
    private var coordinates: Triple<String, String, String>? = null

    // Holds the full, unfiltered box list. publishBoxes filters it on every publish, and
    // errorCurrentConditions replaces it with a single error box.
    var boxes = listOf<BoxDisplayModel>()

    var locationMode: String = "gps"

    // On-demand data per box key
    var onDemandBoxes: Map<String, HomeOnDemandData> = buildOnDemandMap()

    /**
     * A fresh on-demand entry for each box that loads its data when shown.
     */
    fun buildOnDemandMap(): Map<String, HomeOnDemandData> = buildMap {
        // Each of the seven keys gets a new, empty on-demand instance, so a rebuild drops any data
        // loaded before.
        put(HOUR_BOX_KEY_DATA, HomeOnDemandData.HourOnDemand())
        put(DAYS_BOX_KEY_DATA, HomeOnDemandData.DayOnDemand())
        put(MOON_BOX_KEY_DATA, HomeOnDemandData.MoonOnDemand())
        put(EDITORIAL_BOX_KEY, HomeOnDemandData.EditorialOnDemand())
        put(CLIMATOLOGY_BOX_KEY_DATA, HomeOnDemandData.HistoricOnDemand())
        put(WEATHER_SEGMENTS_BOX_KEY, HomeOnDemandData.WeatherSegmentsOnDemand())
        put(SKI_NEARBY_STATIONS_KEY_DATA, HomeOnDemandData.SkiNearbyStationsOnDemand())
    }

    fun resetOnDemandMap() {
        onDemandBoxes = buildOnDemandMap()
    }

    /**
     * A box of the list was selected: its link opens inside the app.
     */
    fun onBoxSelectedAction(uri: String) {
        navigateToUri(uri)
    }

    // Called before currentPoi is replaced, so isPoiChanged compares the new place with the one
    // shown before.
    abstract fun createBoxConfiguration(
        isLocationTyped: Boolean,
        isPoiChanged: Boolean
    ): BoxConfiguration

    // Called with an empty list before new boxes are stored and again after a load error.
    abstract fun renderBoxes(warningsId: ArrayList<String>)

    /**
     * Render hours data
     * @param list ArrayList<HourDisplayModel> list of hours data
     * @param boxConfiguration configuration map
     */
    abstract fun renderHours(
        list: ArrayList<Any>,
        boxConfiguration: BoxConfiguration?,
        callback: (() -> Unit)?
    )

    /**
     * Pull to refresh: the page loads again for the same place, by its id or else by the
     * coordinates of the last coordinate query.
     */
    fun refreshData() {
        // The id is read into a local so the null check holds even though locationId is a mutable
        // property.
        val id = locationId
        if (id != null) {
            // An empty screen name asks for the home layout and counts as home in isHomeScreen.
            loadDataByLocation(id, "", false)
        } else {
            // This path is reached only when no place id is known. Missing or unparsable saved
            // coordinates go to the use case as nulls.
            loadDataByCoordinates(coordinates?.second?.toDoubleOrNull(), coordinates?.third?.toDoubleOrNull(), isLocationTyped = false)
        }
    }

    fun loadDataByLocation(locationId: String, screenName: String, isLocationTyped: Boolean) {
        Timber.tag("HOME")
        Timber.d("HomeFragment getDataByLocation")
        this.locationId = locationId
        // Saved coordinates are kept only for the same place. For example, saved ("123", lat, lon)
        // followed by a load of "456" clears them, so getCoordinates cannot return the old place's
        // point.
        if (coordinates?.first != locationId) coordinates = null
        viewModelScope.launch {
            getDataByLocation(screenName, locationId, isLocationTyped)
        }
    }

    @JvmOverloads
    fun loadDays(code: String?, height: String = "") {
        viewModelScope.launch {
            getDays(code, height)
        }
    }

    fun loadMoonInfo() {
        viewModelScope.launch {
            getMoonInfo()
        }
    }

    fun loadSkiStations() {
        viewModelScope.launch {
            getSkiStations()
        }
    }

    @JvmOverloads
    fun loadHours(
        code: String? = null,
        boxConfiguration: BoxConfiguration? = null,
        isLocationTyped: Boolean = false,
        callback: (() -> Unit)? = null,
        height: String = ""
    ) {
        // Hours and the forecast video run in two separate coroutines, so either may finish first.
        // onFetchVideoForecastData and successHours both read selectedHour, which handles either
        // order.
        currentPoi?.let { poi ->
            viewModelScope.launch {
                getHours(code, poi, boxConfiguration, callback, height)
            }
            viewModelScope.launch {
                fetchVideoForecast(poi)
            }

            // For a typed location with no video id yet, this marks the hour as "", which still
            // maps to no media id.
            if (isLocationTyped && this.selectedHour == null) {
                this.selectedHour = ""
            }
        } ?: run {
            // Without a place, an error is published at once. Its retry calls loadHours with only
            // the code, so the configuration, callback and height passed here are not reused.
            hourComponentData.value = with(WrapHelper) { WrapHelper.error { loadHours(code) } }
            callback?.invoke()
        }
    }

    /**
     * The place's forecast video: its media id goes to the hours box, which then shows its video button.
     */
    fun onFetchVideoForecastData(data: Any?) {
        // Any non-String value, including the null sent on failure, clears selectedHour.
        selectedHour = data as? String
        // When hours are not yet published as a success, nothing is updated here. successHours
        // reads selectedHour later instead.
        val hours = (hourComponentData.value as? WrapDisplayModel<*>)?.displayModel as? HourComponentDisplayModel ?: return
        // Only the mediaId changes, and an empty id becomes null so the video button stays hidden.
        hourComponentData.value = WrapHelper.success(hours.copy(mediaId = if (selectedHour.isNullOrEmpty()) null else selectedHour))
    }

    /**
     * No forecast video for the place: the hours box keeps its video button hidden.
     */
    fun onFetchVideoForecastFailed(error: BaseError) {
        Timber.d("no forecast video: $error")
        onFetchVideoForecastData(null)
    }

    // ========== Shared helpers ==========

    /**
     * Handle days/hours error
     * @param code String location code used to retry
     * @param isDays Boolean indicating days or hours
     */
    fun onDaysHoursError(code: String?, isDays: Boolean) {
        // Both branches publish an error whose retry calls loadDays or loadHours with just the
        // code, so any chosen height is dropped.
        viewModelScope.launch {
            if (isDays) {
                dayComponentData.value = with(WrapHelper) { WrapHelper.error { loadDays(code) } }
            } else {
                hourComponentData.value = with(WrapHelper) { WrapHelper.error { loadHours(code) } }
            }
        }
    }

    /**
     * Maps the weather response into boxes and publishes them.
     * @param responseData Triple with the boxes, the current conditions and the poi
     * @param isLocationTyped Boolean flag indicating if the location was typed
     * @param isHome Boolean flag indicating if the data is shown in home
     */
    fun onWeatherSuccess(
        responseData: Triple<List<*>, CurrentConditions?, Poi?>,
        isLocationTyped: Boolean,
        isHome: Boolean
    ) {
        // The new place is mapped first but not stored yet, because createBoxConfiguration needs
        // the old currentPoi for its comparison.
        val poiModel = responseData.third?.let { poiDisplayMapper.toDisplayModel(it) }
        currentConditions = responseData.second

        // A changed place is detected with !=, so the equality of PoiDisplayModel decides what
        // counts as a change.
        val boxConfiguration = createBoxConfiguration(
            isLocationTyped,
            poiModel != currentPoi
        )

        currentPoi = poiModel
        poiNameData.value = Pair(poiModel?.getLocationLabel() ?: "-", isLocationTyped)

        // Analytics parameters are filled only when both the place and the conditions are present.
        // The flag passed is the inverse of isHome.
        if (currentPoi.isNotNull() && currentConditions.isNotNull()) {
            AnalyticsCommon.fillParams(
                currentPoi!!,
                currentConditions!!,
                !isHome
            )
        }

        if (ctaHomeData != null) {
            ctaHomeData = null
        }

        // Null entries of the answer's box list are dropped before mapping, and the last two
        // config fields are left null.
        val boxDisplayConfig = BoxDisplayConfig(
            responseData.first.filterNotNull(),
            boxConfiguration,
            homePager,
            null,
            null
        )
        // Copied into an ArrayList because successWeatherResponse and populateBoxes take that
        // type.
        val boxes = ArrayList(boxDisplayMapper.toDisplayModel(boxDisplayConfig))

        // The rest runs in a coroutine, after currentPoi and currentConditions are already set for
        // the days and hours requests it starts.
        viewModelScope.launch {
            successWeatherResponse(boxes, isHome, responseData, boxConfiguration)
        }
    }

    // By default the layout is home and the location counts as typed. refreshData overrides the
    // typed flag with false.
    fun loadDataByCoordinates(
        latitude: Double?,
        longitude: Double?,
        screenName: String = "home",
        isLocationTyped: Boolean = true
    ) {
        Timber.tag("HOME")
        Timber.d("HomeFragment getDataByCoordinates $latitude & $longitude")
        viewModelScope.launch {
            getDataByCoordinates(latitude, longitude, isLocationTyped, screenName)
        }
    }

    /**
     * Load climatology data
     */
    fun loadClimatologyMonth() {
        viewModelScope.launch {
            getClimatologyMonth()
        }
    }

    // ========== Coordinates and URLs ==========

    fun getCoordinates(code: String?): Pair<Double, Double>? {
        // With a "geo" pager and no code, the device position wins when it is known. Otherwise the
        // saved coordinates are used.
        val latitude: Double
        val longitude: Double

        when (homePager?.behaviour) {
            "geo" -> {
                if (locationProvider.getCurrentCoordinates().isNotNull() && code == null) {
                    return locationProvider.getCurrentCoordinates()
                }
            }
        }

        // No saved latitude, or an empty one, gives null, which sends callers to their place-code
        // path.
        return if (coordinates?.second.isNullOrEmpty()) {
            null
        } else {
            // An unparsable part becomes 0.0. For example, saved ("123", "40.4", "x") gives
            // Pair(40.4, 0.0).
            latitude = coordinates?.second?.toDoubleOrNull() ?: 0.0
            longitude = coordinates?.third?.toDoubleOrNull() ?: 0.0

            Pair(latitude, longitude)
        }
    }

    fun buildForecastUrl(url: String?): String {
        // Only "multi_2" adds the hourly query to the place's page link. Any other value, null
        // included, gets the plain ".html" suffix.
        val suffix = if (url == "multi_2") ".html?v=por_hora" else ".html"
        return currentPoi?.url + suffix
    }

    // ========== Navigation ==========

    fun navigateToUri(uri: String, isFeature: Boolean) {
        // The branches are checked in order. A ski link counts as a map link only when it also
        // contains "map", and anything not matched becomes a generic URI route.
        when {
            uri.contains("map") && uri.startsWith(TYPE_SKI) ->
                screenFlow.value = ScreenFlowStatus.SkiFlow.NavigateToSkiTrackMapUri(uri)

            uri.startsWith(TYPE_POLLUTION) -> {
                // Air quality opens with the place code and the coordinates as text, each null
                // when no coordinates are known.
                val coordinates = getCoordinates(null)
                screenFlow.value = ScreenFlowStatus.AirQualityFlow.NavigateToPoiDetail(
                    currentPoi?.code,
                    coordinates?.let { pair -> numberToString(pair.first) },
                    coordinates?.let { pair -> numberToString(pair.second) }
                )
            }

            else -> screenFlow.value = ScreenFlowStatus.OtherFlow.NavigateToUri(uri, isFeature)
        }
    }

    /**
     * A box's link was tapped: the tide box tells whether today's tides, the days box's button gives its days, a
     * CTA gives its box, a nearby place its place and a news item its article.
     */
    fun openLinkingInfo(info: Any?) {
        // A DayComponentDisplayModel is not read: it always opens the day list with a null code.
        // Values of any other type do nothing.
        when (info) {
            is Boolean -> navigateToTides(info)
            is DayComponentDisplayModel -> navigateToDayList(null)
            is BoxDisplayModel -> BoxClickHandler(this)(info)
            is PlaceDisplayModel -> navigateToPlace(info)
            is EditorialContentDisplayModel -> screenFlow.value = ScreenFlowStatus.OtherFlow.NavigateToWebView(info.link)
            is LegendTypeModel -> screenFlow.value = ScreenFlowStatus.LegendFlow.ShowLegendDialogFlow(info.name)
        }
    }

    fun navigateToDayDetail(date: String?, code: String?) {
        // The code is used both to pick the coordinates and as a route argument. With a code set,
        // the device position is skipped even in geo mode.
        val latLng = getCoordinates(code)
        screenFlow.value = ScreenFlowStatus.WeatherFlow.NavigateToDayWeatherDetail(
            currentPoi?.code,
            latLng?.let { pair -> numberToString(pair.first) },
            latLng?.let { pair -> numberToString(pair.second) },
            code,
            date
        )
    }

    fun navigateToHourDetail(date: String?, code: String?) {
        val coordinates = getCoordinates(code)
        screenFlow.value = ScreenFlowStatus.WeatherFlow.NavigateToHourWeatherDetail(
            currentPoi?.code,
            coordinates?.let { pair -> numberToString(pair.first) },
            coordinates?.let { pair -> numberToString(pair.second) },
            code,
            date
        )
    }

    fun navigateToHistoricDetail() {
        val coordinates = getCoordinates(null)
        // The historic screen gets the current time with its offset fixed, so it no longer follows
        // zone rules.
        screenFlow.value = ScreenFlowStatus.WeatherFlow.NavigateToHistoricWeatherDetail(
            currentPoi?.code,
            coordinates?.let { pair -> numberToString(pair.first) },
            coordinates?.let { pair -> numberToString(pair.second) },
            ZonedDateTime.now().withFixedOffsetZone()
        )
    }

    fun navigateToPlace(placeDisplayModel: PlaceDisplayModel) {
        // Only stations navigate, through a "poi/{id}" deep link. All other place types are
        // ignored.
        when (placeDisplayModel.type) {
            TypePlaceDisplayModel.Stations -> {
                val deeplink = "poi/${placeDisplayModel.id}"
                screenFlow.value = ScreenFlowStatus.OtherFlow.NavigateToUri(deeplink, true)
            }
            else -> Unit
        }
    }

    fun navigateToTides(isToday: Boolean) {
        // Built from currentPoi's code, which is read without a null check.
        val baseUrl = "tides/poi/${currentPoi?.code}"
        val deeplink = when {
            // False means tomorrow. The link gets "/date/" plus the next day's date in yyyy-MM-dd
            // form, taken in the device's zone.
            !isToday -> {
                val date = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    .format(
                        ZonedDateTime.now()
                            .plusDays(1)
                            .toLocalDateTime()
                    )
                "$baseUrl/date/$date"
            }
            else -> baseUrl
        }
        navigateToUri(deeplink, true)
    }

    fun navigateToDayList(code: String?) {
        val coordinates = getCoordinates(code)
        screenFlow.value = ScreenFlowStatus.WeatherFlow.NavigateToDayListDetail(
            currentPoi?.code,
            coordinates?.let { pair -> numberToString(pair.first) },
            coordinates?.let { pair -> numberToString(pair.second) },
            code
        )
    }

    fun navigateToHourList(code: String?) {
        val coordinates = getCoordinates(code)
        screenFlow.value = ScreenFlowStatus.WeatherFlow.NavigateToHourListDetail(
            currentPoi?.code,
            coordinates?.let { pair -> numberToString(pair.first) },
            coordinates?.let { pair -> numberToString(pair.second) },
            code
        )
    }

    /**
     * Call map navigation
     */
    fun navigateToMap() {
        // Returns silently when there is no current place or when the place has no location.
        val poi = currentPoi ?: return
        val geoLocation = poi.location ?: return
        screenFlow.setValue(
            ScreenFlowStatus.CommonFlow.NavigateToNavigationMap(
                geoLocation.latitude,
                geoLocation.longitude,
                poi.name
            )
        )
    }

    /**
     * Call meteogram navigation
     */
    /**
     * Shares the place's weather as an image: its current conditions drawn on the share layout and
     * saved through ShareHelper. When no image could be made, the share error dialog is shown.
     */
    fun shareWeather(poi: PoiDisplayModel) {
        // Returns without sharing until current conditions are loaded. The conditions always come
        // from the current page, while the place comes from the argument.
        val conditions = currentConditions ?: return
        val context = shareHelper.context
        // The display-model place is mapped back to its domain form because the share mapper takes
        // a domain Poi.
        val model = shareWeatherDisplayMapper.toDisplayModel(Pair(conditions, poiDisplayMapper.toDomainModel(poi)))
        ShareWeatherLayout(context, R.layout.share_weather_box_layout).shareContent(
            model,
            context.getString(R.string.weather_in),
            shareHelper.flavorProvider.getFlavor().flavorInfo.logo,
            200
        ) { bitmap ->
            val uri = bitmap?.let { shareHelper.saveBitmap(it) }
            // A null bitmap and a failed save both lead to the share error dialog. Only a saved
            // uri gets shared.
            screenFlow.value = if (uri != null) {
                ScreenFlowStatus.CommonFlow.ShareBitmap(BitmapTypeShare.Weather(uri, poi))
            } else {
                ScreenFlowStatus.ErrorFlow.DialogErrorInfo(DialogInfoType.ShareError)
            }
        }
    }

    fun navigateToMeteogram(code: String?) {
        // This route also carries the place name, or "" when there is no place.
        val coordinates = getCoordinates(code)
        screenFlow.value = ScreenFlowStatus.WeatherFlow.NavigateToMeteogram(
            currentPoi?.code,
            coordinates?.let { pair -> numberToString(pair.first) },
            coordinates?.let { pair -> numberToString(pair.second) },
            currentPoi?.name.orEmpty(),
            code
        )
    }

    // ========== Private: data fetching ==========

    /**
     * Get data by areacode
     * @param screenFlow String
     * @param areaCode String
     * @param isLocationTyped Boolean
     */
    private suspend fun getDataByLocation(
        screenFlow: String,
        areaCode: String,
        isLocationTyped: Boolean
    ) {
        // The layout of the page is asked by its screen name, home when none is given.
        getLocationCurrentConditionsUseCase.fetchConditionWithUnits(
            screenFlow.ifEmpty { "home" },
            areaCode,
            false,
            createSubscriber(
                onNext = { data ->
                    asWeatherResponse(data)?.let { onWeatherSuccess(it, isLocationTyped, isHomeScreen(screenFlow)) }
                },
                onError = {
                    errorCurrentConditions()
                }
            )
        )
    }

    /**
     * Get data by coordinates
     * @param latitude Double
     * @param longitude Double
     * @param isLocationTyped Boolean
     */
    private suspend fun getDataByCoordinates(
        latitude: Double?,
        longitude: Double?,
        isLocationTyped: Boolean,
        screenName: String
    ) {
        // The coordinate path asks for the layout of the given screen, falling back to home when
        // the name is empty.
        getLocationCurrentConditionsUseCase.fetchConditionForLocation(
            screenName.ifEmpty { "home" },
            latitude,
            longitude,
            false,
            createSubscriber(
                onNext = { response ->
                    val data = asWeatherResponse(response) ?: return@createSubscriber

                    // Save coordinates
                    this.coordinates = data.third?.let { poi ->
                        Triple(poi.id, poi.geoLocation?.latitude ?: latitude.toString(), poi.geoLocation?.longitude ?: longitude.toString())
                    }
                    onWeatherSuccess(data, isLocationTyped, isHomeScreen(screenName))
                },
                onError = {
                    errorCurrentConditions()
                }
            )
        )
    }

    // An empty name counts as home, matching the "home" fallback used when requesting the layout.
    private fun isHomeScreen(screenName: String) = screenName.isEmpty() || screenName == "home"

    /**
     * The layout answer: the boxes, the current conditions and the place.
     */
    @Suppress("UNCHECKED_CAST")
    private fun asWeatherResponse(data: Any?): Triple<List<*>, CurrentConditions?, Poi?>? =
        (data as? Triple<*, *, *>)?.let { Triple(it.first as? List<*> ?: emptyList<Any>(), it.second as? CurrentConditions, it.third as? Poi) }

    /**
     * Load the days forecast, at the place's [height] when one is chosen (by the place, as the days list does)
     */
    suspend fun getDays(areaCode: String?, height: String = "") {
        // Coordinates are used only when no height is chosen. A height, or a missing point, makes
        // the request go by place.
        val coordinates = getCoordinates(areaCode)
        val subscriber = createSubscriber(
            onNext = { domain -> (domain as? DayHeightDomain)?.let { successDays(it) } },
            onError = { onDaysHoursError(areaCode, true) }
        )
        // Example: with saved coordinates and height "", the request goes by coordinates. With a
        // height set, it goes by place code, even when coordinates are known.
        if (coordinates != null && height.isEmpty()) {
            getDaysUseCase.invokeByCoordinates(coordinates.first, coordinates.second, subscriber)
        } else {
            // With no code and no current place, the method returns without a request, so neither
            // data nor an error is published.
            getDaysUseCase.invokeByPlace(areaCode ?: currentPoi?.code ?: return, height, subscriber)
        }
    }

    private suspend fun getHours(
        code: String?,
        poi: PoiDisplayModel,
        boxConfiguration: BoxConfiguration? = null,
        callback: (() -> Unit)? = null,
        height: String = ""
    ) {
        // This uses the same rule as getDays, but the fallback code comes from the place that
        // loadHours checked, so a request is always made.
        val coordinates = getCoordinates(code)
        val subscriber = createSubscriber(
            onNext = { domain -> (domain as? HourHeightDomain)?.let { successHours(it, boxConfiguration, callback) } },
            onError = { onDaysHoursError(code, false) }
        )
        if (coordinates != null && height.isEmpty()) {
            getHoursUseCase.invokeByCoordinates(coordinates.first, coordinates.second, subscriber)
        } else {
            getHoursUseCase.invokeByPlace(code ?: poi.code, height, subscriber)
        }
    }

    // Entries of other types are dropped from the days and heights before mapping.
    private fun successDays(domain: DayHeightDomain) {
        // At most the first five days are shown.
        val days = domain.day.filterIsInstance<DayInfo>().take(5)
        dayComponentData.value = WrapHelper.success(
            DayComponentDisplayModel(
                ArrayList(heightDisplayMapper.toDisplayModels(domain.height.filterIsInstance<Altitude>())),
                DayInfoDisplayMapper.mapDaysInfo(Pair(days, null))
            )
        )
    }

    private fun successHours(
        domain: HourHeightDomain,
        boxConfiguration: BoxConfiguration?,
        callback: (() -> Unit)?
    ) {
        // At most the first five hours are shown.
        val hours = domain.hour.filterIsInstance<Hour>().take(5)
        // The five hours are mapped once, and the result feeds both the published model and
        // renderHours.
        val hourInfo = HourDisplayMapper.mapHoursDay(Pair(hours, null))

        // Carries the video media id when the video arrived first, and null otherwise.
        hourComponentData.value = WrapHelper.success(
            HourComponentDisplayModel(
                heightDisplayMapper.toDisplayModels(domain.height.filterIsInstance<Altitude>()),
                hourInfo,
                if (selectedHour.isNullOrEmpty()) null else selectedHour
            )
        )
        // Rendering runs after the hours are published, and the optional callback is passed
        // through.
        renderHours(
            ArrayList<Any>(hourInfo),
            boxConfiguration,
            callback
        )
    }

    /**
     * Generate list of boxes
     * @param boxes ArrayList<BoxDisplayModel>
     */
    protected suspend fun successWeatherResponse(
        boxes: ArrayList<BoxDisplayModel>,
        isHome: Boolean,
        responseData: Triple<List<*>, CurrentConditions?, Poi?>,
        boxConfiguration: BoxConfiguration
    ) {
        // The third argument is isHome, even though populateBoxes names it isLocationTyped. It
        // reaches publishBoxes as its isHome flag.
        populateBoxes(boxes, boxConfiguration, isHome)
        // The answer's place id replaces the requested one, so later refreshes and retries use it.
        this@BaseWeatherViewModel.locationId = responseData.third?.id
        currentData.value = Pair(responseData.second, responseData.third)
        // Days and hours are requested only after the boxes are published, using the answer's
        // place id.
        loadDays(responseData.third?.id)
        loadHours(responseData.third?.id, boxConfiguration)

        // The nearby ski stations and the moon data are loaded only on the home screen.
        if (isHome) {
            loadSkiStations()
            loadMoonInfo()
        }
        // The place's warnings: the red-warning dialog opens on home, once
        responseData.third?.regionList?.findRegionName()?.let { getWarning(it, isHome && !isRedWarningDialogShown) }
    }

    protected fun errorCurrentConditions() {
        // The error box's retry reloads the home layout by locationId as a typed location. It does
        // nothing when no id is known.
        this@BaseWeatherViewModel.boxes = listOf(BoxDisplayModel.Error {
            locationId?.let { loadDataByLocation(it, "home", true) }
        })
        // The error path renders and hides the loader but does not republish homeContentData.
        renderBoxes(ArrayList())
        screenFlow.setValue(ScreenFlowStatus.CommonFlow.HideLoader)
    }

    /**
     * Get Ski stations near the point
     */
    private suspend fun getSkiStations() {
        // No request is made without coordinates. The point goes into a "nearby" filter as text.
        val coordinates = getCoordinates(null) ?: return
        getSkiStationsUseCase.getSkiStations(
            currentPage = null,
            selectedFilter = SelectedFilter(
                "nearby",
                mapOf("lat" to numberToString(coordinates.first), "lon" to numberToString(coordinates.second)),
                emptyList<Any>(),
                emptyList<Any>()
            ),
            sortType = null,
            numResult = "",
            subscriber = createSubscriber(
                onNext = { skiStations ->
                    skiStationsData.value = (skiStations as? List<*>)?.filterIsInstance<WeatherPoi>()
                        ?.let { skiWeatherPoiDisplayMapper.toDisplayModels(it) }
                    publishBoxes(null, true)
                }
            )
        )
    }

    // An empty code is sent when there is no place.
    private suspend fun getMoonInfo() {
        getMoonDataUseCase.getMoonData(
            currentPoi?.code.orEmpty(),
            createSubscriber(
                onNext = { moonData ->
                    currentConditions?.let {
                        // The moon result is published only once current conditions exist.
                        // Non-MoonData entries are dropped.
                        val box = (moonData as? List<*>)?.filterIsInstance<MoonData>()?.map { moonInfoDisplayMapper.toDisplayModel(it) }
                        onDemandData.setValue(HomeOnDemandData.MoonOnDemand(infoData = WrapHelper.success(box)))
                        // The boxes are republished with a null configuration and the home flag
                        // set.
                        publishBoxes(null, true)
                    }
                }
            )
        )
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun getClimatologyMonth() {
        // No request is made without a place code. Only the first ClimatologyData entry of the
        // answer is shown.
        val code = currentPoi?.code ?: return
        getClimatologyDataUseCase.subscribe(
            getClimatologyDataUseCase.historicRepository.getClimatology(code) as Flow<DataResponse<Any?>>,
            createSubscriber(
                onNext = { climatologyData ->
                    val climatologyBox = (climatologyData as? List<*>)?.filterIsInstance<ClimatologyData>()
                        ?.firstOrNull()?.let { climatologyDataDisplayMapper.toDisplayModel(it) }

                    onDemandData.setValue(HomeOnDemandData.HistoricOnDemand(infoData = WrapHelper.success(climatologyBox)))
                    publishBoxes(null, true)
                }
            )
        )
    }

    // ========== Private: shared box processing ==========

    protected fun populateBoxes(
        boxes: ArrayList<BoxDisplayModel>,
        boxConfiguration: BoxConfiguration,
        isLocationTyped: Boolean
    ) {
        // Rendering is cleared before the new list is stored and published.
        renderBoxes(ArrayList())

        // A copy is stored, so later changes to the caller's ArrayList do not reach it.
        this@BaseWeatherViewModel.boxes = boxes.toList()

        publishBoxes(boxConfiguration, isLocationTyped)
    }

    fun publishBoxes(
        boxConfiguration: BoxConfiguration?,
        isHome: Boolean
    ) {
        // Example: variant 1 on home with six boxes for a non-subscriber keeps boxes one to three
        // as they are, ads included, and drops any ads among boxes four to six.
        val allBoxes = this@BaseWeatherViewModel.boxes
        // Keep the first boxes as they are and drop ads from the rest for non-subscribers
        val filteredBoxes = if (getBoxVariant() != 0 && isHome && allBoxes.size > 3 && !billingProvider.isSubscribed()) {
            allBoxes.subList(0, 3).toMutableList().apply {
                addAll(allBoxes.subList(3, allBoxes.size).filterNot { it is BoxDisplayModel.Ad })
            }
        } else {
            allBoxes
        }

        // Every publish carries the current locationId and hides the loader. This includes
        // republishes from the on-demand loads.
        val value = Triple(filteredBoxes, boxConfiguration, locationId)
        homeContentData.setValue(value)
        screenFlow.setValue(ScreenFlowStatus.CommonFlow.HideLoader)
    }

    // Returns 0 by default, which turns ad filtering off. Subclasses override it to turn filtering
    // on.
    open fun getBoxVariant(): Int = 0

    companion object {
        /**
         * navigateToUri tests links against TYPE_SKI and TYPE_POLLUTION as prefixes. The keys
         * index onDemandBoxes.
         */
        const val TYPE_SKI = "ski"
        const val TYPE_POLLUTION = "pollution"
        private const val HOUR_BOX_KEY_DATA = "HOUR_BOX_KEY"
        private const val DAYS_BOX_KEY_DATA = "DAYS_BOX_KEY"
        private const val MOON_BOX_KEY_DATA = "MOON_BOX_KEY"
        private const val EDITORIAL_BOX_KEY = "EDITORIAL_BOX_KEY"
        private const val CLIMATOLOGY_BOX_KEY_DATA = "CLIMATOLOGY_BOX_KEY"
        const val WEATHER_SEGMENTS_BOX_KEY = "WEATHER_SEGMENTS_BOX_KEY"
        const val SKI_NEARBY_STATIONS_KEY_DATA = "SKI_NEARBY_STATIONS_KEY"
    }
}
