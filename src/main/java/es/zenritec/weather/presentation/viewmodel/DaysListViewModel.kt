/*
 * A Hilt view model that loads a multi-day forecast either by coordinates or by place and height,
 * maps the result into display models, and publishes them through one state flow. Both setHeight
 * and loadWarnings run the same load. Success replaces the whole UiState and hides the loader.
 * Failure clears days and ads but keeps heights, then posts an error whose retry action reselects
 * the current height and reloads after a pause.
 */
package es.zenritec.weather.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.model.Altitude
import es.zenritec.core.domain.model.DayHeightDomain
import es.zenritec.core.domain.model.DayInfo
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.presentation.mapper.HeightDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.HeightDisplayModel
import es.zenritec.warnings.domain.GetWarningsByRegionUseCase
import es.zenritec.weather.domain.interactor.GetDaysUseCase
import es.zenritec.weather.presentation.mapper.DayInfoDisplayMapper
import es.zenritec.weather.presentation.model.DayComponentDisplayModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DaysListViewModel @Inject constructor(
    private val getDaysUseCase: GetDaysUseCase,
    private val dayInfoDisplayMapper: DayInfoDisplayMapper,
    private val heightDisplayMapper: HeightDisplayMapper,
    private val billingProvider: BillingProvider,
    getWarningsByRegionUseCase: GetWarningsByRegionUseCase,
    getLocationCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    configurationUseCase: ConfigurationUseCase
) : DaysHourViewModel(getWarningsByRegionUseCase, getLocationCurrentConditionsUseCase, configurationUseCase) {

    /**
     * days and ads stay null until the first successful load and go back to null after an error,
     * while heights survive errors.
     */
    data class UiState(
        val days: List<Any>? = null,
        val ads: List<Any>? = null,
        val heights: List<HeightDisplayModel> = emptyList()
    )

    private val _uiState = MutableStateFlow(UiState())
    val daysUiState: StateFlow<UiState> = _uiState.asStateFlow()

    override fun getHeaderTitle() = "$poiId.html"

    override fun loadWarnings() {
        getDays(height)
    }

    override fun setHeight(height: String) {
        super.setHeight(height)
        // Emptying days before the request keeps the previous height's days from showing while the
        // new ones load.
        _uiState.update { it.copy(days = emptyList()) }
        getDays(height)
    }

    private fun getDays(height: String?) {
        viewModelScope.launch {
            // The coordinate path runs only when no height is given and both coordinates are set;
            // otherwise the place path is used. Example: height null, latitude set, longitude null
            // falls through to the place path with an empty height string.
            if (height == null && latitude.isNotNull() && longitude.isNotNull()) {
                // The elvis only turns the nullable properties into Double, since the check above
                // already required both to be non-null.
                val latitudeResult = latitude ?: 0.0
                val longitudeResult = longitude ?: 0.0
                // Each emission is cast to DayHeightDomain, so any other emitted type throws
                // ClassCastException.
                getDaysUseCase.invokeByCoordinates(
                    latitudeResult,
                    longitudeResult,
                    createSubscriber(
                        onError = { error -> handleErrorResponse(error, height) },
                        onNext = { data -> handleDays(data as DayHeightDomain) }
                    )
                )
            } else {
                val placeId = locationId
                // With no locationId on this path, nothing is requested and the state is left as
                // it was.
                if (placeId != null) {
                    getDaysUseCase.invokeByPlace(
                        placeId,
                        height ?: "",
                        createSubscriber(
                            onError = { error -> handleErrorResponse(error, height) },
                            onNext = { data -> handleDays(data as DayHeightDomain) }
                        )
                    )
                }
            }
        }
    }

    /**
     * The height argument is the failed request's height and is reused for the retry, while the
     * selection marks follow the view model's current height.
     */
    fun handleErrorResponse(error: BaseError, height: String?) {
        // An error resets the state, so days and ads become their defaults; heights are kept.
        _uiState.update { UiState(heights = it.heights) }
        postError(
            screenName = "home_14days",
            error = error,
            hasToolbar = true,
            nextRoute = {
                viewModelScope.launch {
                    // Mark the currently selected height, then retry after a short delay
                    _uiState.update { currentState ->
                        currentState.copy(
                            days = emptyList(),
                            heights = currentState.heights.map { it.copy(isSelected = it.heightValue == this@DaysListViewModel.height) }
                        )
                    }
                    showLoaderDefault(100L)
                    // The reload waits DELAY_RELOAD_AFTER_ERROR, 1000 ms, after the loader is
                    // shown.
                    delay(DELAY_RELOAD_AFTER_ERROR)
                    getDays(height)
                }
            }
        )
    }

    fun handleDays(data: DayHeightDomain) {
        // Only Altitude and DayInfo entries are kept; entries of any other type are dropped.
        val heightsModel = heightDisplayMapper.toDisplayModels(data.height.filterIsInstance<Altitude>())
        val dayModel = DayInfoDisplayMapper.mapDaysInfo(Pair(data.day.filterIsInstance<DayInfo>(), null))
        val model = DayComponentDisplayModel(ArrayList(heightsModel), dayModel)
        val list = arrayListOf<Any?>()
        // Non-subscribers get one ad slot at position 0; subscribers get an empty ads list rather
        // than null.
        if (!billingProvider.isSubscribed()) {
            addAdSlot(POSITION_ZERO, list, DaysListLambda(this, 0))
        }
        // Assigning a fresh state changes days, ads and heights together.
        _uiState.value = UiState(dayModel, list.filterNotNull(), heightsModel)
        hideLoader()
    }

    companion object {
        private const val POSITION_ZERO = 0
        private const val DELAY_RELOAD_AFTER_ERROR = 1000L
    }
}
