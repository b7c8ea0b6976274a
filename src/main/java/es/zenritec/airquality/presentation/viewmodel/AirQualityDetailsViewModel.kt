package es.zenritec.airquality.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.airquality.domain.GetAirQualityDetailsByRegionUseCase
import es.zenritec.airquality.presentation.mapper.AirQualityDetailsDisplayMapper
import es.zenritec.core.domain.extensions.isValidBundle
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
    getSectionSponsorUseCase: GetSectionSponsorUseCase
) : BaseToolbarViewModel(getSectionSponsorUseCase) {

    data class UiState(
        val airQuaDetailsData: List<Any>,
        val isLoading: Boolean
    )

    /**
     * The state starts with an empty list and isLoading set to true. Only the list is replaced
     * later, so loading visibility goes through showLoading and hideLoading.
     */
    private val _uiState = MutableStateFlow(UiState(emptyList(), true))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    private var currentRegion: String = ""

    override fun onArgumentsReceived(arguments: Any?) {
        super.onArgumentsReceived(arguments)
        bindArguments(arguments)
        if (arguments != null) {
            // A fetch starts only for a valid WrapSponsorBundle whose data holds the region pair.
            // Null or any other argument sends no request.
            val bundle = if (arguments.isValidBundle()) arguments as? WrapSponsorBundle else null
            (bundle?.data as Pair<String, String>?)?.let {
                // Loading is shown before the launch, so it is visible while the request is
                // pending.
                showLoading()
                viewModelScope.launch { getAirQualityDetailsData(it) }
            }
        }
    }

    override fun bindArguments(arguments: Any?) {
        if (arguments != null) {
            val bundle = if (arguments.isValidBundle()) arguments as? WrapSponsorBundle else null
            bundle?.sponsorSlug?.let { slug -> loadSponsor(slug, SponsorCallback()) }
        }
    }

    /** Fetches the details of a specific air quality region. */
    private suspend fun getAirQualityDetailsData(region: Pair<String, String>) {
        // The error callback captures the same region, so each retry repeats the exact request.
        val subscriber = createSubscriber(
            onSuccess = SuccessCallback(),
            onError = ErrorCallback(region)
        )
        detailsUseCase.getAirQualityDetailsByRegion(
            region.first,
            region.second,
            subscriber
        )
    }

    /** Retries fetching region details after an error. */
    private suspend fun retryFetchDetails(region: Pair<String, String>) {
        // Each retry shows loading with 100L, waits 1000 ms, then shows loading again before the
        // new attempt.
        showLoading(100L)
        delay(1000L)
        showLoading()
        // The new request runs in its own coroutine, so this retry returns without waiting for it.
        viewModelScope.launch { getAirQualityDetailsData(region) }
    }

    private inner class SuccessCallback : (DataV2Payload) -> Unit {
        override fun invoke(data: DataV2Payload) {
            hideLoading()
            _uiState.value = _uiState.value.copy(airQuaDetailsData = detailsMapper.render(data))
        }
    }

    private inner class ErrorCallback(private val region: Pair<String, String>) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            showNoInternetErrorIfNeeded()
            // Every failure schedules another retry, with no limit on attempts.
            viewModelScope.launch { retryFetchDetails(region) }
        }
    }

    private inner class SponsorCallback : (Any?) -> Unit {
        /**
         * The loaded sponsor value is discarded.
         */
        override fun invoke(sponsor: Any?) = Unit
    }

}
