/*
 * Base for screens whose only argument handling is a session check: once the saved time is over 15
 * minutes old, it posts StartSplash.
 */
package es.zenritec.coretemp.presentation.viewmodel

import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus

abstract class EmptyBaseViewModel(
    configuration: ConfigurationUseCase
) : ActivityBaseViewModel(configuration) {

    /**
     * Final, so subclasses cannot skip the check.
     */
    final override fun applyArguments(arguments: Any?) {
        if (isSessionExpired()) {
            _screenFlow.postValue(ScreenFlowStatus.TopLevelFlow.StartSplash)
        }
    }

}
