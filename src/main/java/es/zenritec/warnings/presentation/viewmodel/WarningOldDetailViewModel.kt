/*
 * Hilt-injected detail view model for the older warning layout. It sets the "warnings_detail"
 * title and reports the old layout, so the legend opens in its old version.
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
class WarningOldDetailViewModel @Inject constructor(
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
    /**
     * Always true; read through usesOldLayout when the legend navigation is built.
     */
    val legacyLayout: Boolean = true

    override fun handleSponsorResult(sponsor: Any?) {
        toolbarTitle = "warnings_detail"
        super.handleSponsorResult(sponsor)
    }

    /**
     * Makes the legend navigation in handleSponsorResult send isOldVersion as true.
     */
    override fun usesOldLayout(): Boolean = legacyLayout
}
