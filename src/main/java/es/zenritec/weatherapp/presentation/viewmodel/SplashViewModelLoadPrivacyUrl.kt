/*
 * Reads the "privacy_policy_url" string from the configuration store and keeps it in externalLink.
 */
package es.zenritec.weatherapp.presentation.viewmodel

internal suspend fun SplashViewModel.loadPrivacyUrl() {
    // A null value or an error leaves externalLink unchanged, so any link it already held stays in
    // place.
    val callback: (String?) -> Unit = {
        it?.let {
            externalLink = it
        }
    }
    configurationUseCase.getStringDBByKey(
        "privacy_policy_url",
        createSubscriber(
            onNext = {
                callback.invoke(it as String?)
            },
            onError = {
                callback.invoke(null)
            }
        )
    )
}
