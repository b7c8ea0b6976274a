package es.zenritec.airquality.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.airquality.domain.GetAirQualityRegionUseCase
import es.zenritec.airquality.presentation.mapper.AirQualityRegionDisplayMapper
import es.zenritec.core.domain.extensions.isValidBundle
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the Air Quality Region screen.
 * Handles fetching and managing air quality data for regions.
 */
@HiltViewModel
class AirQualityRegionViewModel @Inject constructor(
    private val useCase: GetAirQualityRegionUseCase,
    private val displayMapper: AirQualityRegionDisplayMapper,
    getSectionSponsorUseCase: GetSectionSponsorUseCase,
) : BaseToolbarViewModel(getSectionSponsorUseCase) {

    data class UiState(
        val airQualityData: List<Any>,
        val isLoading: Boolean
    )

    /**
     * isLoading is set to true here and never updated. The loading calls inherited from the base
     * class drive the indicator.
     */
    private val _uiState = MutableStateFlow(UiState(emptyList(), true))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * The sponsor stays hidden on this screen even when a slug is given and loaded.
     */
    override fun isSponsorVisible(): Boolean = false

    // Arguments Binding

    /** Handles received arguments and triggers data fetching. */
    override fun onArgumentsReceived(arguments: Any?) {
        super.onArgumentsReceived(arguments)
        bindArguments(arguments)
        // The fetch runs for any arguments, including null, because the region list needs no
        // input.
        showLoading()
        viewModelScope.launch { getAirQualityData() }
    }

    override fun bindArguments(arguments: Any?) {
        // Only handle sponsor
        if (arguments != null) {
            // Here the valid argument itself is the sponsor slug, not a WrapSponsorBundle as on
            // the details screen.
            val sponsorSlug = if (arguments.isValidBundle()) arguments as? String else null
            sponsorSlug?.let { loadSponsor(it, SponsorCallback()) }
        }
    }

    /** Fetches the list of air quality regions. */
    private suspend fun getAirQualityData() {
        createSubscriber(
            onSuccess = SuccessCallback(),
            onError = ErrorCallback()
        ).let { subscriber -> useCase.getAirQualityRegion(subscriber) }
    }

    /** Retries fetching regions after an error. */
    private suspend fun retryFetchRegions() {
        // Between a failure and the next attempt: showLoading(100L), then a 1000 ms pause, then
        // loading is shown again.
        showLoading(100L)
        delay(1000L)
        showLoading()
        viewModelScope.launch { getAirQualityData() }
    }

    private inner class SuccessCallback : (DataV2Payload) -> Unit {
        override fun invoke(data: DataV2Payload) {
            hideLoading()
            // Only the list is replaced. isLoading keeps its previous value.
            _uiState.value = _uiState.value.copy(airQualityData = displayMapper.render(data))
        }
    }

    private inner class ErrorCallback : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            showNoInternetErrorIfNeeded()
            // Every failure schedules another retry, with no limit on attempts.
            viewModelScope.launch { retryFetchRegions() }
        }
    }

    private inner class SponsorCallback : (Any?) -> Unit {
        override fun invoke(sponsor: Any?) = Unit
    }

}
