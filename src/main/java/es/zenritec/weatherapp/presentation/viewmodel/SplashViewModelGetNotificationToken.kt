package es.zenritec.weatherapp.presentation.viewmodel


internal fun SplashViewModel.getNotificationTokenRoutine() {
    // A stored token is reused. Otherwise one is requested and forwarded when it arrives.
    if (configurationUseCase.repository.getDeviceTokenCache().isEmpty()) {
        // The push service hands the token to the splash callback (param 1) when it arrives.
        notificationsContract.onStatusChanged(SplashCallback(this, 1))
    } else {
        appsFlyerProvider.updateUninstallToken(configurationUseCase.repository.getDeviceTokenCache())
    }
}
