/*
 * Holds the air-quality normative choice as a two-item list, American and European, in a
 * StateFlow. applyArguments seeds the list from the CONFIG_EUROPEAN_NORMATIVE configuration
 * boolean. onMethodSelected saves a new choice through UpdateAirQualityNormativeUseCase and
 * rebuilds the list only when the use case's subscriber receives onNext. Once the list is filled,
 * exactly one item is checked.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import es.zenritec.airquality.domain.UpdateAirQualityNormativeUseCase
import es.zenritec.airquality.presentation.model.AirQualityMethodDisplayModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsAirQualityViewModel @Inject constructor(
    private val configurationUseCase: ConfigurationUseCase,
    private val updateAirQualityNormativeUseCase: UpdateAirQualityNormativeUseCase,
) : BaseToolbarViewModel(configurationUseCase, null) {

    /**
     * Starts with an empty list, so no choices are shown until applyArguments runs. uiState
     * exposes this same flow read-only.
     */
    val uiStateFlow: MutableStateFlow<UiState> =
        MutableStateFlow(UiState(airQualityMethods = emptyList()))
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()


    /**
     * A back icon that posts NavBack is shown only while toolbarEnabled is false. When it is true,
     * no navigation icon is published.
     */
    override fun handleSponsorResult(sponsorData: Any?) {
        publishToolbarState(
            type = ToolbarType.SettingsAirQuality,
            navIconType = if (!toolbarEnabled) {
                ToolbarIconType.Back(action = { _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack })
            } else {
                null
            }
        )
    }

    override fun applyArguments(runnable: Any?) {
        super.applyArguments(runnable)

        // True checks European and false checks American; for example, false gives American
        // checked and European unchecked.
        val useEuropeNormative = configurationUseCase.getBoolean("CONFIG_EUROPEAN_NORMATIVE")
        val list = listOf(
            AirQualityMethodDisplayModel.American(isChecked = !useEuropeNormative),
            AirQualityMethodDisplayModel.European(isChecked = useEuropeNormative)
        )
        uiStateFlow.update { oldState -> oldState.copy(airQualityMethods = list) }
    }

    /**
     * The check marks change only after onNext, so without it the previous selection stays shown.
     * Any method that is not European is saved as American.
     */
    fun onMethodSelected(method: AirQualityMethodDisplayModel) {
        viewModelScope.launch {
            val useEuropeanNormative = method is AirQualityMethodDisplayModel.European
            updateAirQualityNormativeUseCase.updateAirQualityNormative(
                european = useEuropeanNormative,
                subscriber = createSubscriber(onNext = {
                    uiStateFlow.update {
                        it.copy(
                            airQualityMethods = listOf(
                                AirQualityMethodDisplayModel.American(isChecked = !useEuropeanNormative),
                                AirQualityMethodDisplayModel.European(isChecked = useEuropeanNormative)
                            )
                        )
                    }
                })
            )
        }
    }

    data class UiState(val airQualityMethods: List<AirQualityMethodDisplayModel>)

}
