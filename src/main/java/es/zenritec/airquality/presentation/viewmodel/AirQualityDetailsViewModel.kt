/*
 * Loads air-quality details for one region, which arrives as a pair of strings inside a wrapped
 * bundle. It maps the result to display items and publishes them through a state flow.
 * applyArguments resets the retry flag and starts a fetch. The use case then reports to
 * SuccessCallback or ErrorCallback, and ErrorCallback uses the shared retriedFetch flag to allow
 * one automatic retry per fetch. Sponsor results are requested with a callback that ignores them.
 */
package es.zenritec.airquality.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.airquality.domain.GetAirQualityDetailsByRegionUseCase
import es.zenritec.airquality.domain.model.AirQualityCity
import es.zenritec.airquality.presentation.mapper.AirQualityDetailsDisplayMapper
import es.zenritec.airquality.presentation.model.AirQualityDetailsItem
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.extensions.isValidBundle
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AirQualityDetailsViewModel @Inject constructor(
    private val detailsUseCase: GetAirQualityDetailsByRegionUseCase,
    private val detailsMapper: AirQualityDetailsDisplayMapper,
    configurationUseCase: ConfigurationUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase
) : BaseToolbarViewModel(configurationUseCase, getSectionSponsorUseCase) {

    data class UiState(
        val airQualityData: List<AirQualityDetailsItem>,
        val isLoading: Boolean
    )

    /**
     * isLoading starts true and nothing here changes it; the visible loader is driven through
     * showLoaderDefault and hideLoader instead.
     */
    val mutableUiState = MutableStateFlow(UiState(emptyList(), true))
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()
    private var currentRegion: String = ""

    /** Whether the current fetch has already used its automatic retry. */
    private var retriedFetch = false

    override fun applyArguments(arguments: Any?) {
        super.applyArguments(arguments)
        if (arguments != null) {
            // Only a valid bundle that is a WrapSponsorBundle passes; anything else becomes null,
            // and no loader or fetch starts.
            val bundle = if (arguments.isValidBundle()) arguments as? WrapSponsorBundle<*> else null
            (bundle?.bundle as Pair<String, String>?)?.let {
                showLoaderDefault()
                // Cleared for each new argument set, so every region fetch gets its own single
                // retry.
                retriedFetch = false
                viewModelScope.launch { getAirQualityDetailsData(it) }
            }
        }
    }

    override fun handleSponsorResult(arguments: Any?) {
        if (arguments != null) {
            val bundle = if (arguments.isValidBundle()) arguments as? WrapSponsorBundle<*> else null
            // The bundle's target is used as the sponsor slug; SponsorCallback discards whatever
            // comes back.
            bundle?.target?.let { slug -> loadSponsor(slug, SponsorCallback()) }
        }
    }

    /** Fetches the details of a specific air quality region. */
    private suspend fun getAirQualityDetailsData(region: Pair<String, String>) {
        // ErrorCallback captures the region, so a retry fetches exactly the same pair of values.
        val subscriber = createSubscriber(
            onNext = SuccessCallback(),
            onError = ErrorCallback(region)
        )
        // The pair's first and second values go to the use case in that order.
        detailsUseCase.getAirQualityDetailsByRegion(
            region.first,
            region.second,
            subscriber
        )
    }

    /** Retries fetching region details after an error. */
    private suspend fun retryFetchDetails(region: Pair<String, String>) {
        // Shows the loader with 100L, waits one second, shows it again, then starts the fetch in a
        // fresh coroutine.
        showLoaderDefault(100L)
        delay(1000L)
        showLoaderDefault()
        viewModelScope.launch { getAirQualityDetailsData(region) }
    }

    private inner class SuccessCallback : (Any?) -> Unit {
        override fun invoke(data: Any?) {
            hideLoader()
            // The cast assumes the use case emits an AirQualityCity; any other type throws here.
            mutableUiState.value = mutableUiState.value.copy(airQualityData = detailsMapper.buildDetailsList(data as AirQualityCity))
        }
    }

    private inner class ErrorCallback(private val region: Pair<String, String>) : (BaseError) -> Unit {
        override fun invoke(error: BaseError) {
            // The first failure schedules one automatic retry; a failed retry is shown.
            if (!retriedFetch) {
                // On the first failure only a no-connection error is shown; other errors are
                // retried silently.
                if (error is BaseError.NoConnectionError) postError("pollution_region_detail", error, true)
                // Set before the retry launches, so a second failure takes the else branch and is
                // posted.
                retriedFetch = true
                viewModelScope.launch { retryFetchDetails(region) }
            } else {
                postError("pollution_region_detail", error, true)
            }
        }
    }

    private inner class SponsorCallback : (Any?) -> Unit {
        override fun invoke(sponsor: Any?) = Unit
    }

}
