/*
 * Holds the rating sheet's state and records the user's rating choice in configuration storage.
 * RatingResultHandler and RatingEmailRequest read its providers, version fields and screenFlow to
 * route the user after a score.
 */
package es.zenritec.coretemp.presentation.view.feature.rating

import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class RatingBottomSheetViewModel @Inject constructor(
    val flavorProvider: FlavorProvider,
    val configurationUseCase: ConfigurationUseCase
) : BaseViewModel(configurationUseCase) {
    /**
     * Set only through applyArguments, and only when the argument is a String; any other value
     * leaves it unchanged.
     */
    var lastResult: String? = null
        private set
    val appVersionName: String = "3.14.2"
    val appVersionCode: Int = 149

    override fun applyArguments(output: Any?) {
        if (output is String) {
            lastResult = output
        }
    }

    /**
     * Saves the current time under "RATING_DATE" on every call. Then it either sets
     * "USER_HAS_RATED" to true or, when didRate is false, calls the repository's resetPreferences.
     */
    fun recordRating(didRate: Boolean) {
        val currentTime = System.currentTimeMillis()
        val configurationRepository: ConfigurationRepositoryContract = configurationUseCase.repository
        configurationRepository.saveTimestamp(currentTime, "RATING_DATE")
        if (didRate) {
            configurationUseCase.setBoolean("USER_HAS_RATED", true)
        } else {
            configurationRepository.resetPreferences()
        }
    }
}
