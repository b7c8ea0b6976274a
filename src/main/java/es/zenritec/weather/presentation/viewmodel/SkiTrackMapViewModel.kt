package es.zenritec.weather.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.viewmodel.ActivityBaseViewModel
import javax.inject.Inject

/**
 * View model of SkiTrackMapActivity, which hosts the ski track map graph. The activity stamps
 * through it when the app was last opened, and each stop of the screen renews that stamp, so the
 * session runs from the last time the map was on screen.
 */
@HiltViewModel
class SkiTrackMapViewModel @Inject constructor(
    val configurationUseCase: ConfigurationUseCase,
) : ActivityBaseViewModel(configurationUseCase) {

    fun onScreenStopped() = saveLastOpenedTime()
}
