/*
 * Turns the legend screen's arguments into a legend type and builds the screen's toolbar from it.
 * applyArguments maps the incoming triple through LegendDisplayMapper and stores the result in the
 * state flow. It then calls handleSponsorResult, which reads that stored type to pick the toolbar
 * variant and, through getAnalyticsStructure, the title. The state must therefore be written
 * before the toolbar is published.
 */
package es.zenritec.coretemp.presentation.viewmodel.feature.legend

import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.mapper.LegendDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.LegendType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class LegendViewModel @Inject constructor(
    private val legendDisplayMapper: LegendDisplayMapper,
    val flavorProvider: FlavorProvider,
    configurationUseCase: ConfigurationUseCase
) : BaseToolbarViewModel(configurationUseCase, null) {

    /**
     * Holds the legend being shown; legendType stays null until applyArguments receives a triple.
     */
    data class UiState(
        val legendType: LegendType? = null
    )

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    override fun applyArguments(data: Any?) {
        when (data) {
            is Triple<*, *, *> -> {
                // The incoming triple is ordered legend, model, value (key, isEuropean, old), the
                // order the mapper reads.
                val (legend, model, value) = data
                // Casts defensively: a non-String legend becomes null, and model or value count as
                // true only when they are the Boolean true, so null or any other type reads as
                // false.
                val payload = Triple(legend as? String, model == true, value == true)
                val legendType = legendDisplayMapper.toDisplayModel(payload)
                _state.value = UiState(legendType = legendType)
                // Runs after the state is set because handleSponsorResult reads the legend from
                // the state, not from its argument. Data that is not a Triple leaves both state
                // and toolbar untouched.
                handleSponsorResult(data)
            }
        }
    }

    override fun handleSponsorResult(data: Any?) {
        // AirQuality and Warning are matched by type, the rest by equality; a null or unmatched
        // legend falls back to NoInfo, the same as Unknown.
        val type = when {
            _state.value.legendType == LegendType.Wind -> ToolbarType.WindLegend
            _state.value.legendType == LegendType.Sea -> ToolbarType.SeaTemperatureLegend
            _state.value.legendType == LegendType.Wave -> ToolbarType.WaveLegend
            _state.value.legendType is LegendType.AirQuality -> ToolbarType.AirQualityLegend
            _state.value.legendType == LegendType.Unknown -> ToolbarType.NoInfo
            _state.value.legendType is LegendType.Warning -> ToolbarType.Warning
            _state.value.legendType == LegendType.Flu -> ToolbarType.Flu
            _state.value.legendType == LegendType.Meteogram -> ToolbarType.MeteogramLegend
            _state.value.legendType == LegendType.RainGraph -> ToolbarType.RainGraphLegend
            else ->  ToolbarType.NoInfo
        }
        // The close icon navigates back by emitting NavBack on the shared screen flow.
        val icons =
            ToolbarIconType.Close { screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack }

        // RainGraph, Unknown and a null legend have no analytics entry, so their toolbar title is
        // the empty string.
        val toolbarTitle = getAnalyticsStructure()?.displayModel?.screenName ?: ""

        publishToolbarState(
            type = type,
            navIconType = icons,
            title = toolbarTitle
        )
    }

    fun getAnalyticsStructure() : AnalyticsAppStructure? {
        return when (_state.value.legendType) {
            LegendType.Wind -> AnalyticsAppStructure.WindLegend
            LegendType.Sea ->  AnalyticsAppStructure.SeaLegend
            LegendType.Wave -> AnalyticsAppStructure.WavesLegend
            is LegendType.AirQuality -> AnalyticsAppStructure.AirQualityLegend
            is LegendType.Warning -> AnalyticsAppStructure.WarningsLegend
            LegendType.Flu -> AnalyticsAppStructure.FluLegend
            LegendType.Meteogram -> AnalyticsAppStructure.MeteogramLegend
            else -> null
        }
    }

}
