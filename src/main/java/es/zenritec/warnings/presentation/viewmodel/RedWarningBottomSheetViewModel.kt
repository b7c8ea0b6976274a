/*
 * Holds the red warning a bottom sheet shows: applyArguments publishes it through uiState only
 * when the argument is a RedWarningDisplayModel. Any other argument keeps the previous state,
 * which starts with no warning.
 */
package es.zenritec.warnings.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.model.RedWarningDisplayModel
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class RedWarningBottomSheetViewModel @Inject constructor(configurationUseCase: ConfigurationUseCase) :
    BaseViewModel(configurationUseCase) {

    private val mutableUiState =
        MutableStateFlow(UiState(null))
    val uiState = mutableUiState.asStateFlow()


    override fun applyArguments(params: Any?) {
        if (params != null && params is RedWarningDisplayModel)
            mutableUiState.value = UiState(warning = params)
    }

    data class UiState(
        val warning: RedWarningDisplayModel?
    )


}
