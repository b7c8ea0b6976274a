/*
 * Hilt-injected detail view model for warnings opened from the filter flow. It passes its
 * dependencies straight to WarningDetailBaseViewModel and differs only in the toolbar title key.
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
class WarningDetailFilterViewModel @Inject constructor(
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
        // Set before super so the toolbar built there uses the "warnings_filter" title instead of
        // the detail one.
        toolbarTitle = "warnings_filter"
        super.handleSponsorResult(sponsor)
    }
}
