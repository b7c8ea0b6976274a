/*
 * Stores the current permission type name under last_permission_sent; any exception is logged
 * under the splash tag instead of propagating.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import timber.log.Timber

internal fun SplashViewModel.checkSendPermissionsLogRoutine() {
    try {
        val permissionsType = locationProvider.getPermissionStatus()
        configurationUseCase.getString("last_permission_sent")
        configurationUseCase.setString("last_permission_sent", permissionsType.typeName)
    } catch (e: Exception) {
        Timber.tag("splash").e(e)
    }
}
