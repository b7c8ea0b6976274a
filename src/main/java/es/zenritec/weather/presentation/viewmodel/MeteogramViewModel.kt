package es.zenritec.weather.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.viewmodel.ActivityBaseViewModel
import javax.inject.Inject

/**
 * View model of MeteogramActivity, which only hosts the meteogram graph; the activity reads the
 * configuration through it to stamp when the app was last opened.
 */
@HiltViewModel
class MeteogramViewModel @Inject constructor(
    val configurationUseCase: ConfigurationUseCase,
) : ActivityBaseViewModel(configurationUseCase)
