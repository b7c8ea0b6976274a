/*
 * Loads the place shown on the daily and hourly forecast screens, either by coordinates or by
 * location id, and publishes through uiState whether its data has arrived. applyArguments chooses
 * the source, from a Triple argument or from the stored configuration. loadPoiByCoordinates or
 * loadPoiById then sets the state to not loaded and starts the fetch. When the result arrives,
 * onPoiDataLoaded fills the place fields, requests warnings, refreshes the toolbar and marks the
 * state loaded. addAdSlot builds ad entries whose sizes and targeting depend on adIndex, which
 * each applyArguments call resets to 1, and on hasExtraAd, which is set asynchronously from a
 * configuration flag.
 */
package es.zenritec.weather.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import es.zenritec.core.domain.extensions.findRegionName
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.warnings.domain.GetWarningsByRegionUseCase
import es.zenritec.warnings.presentation.viewmodel.WarningInfoViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class DaysHourViewModel(
    getWarningsByRegionUseCase: GetWarningsByRegionUseCase,
    getLocationCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    configurationUseCase: ConfigurationUseCase
) : WarningInfoViewModel(getWarningsByRegionUseCase, configurationUseCase) {

    val repositoryConfiguration: ConfigurationUseCase = configurationUseCase

    /**
     * Set by the enable_oversize_banner lookup in applyArguments; slots built before that lookup
     * answers use the plain sizes.
     */
    var hasExtraAd: Boolean = false

    var locationId: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    @JvmField
    var height: String? = null
    var poiId: String? = null
    var poiDetail: String? = null
    var conditionsData: Map<*, *>? = null
    var poiName: String? = null

    val currentConditionUseCase: GetCurrentConditionUseCaseContract
    val mutableUiState: MutableStateFlow<DaysHourViewModel.UiState>
    val uiState: StateFlow<DaysHourViewModel.UiState>
    /**
     * Counts ads inserted since the last applyArguments and selects their sizes and targeting in
     * addAdSlot.
     */
    var adIndex: Int

    // Inserta en resultList el anuncio creado con los tamaños y el targeting del índice actual
    fun addAdSlot(position: Int, resultList: ArrayList<Any?>, createAd: Function1<Triple<MutableList<Int?>?, String?, Int?>, Any?>) {
        // Example: with hasExtraAd true and adIndex 2, sizes become [100, 400, 250] and targeting
        // multi_2; from adIndex 3 upward targeting is multi_scroll and no 100 size is added.
        val slotSizes = if (hasExtraAd) ArrayList<Int?>(mutableListOf(400, 250)) else ArrayList<Int?>(mutableListOf(250))
        if (adIndex == 2) {
            slotSizes.add(0, 100)
        }
        val adTargeting = if (adIndex < 3) "multi_$adIndex" else "multi_scroll"
        // The caller's createAd builds the entry from sizes, targeting and index; it is inserted
        // at position, shifting later items, and the index then advances.
        resultList.add(position, createAd.invoke(Triple(slotSizes, adTargeting, adIndex)))
        adIndex++
    }

    abstract fun getHeaderTitle(): String?

    override fun handleSponsorResult(result: Any?) {
        updateToolbar(result)
    }

    override fun applyArguments(result: Any?) {
        super.applyArguments(result)
        // A Triple is read as (latitude or id, longitude or height, isGeolocation); the casts
        // throw if the element types differ.
        if (result is Triple<*, *, *>) {
            val isGeolocation: Boolean = result.third as Boolean
            if (isGeolocation) {
                val latitud = result.first as String
                latitude = latitud.toDoubleOrNull()
                val longitud = result.second as String?
                longitude = longitud?.toDoubleOrNull()
                loadPoiByCoordinates(latitud, longitud ?: "")
            } else {
                // Height is taken only when none is set yet, and null or "0" is ignored.
                if (height == null) {
                    val newHeight = result.second as String?
                    if (newHeight != null && newHeight != "0") {
                        height = newHeight
                    }
                }
                locationId = result.first as String?
                loadPoiById(locationId)
            }
            adIndex = 1
        } else {
            // Without a Triple, the location comes from the configuration Triple (id, latitude,
            // longitude), and a non-null latitude takes precedence over the id.
            val locationData = repositoryConfiguration.repository.getConfigurationTriple()
            val isNewId = locationId != locationData.first
            val newLocationId = locationData.first as String?
            locationId = newLocationId
            val latitud = locationData.second as Double?
            latitude = latitud
            longitude = locationData.third as Double?
            if (latitud != null) {
                loadPoiByCoordinates(latitud.toString(), longitude.toString())
            } else {
                loadPoiById(newLocationId ?: "")
            }
            adIndex = 1
        }

        // Consulta si está activado el banner de tamaño extra
        viewModelScope.launch {
            // Launched after the load has started, so hasExtraAd may change while ads are being
            // placed.
            repositoryConfiguration.getBooleanDBByKey(
                "enable_oversize_banner",
                createSubscriber(
                    { enabled -> hasExtraAd = enabled as Boolean }
                )
            )
        }
    }

    fun loadPoiByCoordinates(lat: String?, lon: String?) {
        // The state is marked not loaded before fetching; null coordinates are sent as empty
        // strings.
        mutableUiState.value = DaysHourViewModel.UiState(false)
        viewModelScope.launch {
            currentConditionUseCase.fetchConditionByCityAndCountry(
                lat ?: "",
                lon ?: "",
                createSubscriber(
                    { result ->
                        val data = result as Pair<CurrentConditions?, Poi?>
                        onPoiDataLoaded(data)
                    },
                    { }
                )
            )
        }
    }

    fun loadPoiById(id: String?) {
        mutableUiState.value = DaysHourViewModel.UiState(false)
        viewModelScope.launch {
            currentConditionUseCase.fetchConditionById(
                id ?: "",
                createSubscriber(
                    { result ->
                        onPoiDataLoaded(result as Pair<CurrentConditions?, Poi?>)
                    },
                    { }
                )
            )
        }
    }

    fun onPoiDataLoaded(result: Pair<CurrentConditions?, Poi?>) {
        val poi = result.second
        conditionsData = result.first?.adTargeting
        poiName = poi?.getNameWithRegion()
        poiId = poi?.url
        poiDetail = poi?.regionList?.findRegionName()
        getWarningsAndData(poiDetail)
        updateToolbar(null)
        // The loaded flag is set last, so observers reacting to it find poiName, poiId and the
        // warnings request already in place.
        mutableUiState.value = DaysHourViewModel.UiState(true)
    }

    open fun setHeight(height: String) {
        this.height = height
    }

    fun updateToolbar(poiName: Any?) {
        // A null argument shows the stored poiName, or an empty title if that is null; any
        // non-null argument, such as a sponsor result, shows an empty title. The back icon appears
        // only when toolbarEnabled is false.
        publishToolbarState(
            ToolbarType.Custom(if (poiName == null) this.poiName ?: "" else ""),
            if (toolbarEnabled) null else ToolbarIconType.Back { },
        )
    }

    /**
     * goTop defaults to false and is never set in this class.
     */
    data class UiState(val poiDataLoaded: Boolean = false, val goTop: Boolean = false)

    init {
        currentConditionUseCase = getLocationCurrentConditionsUseCase
        adIndex = 1
        val contentType = DaysHourViewModel.UiState()
        val _uiState = MutableStateFlow(contentType)
        this.mutableUiState = _uiState
        /**
         * uiState is a read-only view of mutableUiState, which FragmentActionCallback also writes
         * directly to reset the loaded flag.
         */
        this.uiState = _uiState.asStateFlow()
    }

}
