/*
 * Registers the device with its id and cached token when forced, when it is not yet registered, or
 * when the stored configuration is outdated.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import org.norvevik.g.utils.GlobalEnvSetting

internal suspend fun SplashViewModel.registerDevice(
    forceRegister: Boolean
) {
    // Example: a registered device with current configuration gives false, so with forceRegister
    // false nothing is sent.
    val checkUpdateInvalid = !configurationUseCase.repository.isDeviceRegistered() || configurationUseCase.repository.isConfigurationOutdated()
    if (forceRegister || checkUpdateInvalid) {
        registerDeviceUseCase.registerDevice(
            userId = configurationUseCase.repository.getDeviceId(),
            deviceToken = configurationUseCase.repository.getDeviceTokenCache(),
            deviceType = if (GlobalEnvSetting.isHms()) "huawei" else "android",
            deviceInfo = null
        )
    }
}
