package es.zenritec.weather.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import javax.inject.Inject

/**
 * View model of SkiTrackMapActivity, which only hosts the ski track map graph; the activity reads
 * the configuration through it to stamp when the app was last opened.
 */
@HiltViewModel
class SkiTrackMapViewModel @Inject constructor(
    val configurationUseCase: ConfigurationUseCase,
) : BaseViewModel(configurationUseCase)
