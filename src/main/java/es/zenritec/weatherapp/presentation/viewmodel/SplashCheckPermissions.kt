/*
 * Chooses how the splash proceeds from whether location is enabled and a manual POI key exists.
 * With neither, permissions are requested only the first time, then cleared afterwards; otherwise
 * the minimum-time timer and location flow start.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import java.time.Instant
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun SplashViewModel.checkPermissionsRoutine() {
    val hasGeoLocation = locationProvider.isLocationEnabled()
    // Only the key's presence counts here, not whether its stored id is empty.
    val hasManualPoi = configurationUseCase.hasKey("MANUAL_POI_KEY")

    // Solo si no hay ubicación ni POI manual, solicitar permisos por primera vez
    if (hasGeoLocation.not() &&
        hasManualPoi.not() &&
        configurationUseCase.repository.isPermissionInfoShown().not()
    ) {
        permissionsPending = true
        configurationUseCase.setBoolean("is_show_new_warning_home_design", true)
        uiStateFlow.update { it.copy(requestPermissions = Unit) }
        // Marking the info as shown keeps this first branch from running again later.
        configurationUseCase.repository.setPermissionInfoShown()
        configurationUseCase.setTypeEnabled(NotificationsConfigTypes.PRECIPITATIONS, true)
        configurationUseCase.setTypeEnabled(NotificationsConfigTypes.WARNINGS, true)
        configurationUseCase.setTypeEnabled(NotificationsConfigTypes.POLLEN, true)
    } else if (hasGeoLocation.not() && hasManualPoi.not()) {
        clearRequestPermissions()
    } else {
        splashStartTime = Instant.now()
        // Minimum end is one second after start, or two seconds when hasStarted is true.
        splashMinEndTime = Instant.now().plusSeconds(if (hasStarted) 2L else 1L)
        checkSplashTimes(1_500L)
        viewModelScope.launch {
            checkPermissionsLaunch(hasManualPoi)
        }
        checkSendPermissionsLog()
    }
}
