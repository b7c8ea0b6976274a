/*
 * Prepares the options of the warning filter bottom sheet: applyArguments takes a
 * FilterWarningBundleParam and keeps its warning code. Then, in a coroutine, it marks which
 * generic warning type has that severity and publishes the list through uiState.
 */
package es.zenritec.warnings.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.model.display.common.CommonWarningFilterDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WarningTypeDisplayModel
import es.zenritec.coretemp.presentation.model.filter.FilterWarningBundleParam
import es.zenritec.coretemp.presentation.model.filter.SelectedWarningDisplayModel
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * ViewModel encargado de la lógica para el bottomsheet de filtro de alertas.
 * */
@HiltViewModel
class FilterWarningBottomSheetViewModel @Inject constructor(configurationUseCase: ConfigurationUseCase) :
    BaseViewModel(configurationUseCase) {

    val mutableUiState = MutableStateFlow(
        WarningsFiltersUiState(warnings = emptyList(), null)
    )
    val uiState = mutableUiState.asStateFlow()

    /**
     * Assigned before the coroutine starts, so the comparison inside it can read it; it is only
     * set when the argument is a FilterWarningBundleParam.
     */
    private lateinit var selectedWarningFilter: String

    var warningTypes = emptyList<WarningTypeDisplayModel>()
        private set


    override fun applyArguments(params: Any?) {
        // A null argument or one of any other type leaves the list empty.
        params?.let { parameters: Any? ->
            (parameters as? FilterWarningBundleParam)?.let { filterWarningBundleParam: FilterWarningBundleParam ->
                selectedWarningFilter = filterWarningBundleParam.warningCode
                viewModelScope.launch {
                    warningTypes = CommonWarningFilterDisplayModel.Generic.warningTypes

                    // Marcar el filtro seleccionado actualmente
                    warningTypes.forEach { warning ->

                        val code =
                            warning.severity.toString()
                        // An entry is selected only when its severity, as text, equals the stored
                        // code: code "2" selects severity 2 and clears the others, and a code that
                        // matches no severity selects none.
                        warning.selected = (code == selectedWarningFilter)
                    }

                    mutableUiState.update { state -> state.copy(warnings = warningTypes.toMutableList()) }
                }
            }
        }
    }

    /**
     * selectedWarningType starts null and is never set here.
     */
    data class WarningsFiltersUiState(
        val warnings: List<WarningTypeDisplayModel>,
        val selectedWarningType: SelectedWarningDisplayModel?
    )
}
