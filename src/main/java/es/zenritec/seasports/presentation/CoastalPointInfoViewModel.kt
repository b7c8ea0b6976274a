/*
 * Loads a sea spot for one tab of the coastal info screen and exposes the mapped result as a
 * StateFlow. applyArguments expects CoastalInfoParams. It shows the loader, runs
 * GetSeaSpotLocationUseCase in viewModelScope, and maps each response for the tab name into
 * UiState. It hides the loader after each successful update. Errors are posted under the
 * "waterSports_details" key.
 */
package es.zenritec.seasports.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import es.zenritec.seasports.domain.GetSeaSpotLocationUseCase
import es.zenritec.seasports.presentation.mapper.SeaSpotLocationDisplayMapper
import es.zenritec.seasports.presentation.model.SeaSpotLocationDisplayModel
import es.zenritec.seasports.presentation.model.CoastalInfoParams
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CoastalPointInfoViewModel @Inject constructor(
    private val getSeaSpotLocationUseCase: GetSeaSpotLocationUseCase,
    private val seaSpotLocationDisplayMapper: SeaSpotLocationDisplayMapper,
    configurationUseCase: ConfigurationUseCase
) : BaseViewModel(configurationUseCase) {

    /**
     * The initial state has null fields and no marine spots, so the table can render empty before
     * any data arrives.
     */
    private val mutableUiState =
        MutableStateFlow(
            UiState(
                seaSpotLocationDisplayModel = SeaSpotLocationDisplayModel(
                    null,
                    null,
                    emptyList()
                )
            )
        )
    val uiState = mutableUiState.asStateFlow()

    /**
     * Both null params and params of another type are ignored without posting an error. A missing
     * poiId posts EmptyError and hides the loader in the error callback.
     */
    override fun applyArguments(params: Any?) {
        params?.let {
            (it as? CoastalInfoParams)?.let { sportParams ->
                sportParams.poiId?.let { poiId ->
                    showLoaderDefault()
                    viewModelScope.launch {
                        // Each response replaces the display model only when a tab name was given;
                        // otherwise the previous model is kept. Either way the loader is hidden.
                        val subscriber =
                            createSubscriber(
                                onNext = { response ->
                                    mutableUiState.update { state ->
                                        state.copy(
                                            seaSpotLocationDisplayModel =
                                                sportParams.tabName?.let { tabName ->
                                                    seaSpotLocationDisplayMapper.mapToDisplayModel(
                                                        response,
                                                        tabName
                                                    )
                                                } ?: state.seaSpotLocationDisplayModel
                                        )
                                    }
                                    hideLoader()
                                },
                                onError = { error -> postError("waterSports_details", error) }
                            )
                        // The subscriber's callbacks fire per emission, so later responses keep
                        // updating the state.
                        getSeaSpotLocationUseCase.invoke(poiId, subscriber)
                    }
                } ?: postError("waterSports_details", BaseError.EmptyError) { hideLoader() }
            }
        }
    }

    /**
     * Wraps the single display model so that the fragment can select it by field.
     */
    data class UiState(
        val seaSpotLocationDisplayModel: SeaSpotLocationDisplayModel
    )


}
