package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A new user always forces device registration afterwards. An existing user registers only if
 * needed.
 */
internal suspend fun SplashViewModel.registerUserRoutine() {
    if (!configurationUseCase.repository.isUserRegistered()) {
        registerUserUseCase.registerUser(
            configurationUseCase.repository.getMobileId(),
            createSubscriber(
                onNext = {
                    viewModelScope.launch { registerDevice(true) }
                }
            )
        )
    } else {
        viewModelScope.launch { registerDevice(false) }
    }
}
