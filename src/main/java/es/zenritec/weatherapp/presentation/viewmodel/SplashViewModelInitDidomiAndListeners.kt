/*
 * Launches checkDidomi on the main dispatcher in viewModelScope, which cancels the coroutine once
 * the view model is cleared.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun SplashViewModel.initDidomiAndListenersRoutine() {
    viewModelScope.launch(Dispatchers.Main) {
        checkDidomi()
    }
}
