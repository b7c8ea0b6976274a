/*
 * Hilt-injected view model for the standard warning detail screen. It reuses all the loading,
 * filtering and sharing logic of WarningDetailBaseViewModel and sets only its toolbar title.
 */
package es.zenritec.warnings.presentation.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.helpers.ShareHelper
import es.zenritec.warnings.domain.GetWarningDetailUseCase
import es.zenritec.warnings.presentation.mapper.WarningDisplayMapper
import javax.inject.Inject

@HiltViewModel
@StabilityInferred(parameters = 0)
class WarningDetailViewModel @Inject constructor(
    getWarningDetailUseCase: GetWarningDetailUseCase,
    shareHelper: ShareHelper,
    warningDisplayMapper: WarningDisplayMapper,
    configurationUseCase: ConfigurationUseCase,
) : WarningDetailBaseViewModel(
    warningDisplayMapper = warningDisplayMapper,
    getWarningDetailUseCase = getWarningDetailUseCase,
    shareHelper = shareHelper,
    configurationUseCase = configurationUseCase,
) {
    override fun handleSponsorResult(sponsor: Any?) {
        // The title must be assigned before super.handleSponsorResult, which reads toolbarTitle
        // when it publishes the toolbar state.
        toolbarTitle = "warnings_detail"
        super.handleSponsorResult(sponsor)
    }
}
