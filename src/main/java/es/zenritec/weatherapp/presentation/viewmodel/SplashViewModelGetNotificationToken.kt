package es.zenritec.weatherapp.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun SplashViewModel.getNotificationTokenRoutine() {
    // A stored token is reused. Otherwise one is requested and forwarded when it arrives.
    if (configurationUseCase.repository.getPushToken().isEmpty()) {
        notificationsContract.getToken {
            // The result is handed over on Main; a failed token result becomes null.
            CoroutineScope(Dispatchers.Main).launch {
                appsFlyerProvider.setPushToken(it.getOrNull())
            }
        }
    } else {
        appsFlyerProvider.setPushToken(configurationUseCase.repository.getPushToken())
    }
}
