package es.zenritec.coretemp.presentation.view.feature.incentive

import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import javax.inject.Inject

/**
 * View model of one incentive page; the page reads the app flavor's name from it for the new
 * design texts.
 */
@HiltViewModel
class IncentiveViewModel @Inject constructor(
    val sponsorUseCase: FlavorProvider,
    configurationUseCase: ConfigurationUseCase,
) : BaseViewModel(configurationUseCase)
