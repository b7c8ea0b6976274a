/*
 * Creates the user first when none exists and then forces device registration; an existing user
 * only re-registers the device if registerDevice's own checks require it.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun SplashViewModel.registerUserRoutine() {
    if (!configurationUseCase.repository.isUserCreated()) {
        registerUserUseCase.registerUser(
            configurationUseCase.repository.getDeviceId(),
            createSubscriber(
                onNext = {
                    viewModelScope.launch { registerDevice(true) }
                }
            )
        )
    } else {
        // Launched rather than awaited, so this routine returns before device registration
        // finishes.
        viewModelScope.launch { registerDevice(false) }
    }
}
