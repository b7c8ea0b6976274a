/*
 * Drives the details screen of one point of interest on top of BaseWeatherViewModel.
 * applyArguments takes a Triple of location id, latitude and longitude and loads by coordinates
 * when a latitude is present, or by location id otherwise. createBoxConfiguration gives the box
 * list a configuration whose callbacks load hours, days, moon, climatology and ski data only when
 * each box is viewed, or navigate; favourite, legend, place and video clicks go to a
 * PoiDetailsHandler. The base class's on-demand results are narrowed into separate moon, ski and
 * climatology LiveData for the list, and currentPoi's type picks the analytics screen pair.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.map
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.presentation.helpers.WrapHelper
import es.zenritec.weatherapp.presentation.model.HomeOnDemandData

import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.interactor.GetSponsorUseCase
import es.zenritec.coretemp.presentation.helpers.PermissionHelper
import es.zenritec.coretemp.presentation.helpers.ShareHelper
import es.zenritec.coretemp.presentation.mapper.HeightDisplayMapper
import es.zenritec.coretemp.presentation.mapper.PoiDisplayMapper
import es.zenritec.coretemp.presentation.mapper.ShareWeatherDisplayMapper
import es.zenritec.coretemp.presentation.model.boxes.BoxConfiguration
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.favorite.domain.interactor.AddBookmarkUseCase
import es.zenritec.favorite.domain.interactor.DeleteBookmarkUseCase
import es.zenritec.historic.domain.interactor.GetClimatologyDataUseCase
import es.zenritec.historic.presentation.mapper.ClimatologyDataDisplayMapper
import es.zenritec.layoutcurrentconditions.presentation.mapper.BoxDisplayMapper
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

import javax.inject.Inject

/**
 * Every dependency is passed unchanged to BaseWeatherViewModel, and only poiDisplayMapper is also
 * kept as a field here.
 */
