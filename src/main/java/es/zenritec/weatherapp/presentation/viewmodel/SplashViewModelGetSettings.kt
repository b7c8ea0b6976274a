/*
 * Loads settings and reports to callback: the emitted value if it is a Boolean, otherwise null,
 * and null on error as well.
 */
package es.zenritec.weatherapp.presentation.viewmodel

internal suspend fun SplashViewModel.getSettingsRoutine(callback: (data: Boolean?) -> Unit) {
    getSettingsUseCase.getSettings(
        createSubscriber(
            onNext = {
                callback.invoke(it as? Boolean)
            },
            onError = {
                callback.invoke(null)
            }
        )
    )
}
