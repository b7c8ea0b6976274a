package es.zenritec.weatherapp.presentation.viewmodel

/**
 * Both callbacks are empty, so the migration outcome never changes splash state.
 */
private suspend fun SplashViewModel.checkIfNeedMigrateNotification() {
    migrateNotificationsUseCase.migrateNotifications(
        onResponse = createSubscriber({ }, { }),
    )
}
