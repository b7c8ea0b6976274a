/*
 * Provides a view model whose behaviour comes entirely from BaseViewModel, built with the injected
 * ConfigurationUseCase.
 */
package es.zenritec.coretemp.presentation.view.customview

import dagger.hilt.android.lifecycle.HiltViewModel

import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel

import javax.inject.Inject

/**
 * Hilt creates this view model and supplies the use case through the injected constructor, which
 * also keeps it as a public property.
 */
@HiltViewModel
class CustomBottomSheetViewModel @Inject constructor(val configurationUseCase: ConfigurationUseCase) :
    BaseViewModel(configurationUseCase)
