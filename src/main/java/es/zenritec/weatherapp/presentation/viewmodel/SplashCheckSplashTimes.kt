/*
 * Retries until the minimum splash time passes, then loads settings on the main thread; does
 * nothing while cmpReady or permissionsPending is true.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun SplashViewModel.checkSplashTimesRoutine() {
    if (cmpReady.not() && permissionsPending.not()) {
        if (Instant.now().isAfter(splashMinEndTime!!)) {
            viewModelScope.launch(Dispatchers.Main) {
                checkSplashTimesSettings()
            }
        } else {
            // Minimum splash time not reached yet: check again after the remaining delay
            val settingsTime = splashMinEndTime!!.toEpochMilli() - splashStartTime!!.toEpochMilli()
            val sumTime = 1500L - settingsTime
            if (sumTime > 0L) {
                checkSplashTimes(sumTime)
            } else {
                checkSplashTimes(2500L - settingsTime)
            }
        }
    }
}
