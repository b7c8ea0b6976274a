package es.zenritec.weatherapp.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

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
import es.zenritec.coretemp.presentation.model.customview.ToolbarType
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
import es.zenritec.weather.domain.interactor.GetDaysUseCase
import es.zenritec.weather.domain.interactor.GetHoursUseCase
import es.zenritec.weather.presentation.mapper.DayInfoDisplayMapper
import es.zenritec.weather.presentation.mapper.HourDisplayMapper

import javax.inject.Inject

/**
 * Hilt view model for the POI details screen. Every dependency goes straight to
 * BaseWeatherViewModel. billingProvider is also kept here because createBoxConfiguration reads the
 * subscription state.
 */
@HiltViewModel
class PoiDetailsViewModel @Inject constructor(
    private val billingProvider: BillingProvider,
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
    getDaysUseCase: GetDaysUseCase,
    getHoursUseCase: GetHoursUseCase,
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
    // Hours are never rendered here: hours and configuration are ignored, and only the optional
    // action runs. With no action the result is Unit.
    override fun renderHours(hours: ArrayList<*>, configuration: BoxConfiguration?, action: (() -> Unit)?) = action?.invoke() ?: Unit

    private val poiDisplayMapper = poiDisplayMapper

    // Returns the analytics screen name and section for the current POI type. A null or unknown
    // type, for example "mountain", gets ("city", "forecast"), the same pair as "city".
    fun getAnalyticsScreen(): Pair<String?, String?> = when (currentPoi?.type) {
        "beach" -> Pair("beach_detail", "forecast")
        "spot" -> Pair("waterSports_details", "activities")
        "ski" -> Pair("ski_detail", "activities")
        "city" -> Pair("city", "forecast")
        else -> Pair("city", "forecast")
    }
    override fun createBoxConfiguration(
        isGoldenHourFeatureEnabled: Boolean,
        isMoonPhaseFeatureEnabled: Boolean
    ): BoxConfiguration {
        // When a configuration is already published, copying it keeps its callbacks and changes
        // only the two feature flags and the introduction-layer flag. A new configuration with
        // every callback wired is built only while homeContentData has no value.
        val currentConfig = homeContentData.value?.second
        // isShowIntroductionLayerVisible is set from the subscription state on every call, so it
        // follows changes in billing.
        return currentConfig?.copy(
            isGoldenHourFeatureEnabled = isGoldenHourFeatureEnabled,
            isMoonPhaseFeatureEnabled = isMoonPhaseFeatureEnabled,
            isShowIntroductionLayerVisible = billingProvider.isSubscribed()
        ) ?: BoxConfiguration(
            isGoldenHourFeatureEnabled = isGoldenHourFeatureEnabled,
            isMoonPhaseFeatureEnabled = isMoonPhaseFeatureEnabled,
            isShowIntroductionLayerVisible = billingProvider.isSubscribed(),
            onSeeRadar = { navigateToRadar() },
            onSeeClimatology = { openClimatology(selectedMonth = DateUtils.getMonthSelected()) },
            onSeeVideoForecast = { openVideoForecast() },
            ageGroupEditText = { ageGroup -> saveAgeGroup(context, ageGroup) },
            closeToolbar = { onBackPressed() },
            closeNextDaysToolbar = { onHeaderCloseOpenDaysClicked() },
            openToolbar = { onHeaderOpenDaysClicked() },
            getImage = { width, height, daylight -> fetchAdditionalAstroImageUrl(width, height, isDay = daylight) },
            onDayClicked = { day -> onHorizontalDaySelected(day) },
            onHourClicked = { hour -> onHorizontalHourSelected(hour) },
            onLandingClicked = { onLandingClicked() },
            onSkiStationClicked = { coordinates -> onSkiStationSelected(coordinates) },
            onSeeAllSkiStation = { onAllSkiStationSelected() },
            onSeeAllSkiStationResorts = { latitude, longitude, name -> onAllSkiStationResortsSelected(latitude, longitude, name) },
            onRefreshSkiData = { region -> onRefreshSkiData(region) },
            onSeeSkiForecast = { onConditionsIntroductionSelected() },
            onSkiActivityDetailClicked = { onConditionsIntroductionSelected() },
            onSkiForecastLayerClicked = { onRefreshSkiDataLocation() },
            onSkiStationForecastClicked = { onSkiStationForecastClicked(it) },
        )
    }

    // The POI details screen does not act on received warning ids.
    override fun onWarningsLoaded(warningsId: ArrayList<*>) {
    }

    // Expects a Triple of strings: a location id, a latitude and a longitude. Any other argument
    // is ignored, and no loader is shown.
    override fun onArgumentsReceived(data: Any?) {
        super.onArgumentsReceived(data)
        // Generic types are erased, so this checks only that data is a Triple. A non-String
        // element would fail later, where it is used as a String.
        val coordinates = data as? Triple<String?, String?, String?>
        if (coordinates != null) {
            // The loader is shown before either kind of load starts.
            showLoaderDefault()
            this@PoiDetailsViewModel.args = coordinates
            val receivedLatitude = coordinates.second
            // Any non-empty latitude selects loading by coordinates. Unparseable values become
            // 0.0: latitude "40.4" with a null longitude loads (40.4, 0.0), and latitude "abc"
            // still loads by coordinates, at latitude 0.0.
            if (coordinates != null && !receivedLatitude.isNullOrEmpty()) {
                val latitude = receivedLatitude.toDoubleOrNull() ?: 0.0
                val receivedLongitude = coordinates.third ?: "0.0"
                val longitude = receivedLongitude.toDoubleOrNull() ?: 0.0

                loadDataByCoordinates(
                    latitude,
                    longitude,
                    "poi",
                    isUserLocation = false
                )
            } else {
                // With no usable latitude, the first element is used. A null first element is
                // passed on as an empty string.
                loadDataByLocation(coordinates.first ?: "", "poi", false)
            }
        }
    }

    // sponsorData is ignored. The toolbar is always the POI details type with a back action, and
    // its source is "city" whatever the POI type is.
    override fun handleSponsorResult(sponsorData: Any?) {
        val toolbarTitle = "city"

        updateToolbar(
            type = ToolbarType.PoiDetails,
            iconType = ToolbarIconType.Back(action = { onBackPressed() }),
            rightIconType = null,
            header = null,
            source = toolbarTitle,
            scrollParams = null
        )
    }
}
