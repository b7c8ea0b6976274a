/*
 * Backs the bottom sheet for choosing between the American and European air quality normative.
 * applyArguments builds both options from the stored configuration flag and publishes them in the
 * UI state. A selection calls the update use case, and only when it succeeds is onsSelectedMethod
 * set to true. applyArguments must run before the options list is filled.
 */
package es.zenritec.airquality.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.airquality.domain.UpdateAirQualityNormativeUseCase
import es.zenritec.airquality.presentation.model.AirQualityMethodDisplayModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AirQualitySelectorBottomSheetViewModel @Inject constructor(
    private val configurationUseCase: ConfigurationUseCase,
    private val updateAirQualityNormativeUseCase: UpdateAirQualityNormativeUseCase,
) : BaseViewModel(configurationUseCase) {

    /**
     * Public and mutable so that ViewModelCallback can also mark the selection as done.
     */
    val _uiState = MutableStateFlow(UiState(emptyList(), null))
    val uiStateFlow = _uiState.asStateFlow()

    private var airQualityMethods: List<AirQualityMethodDisplayModel> = listOf()

    override fun applyArguments(args: Any?) {
        // A true flag means European. For example, true gives American(false) and European(true),
        // so exactly one option is marked.
        val configuredNormative = configurationUseCase.getBoolean("CONFIG_EUROPEAN_NORMATIVE")
        airQualityMethods = listOf(
            AirQualityMethodDisplayModel.American(!configuredNormative),
            AirQualityMethodDisplayModel.European(configuredNormative),
        )

        _uiState.update { it.copy(airQualityMethods = airQualityMethods) }
    }

    /**
     * American is stored as false and European as true. The state changes only through the success
     * subscriber, so a failed update leaves onsSelectedMethod as it was.
     */
    fun onSelectedMethodAction(method: AirQualityMethodDisplayModel) {
        viewModelScope.launch {
            updateAirQualityNormativeUseCase.updateAirQualityNormative(
                when (method) {
                    is AirQualityMethodDisplayModel.American -> false
                    is AirQualityMethodDisplayModel.European -> true
                },
                createSubscriber({ _uiState.update { it.copy(onsSelectedMethod = true) } })
            )
        }
    }

    /**
     * onsSelectedMethod stays null until a selection has succeeded.
     */
    data class UiState(
        val airQualityMethods: List<AirQualityMethodDisplayModel>,
        val onsSelectedMethod: Boolean?
    )
}
