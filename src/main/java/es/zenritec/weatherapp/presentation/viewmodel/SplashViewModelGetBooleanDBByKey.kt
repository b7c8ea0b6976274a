/*
 * Looks up a boolean by key through the configuration use case and hands each emitted value, cast
 * to Boolean?, to callback.
 */
package es.zenritec.weatherapp.presentation.viewmodel

internal suspend fun SplashViewModel.getBooleanDBByKey(
    key: String,
    callback: (data: Boolean?) -> Unit
) {
    configurationUseCase.getBooleanDBByKey(
        key,
        createSubscriber(
            onNext = {
                callback.invoke(it as Boolean?)
            }
        )
    )
}
