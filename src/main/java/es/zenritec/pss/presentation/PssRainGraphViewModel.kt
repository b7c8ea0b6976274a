package es.zenritec.pss.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.contract.GetHoursUseCaseContract
import es.zenritec.core.domain.extensions.findRegion
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.model.HourHeightDomain
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetPoiInfoUseCase
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.mapper.HeightDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.ActionInfoType
import es.zenritec.coretemp.presentation.model.customview.HeightDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.coretemp.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.pss.presentation.mapper.PssPeriodDataDisplayMapper
import es.zenritec.pss.presentation.model.PssChartDisplayModel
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

    var selectedPoiName: String? = null

    // Poi id and the two coordinate values received as screen arguments
    private var coordinates: Triple<String?, String?, String?>? = null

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

    override fun onArgumentsReceived(args: Any?) {
        super.onArgumentsReceived(args)
        // Arguments must be a Triple of poi id, latitude and longitude strings. Anything else goes
        // to the error screen without a request.
        val poiData = args as? Triple<*, *, *>
        if (poiData != null) {
            coordinates = poiData as Triple<String?, String?, String?>
            // Chart and poi info load in two sibling coroutines, so neither waits for the other
            // and either may finish first.
            viewModelScope.launch {
                launch { fetchChartData(null) }
                launch {
                    // Only the latitude decides the branch. A missing longitude or an unparseable
                    // value becomes 0.0 instead of falling back to the id lookup.
                    if (coordinates?.second.isNotNull()) {
                        val lat = coordinates?.second?.toDoubleOrNull() ?: 0.0
                        val lon = coordinates?.third?.toDoubleOrNull() ?: 0.0
                        getPoiInfoUseCase.getByCoordinates(
                            lat,
                            lon,
                            createSubscriber(::updatePoiInfo)
                        )
                    } else {
                        // Without a latitude the id is used, and a null id becomes an empty
                        // string.
                        getPoiInfoUseCase.getById(
                            coordinates?.first ?: "",
                            createSubscriber(::updatePoiInfo)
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

    override fun handleSponsorResult(state: Any) {
        publishToolbarState(
            toolbarType = ToolbarType.PssRain,
            back = if (!toolbarEnabled) {
                ToolbarIconType.Back(PssRainGraphAction(this, 1))
            } else {
                null
            },
            share = ToolbarIconType.Info(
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
     * A null heightKey with both coordinates present loads by position. Any height key, or missing
     * coordinates, loads by poi id, falling back to the name stored from the last response.
     */
    suspend fun fetchChartData(heightKey: String?) {
        setLoading(true)
        if (heightKey == null && coordinates?.second.isNotNull() && coordinates?.third.isNotNull()) {
            val lat = coordinates?.second?.toDoubleOrNull() ?: 0.0
            val lon = coordinates?.third?.toDoubleOrNull() ?: 0.0
            getHoursUseCase(lat, lon, createSubscriber(::updateHours, { showError() }))

            // Returning here stops the id request below from also being sent.
            return
        }
        getHoursUseCase(
            coordinates?.first ?: selectedPoiName.orEmpty(),
            heightKey,
            createSubscriber(::updateHours, { showError() })
        )
    }

    private fun showError() {
        // Loading is cleared first so isLoading is false once the error is shown.
        setLoading(false)
        screenFlow.value = ScreenFlowStatus.ErrorFlow.ErrorInfo(
            ActionInfoType.ForecastError(
                "precipitation_chart",
                PssRainGraphAction(this, 3)
            )
        )
    }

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
        // Kept so later height requests can name the poi when the arguments carry no id.
        selectedPoiName = data.poiHeight?.id
        val model = pssPeriodDataDisplayMapper.toChartModel(
            Pair(
                first = data.hourSky.take(6),
                second = configurationUseCase.repository.isImperialSystem()
            )
        )

        mutableUiState.update {
            it.copy(
                pssChart = model,
                heights = data.availableHeights.map { height ->
                    HeightDisplayModel(
                        altitude = height.altitude,
                        stationId = height.stationId,
                        isSelected = height.isSelected,
                    )
                }
            )
        }
    }

    private fun setLoading(isLoading: Boolean) = mutableUiState.update {
        it.copy(isLoading = isLoading)
    }

    data class UiState(
        val pssChart: PssChartDisplayModel?,
        val poiInfo: Pair<String, String?>?,
        val info: Pair<List<Any>, Int>,
        val heights: List<HeightDisplayModel>,
        val isLoading: Boolean,
    )
}
