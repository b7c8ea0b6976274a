package es.zenritec.airquality.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.airquality.domain.GetAirQualityRegionUseCase
import es.zenritec.airquality.domain.model.AirQualityRegion
import es.zenritec.airquality.presentation.mapper.AirQualityRegionDisplayMapper
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.extensions.isValidBundle
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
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
    configurationUseCase: ConfigurationUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase,
) : BaseToolbarViewModel(configurationUseCase, getSectionSponsorUseCase) {

    data class UiState(
        val airQualityData: List<Any>,
        val isLoading: Boolean
    )

    /**
     * isLoading is set to true here and never updated. The loading calls inherited from the base
     * class drive the indicator.
     */
    val mutableUiState = MutableStateFlow(UiState(emptyList(), true))
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /** Back pops this screen instead of leaving the feature; false unless a caller sets it. */
    var popScreenOnBack = false

    /** Whether the current fetch has already used its automatic retry. */
    private var retriedFetch = false

    /**
     * The base's applyArguments loads no sponsor; applyArguments below hands the slug on itself.
     */
    override fun hasToolbarSponsorSupport(): Boolean = false

    // Arguments Binding

    /** Handles received arguments and triggers data fetching. */
    override fun applyArguments(arguments: Any?) {
        super.applyArguments(arguments)
        handleSponsorResult(arguments)
        // The fetch runs for any arguments, including null, because the region list needs no
        // input.
        showLoaderDefault()
        retriedFetch = false
        viewModelScope.launch { getAirQualityData() }
    }

    override fun handleSponsorResult(arguments: Any?) {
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
            onNext = SuccessCallback(),
            onError = ErrorCallback()
        ).let { subscriber -> useCase.getAirQualityRegion(subscriber) }
    }

    /** Retries fetching regions after an error. */
    private suspend fun retryFetchRegions() {
        // Between a failure and the next attempt: showLoading(100L), then a 1000 ms pause, then
        // loading is shown again.
        showLoaderDefault(100L)
        delay(1000L)
        showLoaderDefault()
        viewModelScope.launch { getAirQualityData() }
    }

    private inner class SuccessCallback : (Any?) -> Unit {
        override fun invoke(data: Any?) {
            hideLoader()
            // Only the list is replaced. isLoading keeps its previous value.
            mutableUiState.value = mutableUiState.value.copy(airQualityData = displayMapper.toDisplayModels(data as List<AirQualityRegion>))
        }
    }

    private inner class ErrorCallback : (BaseError) -> Unit {
        override fun invoke(error: BaseError) {
            // The first failure schedules one automatic retry; a failed retry is shown.
            if (!retriedFetch) {
                if (error is BaseError.NoConnectionError) postError("pollution_region", error, true)
                retriedFetch = true
                viewModelScope.launch { retryFetchRegions() }
            } else {
                postError("pollution_region", error, true)
            }
        }
    }

    private inner class SponsorCallback : (Any?) -> Unit {
        override fun invoke(sponsor: Any?) = publishToolbarState(
            ToolbarType.AirQuality,
            ToolbarIconType.Back { screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack },
            sponsor = sponsor as SponsorDisplayModel?
        )
    }

}
