/*
 * Starts automatic notification configuration, passing a createSubscriber result built without
 * explicit callbacks.
 */
package es.zenritec.weatherapp.presentation.viewmodel

internal suspend fun SplashViewModel.configureAutomaticNotificationsRoutine() {
    configureAutomaticNotificationsUseCase.configureAutomaticNotifications(
        onResponse = createSubscriber()
    )
}
