package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope

/**
 * Token and permission handling run once Didomi is ready; the split treatment picks the location
 * path.
 */
internal fun SplashViewModel.checkDidomi() {
    baseCheckDidomi(
        didomiManager = didomiManager,
        split = split,
        scope = viewModelScope,
        onDidomiReady = {
            getNotificationTokenRoutine()
            onRequestResponseReceived()
        },
        onAcceptSplitTreatment = { getStatus -> initLocation(getStatus) },
        onRejectSplitTreatment = { getStatus ->
            setBoolean(
                "MANUAL_POI_KEY",
                false
            ) {
                // Location init starts only after MANUAL_POI_KEY is stored as false.
                initLocation(getStatus)
            }
        }
    )
}
