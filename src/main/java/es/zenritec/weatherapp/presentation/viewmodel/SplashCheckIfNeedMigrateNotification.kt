/*
 * Starts the notification migration, passing a subscriber whose two callbacks do nothing.
 */
package es.zenritec.weatherapp.presentation.viewmodel

internal suspend fun SplashViewModel.checkIfNeedMigrateNotificationRoutine() {
    migrateNotificationsUseCase.migrateNotifications(
        onResponse = createSubscriber({ }, { }),
    )
}
