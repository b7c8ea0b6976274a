package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope

/**
 * Token and permission handling run once Didomi is ready; the split treatment picks the location
 * path.
 */
internal fun SplashViewModel.checkDidomi() {
    // The consent result reaches the splash state through SplashCallback's param 3 (cmpReady); once
    // consent is settled, the remaining splash time runs (SplashFlowAction mode 0), or the settings
    // load (mode 1) when the splash times are not set yet.
    baseCheckDidomi(
        model = this,
        didomiContract = didomiContract,
        provider = billingProvider,
        viewModelScope = viewModelScope,
        splashCallback = SplashCallback(this, 3),
        flowAction = SplashFlowAction(this, 0),
        flowAction1 = SplashFlowAction(this, 1)
    )
}
