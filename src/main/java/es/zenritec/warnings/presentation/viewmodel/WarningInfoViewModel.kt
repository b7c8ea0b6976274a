/*
 * Abstract toolbar view model that shows the default loader and then hands loading to the subclass
 * through loadWarnings. getWarnings lets subclasses request a region's warnings through
 * GetWarningsByRegionUseCase inside viewModelScope.
 */
package es.zenritec.warnings.presentation.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import es.zenritec.core.domain.extensions.isNotNullOrEmpty
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.warnings.domain.GetWarningsByRegionUseCase
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
abstract class WarningInfoViewModel(
    private val getWarningsByRegionUseCase: GetWarningsByRegionUseCase,
    configurationUseCase: ConfigurationUseCase,
) : BaseToolbarViewModel(
    configurationUseCase,
    null,
) {
    /**
     * Runs in viewModelScope: the loader is shown first, then loadWarnings is called whatever
     * regionId holds.
     */
    fun getWarningsAndData(regionId: String?) {
        viewModelScope.launch {
            showLoaderDefault()

            if (regionId.isNotNullOrEmpty()) {
            }

            loadWarnings()
        }
    }

    abstract fun loadWarnings()

    /**
     * Both callbacks of the subscriber are empty, so this class neither stores the result nor
     * reacts to an error.
     */
    protected fun getWarnings(regionId: String) {
        viewModelScope.launch {
            getWarningsByRegionUseCase.getWarnings(
                regionId,
                false,
                createSubscriber({ }, { }, false),
            )
        }
    }
}
