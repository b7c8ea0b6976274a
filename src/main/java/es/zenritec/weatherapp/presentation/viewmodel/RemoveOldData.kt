package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Removes old data by triggering the configuration use case.
 */
internal fun SplashViewModel.removeOldDataRoutine() {
    viewModelScope.launch {
        // Stored data is read inside the coroutine; the callback passed to removal is empty.
        configurationUseCase.repository.removeOldData().collect { }
    }
}
