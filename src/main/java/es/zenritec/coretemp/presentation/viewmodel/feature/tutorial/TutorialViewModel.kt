/*
 * Signals the tutorial screen to show its tutorial once any arguments, even null, are applied; the
 * signal is a Unit placed in the state from a coroutine on the view model scope.
 */
package es.zenritec.coretemp.presentation.viewmodel.feature.tutorial

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TutorialViewModel @Inject constructor(
    private val flavorProvider: FlavorProvider,
    configurationUseCase: ConfigurationUseCase,
) : BaseViewModel(configurationUseCase) {


    data class UiState(
        val showTutorial: Unit? = null,
    )

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()


    /**
     * After the first call the new state equals the old one, so StateFlow does not emit again on
     * repeated calls.
     */
    override fun applyArguments(data: Any?) {
        viewModelScope.launch {
            _state.value = UiState(
                showTutorial = Unit
            )
        }

    }

}