@HiltViewModel
class PoiDetailsViewModel @Inject constructor(
    billingProvider: BillingProvider,
    locationProvider: LocationProvider,
    configurationUseCase: ConfigurationUseCase,
    getLocationCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    getSponsorUseCase: GetSponsorUseCase,
    permissionChecker: PermissionHelper,
    shareHelper: ShareHelper,
    heightDisplayMapper: HeightDisplayMapper,
    poiDisplayMapper: PoiDisplayMapper,
    shareWeatherDisplayMapper: ShareWeatherDisplayMapper,
    addBookmarkUseCase: AddBookmarkUseCase,
    deleteBookmarkUseCase: DeleteBookmarkUseCase,
    getClimatologyDataUseCase: GetClimatologyDataUseCase,
    climatologyDataDisplayMapper: ClimatologyDataDisplayMapper,
    boxDisplayMapper: BoxDisplayMapper,
    getMoonDataUseCase: GetMoonDataUseCase,
    moonInfoDisplayMapper: MoonInfoDisplayMapper,
    getSkiStationsUseCase: GetSkiStationsUseCase,
    skiWeatherPoiDisplayMapper: SkiWeatherPoiDisplayMapper,
    getVideoForecastDataUseCase: GetVideoForecastDataUseCase,
    getWarningsByRegionUseCase: GetWarningsByRegionUseCase,
    warningDisplayMapper: WarningDisplayMapper,
    getDaysUseCase: GetDaysUseCaseContract,
    getHoursUseCase: GetHoursUseCaseContract,
    dayInfoDisplayMapper: DayInfoDisplayMapper,
    hourDisplayMapper: HourDisplayMapper,
) : BaseWeatherViewModel(
    billingProvider = billingProvider,
    locationProvider = locationProvider,
    configurationUseCase = configurationUseCase,
    getLocationCurrentConditionsUseCase = getLocationCurrentConditionsUseCase,
    getSponsorUseCase = getSponsorUseCase,
    permissionChecker = permissionChecker,
    shareHelper = shareHelper,
    heightDisplayMapper = heightDisplayMapper,
    poiDisplayMapper = poiDisplayMapper,
    shareWeatherDisplayMapper = shareWeatherDisplayMapper,
    addBookmarkUseCase = addBookmarkUseCase,
    deleteBookmarkUseCase = deleteBookmarkUseCase,
    getClimatologyDataUseCase = getClimatologyDataUseCase,
    climatologyDataDisplayMapper = climatologyDataDisplayMapper,
    boxDisplayMapper = boxDisplayMapper,
    getMoonDataUseCase = getMoonDataUseCase,
    moonInfoDisplayMapper = moonInfoDisplayMapper,
    getSkiStationsUseCase = getSkiStationsUseCase,
    skiWeatherPoiDisplayMapper = skiWeatherPoiDisplayMapper,
    getVideoForecastDataUseCase = getVideoForecastDataUseCase,
    getWarningsByRegionUseCase = getWarningsByRegionUseCase,
    warningDisplayMapper = warningDisplayMapper,
    getDaysUseCase = getDaysUseCase,
    getHoursUseCase = getHoursUseCase,
    dayInfoDisplayMapper = dayInfoDisplayMapper,
    hourDisplayMapper = hourDisplayMapper
) {
    // Ignores the hours and the configuration. It only runs action when one is given, and the
    // result is Unit whether action is null or not.
    override fun renderHours(hours: ArrayList<Any>, configuration: BoxConfiguration?, action: (() -> Unit)?) = action?.invoke() ?: Unit

    // Constructor parameters without val are not properties, so this line keeps the mapper as a
    // private member of this class.
    private val poiDisplayMapper = poiDisplayMapper

    // Maps currentPoi's type to a pair of screen name and section. A null poi, a null type or any
    // unlisted type falls to the same pair as "city", so neither element is ever null. For
    // example, type "ski" gives ("ski_detail", "activities").
    val analyticsScreen: Pair<String?, String?> get() = when (currentPoi?.type) {
        "beach" -> Pair("beach_detail", "forecast")
        "spot" -> Pair("waterSports_details", "activities")
        "ski" -> Pair("ski_detail", "activities")
        "city" -> Pair("city", "forecast")
        else -> Pair("city", "forecast")
    }
    // The subscription state is read from billingProvider on every call. The callbacks read
    // locationId and currentPoi when a box fires, not when the configuration is built, so they
    // follow the location loaded at that time.
    override fun createBoxConfiguration(
        isGoldenHourFeatureEnabled: Boolean,
        isMoonPhaseFeatureEnabled: Boolean
    ): BoxConfiguration {
        // When a configuration is already published, copying it keeps its callbacks and changes
        // only the two feature flags and the introduction-layer flag. A new configuration with
        // every callback wired is built only while homeContentData has no value.
        val currentConfig = homeContentData.value?.second
        // In the new configuration, the height selectors pass height.toString() to loadHours and
        // loadDays. The hour and day buttons destructure a pair: a first element of true opens the
        // list for the code, and false or null opens the meteogram. onVideoButtonAction does
        // nothing for a null media id.
        return currentConfig?.copy(
            locationEnabled = isGoldenHourFeatureEnabled,
            hasToScroll = isMoonPhaseFeatureEnabled,
            isUserSubscribed = billingProvider.isSubscribed()
        ) ?: BoxConfiguration(
            // The callbacks go to the configuration slots that the box list reads.
            locationEnabled = isGoldenHourFeatureEnabled,
            hasToScroll = isMoonPhaseFeatureEnabled,
            isUserSubscribed = billingProvider.isSubscribed(),
            onForecastMapAction = { _, _, _ -> navigateToUri("maps") },
            onLinkingInfoReceived = ::openLinkingInfo,
            onOpenMoreHistoricClick = { navigateToHistoricDetail() },
            onVideoButtonAction = { mediaId -> mediaId?.let { handler.highlightMeteoClick(it) } },
            onFavoriteClick = { handler.onFavoriteClicked(currentPoi?.isFavorite == true) },
            onLegendAction = handler::showLegendDialog,
            onPlaceContentAction = handler::onNavigateToPlace,
            onHoursViewed = { loadHours(locationId) },
            onDaysViewed = { loadDays(locationId) },
            onHoursHeightSelected = { height -> loadHours(locationId, height = height.toString()) },
            onDaysHeightSelected = { height -> loadDays(locationId, height.toString()) },
            onMoonViewed = { loadMoonInfo() },
            onHistoricViewed = { loadClimatologyMonth() },
            onSkiNearbyStationViewed = { loadSkiStations() },
            onHourButtonsAction = { (isList, code) -> if (isList == true) navigateToHourList(code as String?) else navigateToMeteogram(code as String?) },
            onDaysButtonsAction = { (isList, code) -> if (isList == true) navigateToDayList(code as String?) else navigateToMeteogram(code as String?) },
            onOpenMeteogramClick = { navigateToMeteogram(null) },
            onOpenMoreStationsClick = { navigateToUri("ski", true) },
            onDayItemSelected = { day -> navigateToDayDetail(day, null) },
            onHourItemSelected = { hour -> navigateToHourDetail(hour, null) },
        )
    }

    // Click events of the boxes (favourite, legend, place, video).
    private val handler = PoiDetailsHandler(this)

    // The on-demand boxes, as the list takes them: moon, nearby ski stations and climatology.
    val moonLiveData = onDemandLiveData.map { (it as? HomeOnDemandData.MoonOnDemand)?.infoData }
    // Unlike the moon and climatology streams, this one does not filter by type. Every value of
    // skiStationsLiveData is wrapped with WrapHelper.success.
    val skiLiveData = skiStationsLiveData.map { WrapHelper.success(it) }
    // Emits null whenever the on-demand value is not a HistoricOnDemand. For example, after a moon
    // result arrives this stream becomes null while moonLiveData carries the data, since both read
    // the same source.
    val climatologyLiveData = onDemandLiveData.map { (it as? HomeOnDemandData.HistoricOnDemand)?.infoData }

    // The arguments of the last load: location id, latitude and longitude.
    var args: Triple<String?, String?, String?>? = null

    // Also serves as the toolbar's back-icon action set in handleSponsorResult.
    fun onBackPressed() {
        screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack
    }

    // The favourite state was changed: the current poi keeps the new state.
    fun onFavoriteUpdated(model: PoiDisplayModel) {
        // The stored flag is the inverse of model.isFavorite, so the caller passes the model as it
        // was before the toggle. A model with isFavorite false leaves currentPoi marked as a
        // favourite.
        currentPoi = model.copy(isFavorite = !model.isFavorite)
    }

    // The POI details screen does not act on received warning ids.
    override fun renderBoxes(warningsId: ArrayList<String>) {
    }

    // The base class handles data first. Here only a Triple is acted on, and null or any other
    // value shows no loader and starts no load.
    override fun applyArguments(data: Any?) {
        super.applyArguments(data)
        val coordinates = data as? Triple<String?, String?, String?>
        if (coordinates != null) {
            showLoaderDefault()
            // The triple is stored as received, before any of its values are parsed.
            this@PoiDetailsViewModel.args = coordinates
            val receivedLatitude = coordinates.second
            // A non-empty latitude selects the coordinate path even when a location id is also
            // present. A latitude or longitude that does not parse, or a null longitude, becomes
            // 0.0; for example ("id", "40.4", null) loads at 40.4, 0.0.
            if (coordinates != null && !receivedLatitude.isNullOrEmpty()) {
                val latitude = receivedLatitude.toDoubleOrNull() ?: 0.0
                val receivedLongitude = coordinates.third ?: "0.0"
                val longitude = receivedLongitude.toDoubleOrNull() ?: 0.0

                loadDataByCoordinates(
                    latitude,
                    longitude,
                    "poi",
                    isLocationTyped = false
                )
            } else {
                // Reached when the latitude is null or empty. A null location id is passed as an
                // empty string.
                loadDataByLocation(coordinates.first ?: "", "poi", false)
            }
        }
    }

    // Ignores sponsorData and always publishes the POI details toolbar with a back icon, no
    // secondary icon and a fixed title string.
    override fun handleSponsorResult(sponsorData: Any?) {
        val toolbarTitle = "city"

        publishToolbarState(
            type = ToolbarType.PoiDetails,
            navIconType = ToolbarIconType.Back(action = { onBackPressed() }),
            secondaryIconType = null,
            title = toolbarTitle
        )
    }
}
