package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Updates the stored sessions through the configuration repository.
 */
internal fun SplashViewModel.updateSessionsRoutine() {
    viewModelScope.launch {
        // viewModelScope cancels this if the ViewModel is cleared first.
        configurationUseCase.repository.incrementNumOfSessions()
    }
}
