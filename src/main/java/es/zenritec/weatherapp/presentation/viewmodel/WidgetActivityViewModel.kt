package es.zenritec.weatherapp.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.viewmodel.EmptyBaseViewModel
import javax.inject.Inject

/**
 * The widget configuration activity's view model: it only carries the screen flow the activity
 * hands to ScreenFlowHandler (an expired session sends the user back to the splash).
 */
@HiltViewModel
class WidgetActivityViewModel @Inject constructor(
    configurationUseCase: ConfigurationUseCase
) : EmptyBaseViewModel(configurationUseCase)
