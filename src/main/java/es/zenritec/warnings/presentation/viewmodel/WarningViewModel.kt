/*
 * Drives the warnings screen by applying the incoming argument, making sure a warning type is
 * always set, and then loading warning data through the use case. Success and error are both
 * routed through a subscriber built by the base class. Navigation is exposed by writing to the
 * screen-flow state.
 */
package es.zenritec.warnings.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.model.ScheduleDay
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.model.filter.FilterWarningBundleParam
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.warnings.domain.GetWarningInfoUseCase
import es.zenritec.warnings.presentation.mapper.WarningDisplayMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel de la pantalla de Avisos.
 *
 * Esta clase hereda de [BaseWarningViewModel] e implementa las peticiones específicas para
 * obtener los avisos meteorológicos.
 */
@HiltViewModel
class WarningViewModel @Inject constructor(
    private val getWarningInfoUseCase: GetWarningInfoUseCase,
    warningDisplayMapper: WarningDisplayMapper,
    configurationUseCase: ConfigurationUseCase,
) : BaseWarningViewModel(warningDisplayMapper, configurationUseCase) {

    /**
     * Super runs first, so the checks below read state after the base class has applied the
     * argument.
     */
    override fun applyArguments(argument: Any?) {
        super.applyArguments(argument)
        // The loader is shown only when no warnings grouped by day are held yet, so a reload keeps
        // the current content visible.
        if (allWarningsByDay == null) showLoaderDefault()

        // When coming back with a filter, an existing type is kept and only a null type becomes 0.
        // Clearing the flag sends the next call to the other branch.
        if (isFilterActive) {
            mutableUiState.update { current ->
                current.copy(warningType = current.warningType ?: 0)
            }
            isFilterActive = false
        } else if (uiState.value.warningType == null) {
            // Otherwise a missing type defaults to 0 (all), and a type already set is left
            // unchanged.
            mutableUiState.update { current ->
                current.copy(warningType = 0)
            }
        }

        // A null currentTab becomes -1, and getOrNull returns null for it or for any out-of-range
        // index. For example, two tabs with currentTab 5 fall back to ScheduleDay.DefaultWithInfo.
        val currentDay = uiState.value.tabs.getOrNull(uiState.value.currentTab ?: -1)
            ?: ScheduleDay.DefaultWithInfo

        // The day is captured before launching, so onSuccess receives the tab as it was when
        // loading began.
        viewModelScope.launch {
            // Reintento de la carga con el mismo argumento
            val retry = { applyArguments(argument) }
            // On failure, the error is posted under "warnings" with a retry that reruns all of
            // applyArguments with the same argument, including the type checks.
            getWarningInfoUseCase.getWarningData(
                createSubscriber(
                    { info -> onSuccess(info, currentDay) },
                    { error -> postError("warnings", error, true, retry) },
                    true
                )
            )
        }
    }

    override fun backActionClick() {
        _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack
    }

    /** Opens the warning-type filter with the type now shown (0 for all). */
    override fun filterActionClick() {
        _screenFlow.value = ScreenFlowStatus.FilterFlow.WarningFilters(
            FilterWarningBundleParam((uiState.value.warningType ?: 0).toString())
        )
    }

    override fun handleSponsorResult(argument: Any?) {
        // The title key is set before calling super, so any use of toolbarTitle during the base
        // handling sees this value.
        toolbarTitle = "warnings_list"
        super.handleSponsorResult(argument)
    }
}
