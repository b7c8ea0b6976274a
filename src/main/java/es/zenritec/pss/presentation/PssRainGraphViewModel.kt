/*
 * Holds the state of the rain chart screen. The screen arguments arrive as a triple of poi id and
 * two coordinates, and they start two concurrent loads: the chart data and the poi details.
 * Results come back through subscriber callbacks that copy new values into one UiState flow. The
 * loading flag is raised at the start of each chart fetch and cleared by either its success or its
 * error callback. Later height changes call fetchChartData again with a height key. Errors and
 * navigation are published through screenFlow.
 */
package es.zenritec.pss.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.contract.GetHoursUseCaseContract
import es.zenritec.core.domain.extensions.findRegion
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.model.Altitude
import es.zenritec.core.domain.model.Hour
import es.zenritec.core.domain.model.HourHeightDomain
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetPoiInfoUseCase
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.mapper.HeightDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.ActionInfoType
import es.zenritec.coretemp.presentation.model.customview.HeightDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.pss.presentation.mapper.PssPeriodDataDisplayMapper
import es.zenritec.pss.presentation.model.PssBarInfoDisplayModel
import es.zenritec.pss.presentation.model.PssChartDisplayModel
import es.zenritec.pss.presentation.model.PssInfoType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PssRainGraphViewModel @Inject constructor(
    private val configurationUseCase: ConfigurationUseCase,
    private val getHoursUseCase: GetHoursUseCaseContract,
    private val getPoiInfoUseCase: GetPoiInfoUseCase,
    private val pssPeriodDataDisplayMapper: PssPeriodDataDisplayMapper,
    private val heightDisplayMapper: HeightDisplayMapper
) : BaseToolbarViewModel(configurationUseCase, null) {

    /**
     * Set from the poi id of each hours result. Later place requests and map navigation use it
     * when the arguments carry no poi id.
     */
    var selectedPoiName: String? = null

    // Poi id and the two coordinate values received as screen arguments
    private var coordinates: Triple<String?, String?, String?>? = null

    /**
     * Before any load, there is no chart, no poi info, an empty info list at index 0, and loading
     * is off.
     */
    private val mutableUiState = MutableStateFlow(
        UiState(
            pssChart = null,
            poiInfo = null,
            info = Pair(emptyList(), 0),
            heights = emptyList(),
            isLoading = false
        )
    )
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Arguments that are null or not a Triple skip every fetch and go straight to the error flow.
     */
    override fun applyArguments(args: Any?) {
        super.applyArguments(args)
        val poiData = args as? Triple<*, *, *>
        if (poiData != null) {
            coordinates = poiData as Triple<String?, String?, String?>
            // Each request gets its own child launch, so the chart and poi lookups run
            // concurrently and a suspension in one does not hold back the other.
            viewModelScope.launch {
                launch { fetchChartData(null) }
                launch {
                    if (coordinates?.second.isNotNull()) {
                        val lat = coordinates?.second?.toDoubleOrNull() ?: 0.0
                        val lon = coordinates?.third?.toDoubleOrNull() ?: 0.0
                        getPoiInfoUseCase.getPoiInfo(
                            lat,
                            lon,
                            createSubscriber({ updatePoiInfo(it as Poi) })
                        )
                    } else {
                        getPoiInfoUseCase.getPoiInfo(
                            coordinates?.first ?: "",
                            createSubscriber({ updatePoiInfo(it as Poi) })
                        )
                    }
                }
            }
        } else {
            screenFlow.value = ScreenFlowStatus.ErrorFlow.ErrorInfo(
                ActionInfoType.ForecastError(
                    "precipitation_chart",
                    PssRainGraphAction(this, 0)
                )
            )
        }
    }

    override fun handleSponsorResult(arguments: Any?) {
        // The back icon is shown only when toolbarEnabled is false.
        publishToolbarState(
            type = ToolbarType.PssRain,
            navIconType = if (!toolbarEnabled) {
                ToolbarIconType.Back(PssRainGraphAction(this, 1))
            } else {
                null
            },
            secondaryIconType = ToolbarIconType.Info(
                EventTrackDisplayModel(
                    "click",
                    "access",
                    "access_legend",
                    "precipitation_chart",
                    null,
                    null,
                    null,
                    null,
                    "forecast",
                    null,
                    "alerts",
                    null,
                    null,
                    "access_legend_alerts"
                ),
                PssRainGraphAction(this, 2)
            ),
            title = "precipitation_chart"
        )
    }

    /**
     * The coordinate lookup is used only for the first load, that is, a null key with both
     * coordinates present. For example, arguments ("id", "40.4", "-3.7") with a null key go by
     * coordinates. Any height key, or a missing coordinate, goes by place, using the poi id from
     * the arguments or else the last selectedPoiName.
     */
    suspend fun fetchChartData(heightKey: String?) {
        setLoading(true)
        if (heightKey == null && coordinates?.second.isNotNull() && coordinates?.third.isNotNull()) {
            val lat = coordinates?.second?.toDoubleOrNull() ?: 0.0
            val lon = coordinates?.third?.toDoubleOrNull() ?: 0.0
            // The result arrives in a subscriber callback. Success goes to updateHours and failure
            // goes to showError, and each one turns loading off.
            getHoursUseCase.invokeByCoordinates(lat, lon, createSubscriber({ updateHours(it as HourHeightDomain) }, { showError() }))

            // Without this return, the place request below would also run and issue a second
            // fetch.
            return
        }
        getHoursUseCase.invokeByPlace(
            coordinates?.first ?: selectedPoiName.orEmpty(),
            heightKey.orEmpty(),
            createSubscriber({ updateHours(it as HourHeightDomain) }, { showError() })
        )
    }

    /**
     * Clears the loading flag before showing the forecast error, so the spinner does not stay up
     * behind the error screen.
     */
    private fun showError() {
        setLoading(false)
        screenFlow.value = ScreenFlowStatus.ErrorFlow.ErrorInfo(
            ActionInfoType.ForecastError(
                "precipitation_chart",
                PssRainGraphAction(this, 3)
            )
        )
    }

    /**
     * poiInfo pairs the URL of the region found in the poi's region list with the poi's own URL.
     * The region URL is empty when no region is found.
     */
    private fun updatePoiInfo(poiInfoModel: Poi) =
        mutableUiState.update {
            it.copy(
                poiInfo = Pair(
                    poiInfoModel.regionList?.findRegion()?.url.orEmpty(),
                    poiInfoModel.url
                )
            )
        }

    private fun updateHours(data: HourHeightDomain) {
        setLoading(false)
        selectedPoiName = data.poi?.id
        // Only the first six Hour entries go to the mapper, and any element that is not an Hour is
        // dropped. The Boolean tells the mapper whether the configured temperature unit is
        // "fahrenheit".
        val model = pssPeriodDataDisplayMapper.toDisplayModel(
            Pair(
                first = data.hour.filterIsInstance<Hour>().take(6),
                second = configurationUseCase.repository.getTemperatureUnit() == "fahrenheit"
            )
        )

        // Each result replaces the chart and the height list. The selected info and poiInfo are
        // kept as they were.
        mutableUiState.update {
            it.copy(
                pssChart = model,
                heights = data.height.filterIsInstance<Altitude>().map { height ->
                    heightDisplayMapper.toDisplayModel(height)
                }
            )
        }
    }

    /** The header shows the info of the bar the chart has selected. */
    fun onInfoChanged(bar: PssBarInfoDisplayModel?, index: Int) =
        mutableUiState.update { it.copy(info = Pair(bar?.info.orEmpty(), index)) }

    /**
     * Reloads the chart by place for the chosen height, in the view model's own scope.
     */
    fun updateHeight(height: HeightDisplayModel) {
        viewModelScope.launch { fetchChartData(height.heightValue) }
    }

    /** The rain radar map, centred on this screen's poi. */
    fun navigateToRainRadar() {
        // Uses the same fallback as fetchChartData: the argument poi id first, then
        // selectedPoiName.
        screenFlow.value = ScreenFlowStatus.MapFlow.NavigateToMap(
            poiId = coordinates?.first ?: selectedPoiName.orEmpty(),
            latitude = coordinates?.second,
            longitude = coordinates?.third
        )
    }

    private fun setLoading(isLoading: Boolean) = mutableUiState.update {
        it.copy(isLoading = isLoading)
    }

    /**
     * In info, the first value is the info list of the selected bar and the second is that bar's
     * index. poiInfo stays null until the poi lookup succeeds.
     */
    data class UiState(
        val pssChart: PssChartDisplayModel?,
        val poiInfo: Pair<String, String?>?,
        val info: Pair<List<PssInfoType>, Int>,
        val heights: List<HeightDisplayModel>,
        val isLoading: Boolean,
    )
}
