package es.zenritec.weather.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.model.HourHeightDomain
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.presentation.mapper.HeightDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.HeightDisplayModel
import es.zenritec.warnings.domain.GetWarningsByRegionUseCase
import es.zenritec.weather.domain.interactor.GetHoursUseCase
import es.zenritec.weather.presentation.mapper.HourDisplayMapper
import es.zenritec.weather.presentation.model.HourComponentDisplayModel
import es.zenritec.weather.presentation.model.HoursDayDisplayModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HourListViewModel @Inject constructor(
    private val hoursUseCase: GetHoursUseCase,
    private val hourDisplayMapper: HourDisplayMapper,
    private val heightDisplayMapper: HeightDisplayMapper,
    private val billingProvider: BillingProvider,
    getWarningsByRegionUseCase: GetWarningsByRegionUseCase,
    getLocationCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    configurationUseCase: ConfigurationUseCase,

    ) : DaysHourViewModel(getWarningsByRegionUseCase, getLocationCurrentConditionsUseCase, configurationUseCase) {

    private val mutableUiState = MutableStateFlow(UiState())

    val uiState = mutableUiState.asStateFlow()

    data class UiState(
        val hours: List<HoursDayDisplayModel.Hour>? = null,
        val ads: List<Any>? = null,
        val heights: List<HeightDisplayModel> = emptyList()
    )

    override fun loadWarnings() {
        // For this screen, loading warnings means loading the hours for the current height.
        getHours(getHeight())
    }

    override fun getHeaderTitle(): String {
        return "${poiId}.html?v=por_hora"
    }

    override fun setHeight(height: String) {
        super.setHeight(height)
        // Clears the rows of the previous height before the new request so they aren't shown while
        // it loads.
        mutableUiState.update { currentState ->
            currentState.copy(hours = emptyList())
        }
        getHours(height)
    }

    private fun getHours(height: String?) {
        viewModelScope.launch {
            // Coordinates are only used when no specific height was requested
            if (height == null && latitude.isNotNull() && longitude.isNotNull()) {
                // The zero fallbacks are not reached, because both values were checked non-null
                // above.
                hoursUseCase.invokeByCoordinates(
                    latitude = latitude ?: 0.0,
                    longitude = longitude ?: 0.0,
                    createSubscriber(
                        onSuccess = { hours: HourHeightDomain ->
                            onHoursLoaded(hours)
                        },
                        onError = { error ->
                            handleErrorResponse(error, height)
                        }
                    )
                )
            } else {
                // With no location id the coroutine ends here, leaving state and loader untouched
                // and no request made.
                val localLocationId = locationId ?: return@launch
                hoursUseCase.invokeByPlace(
                    id = localLocationId,
                    height = height,
                    subscriber = createSubscriber(
                        onSuccess = { hours: HourHeightDomain ->
                            onHoursLoaded(hours)
                        },
                        onError = { error ->
                            handleErrorResponse(error, height)
                        }
                    )
                )
            }
        }
    }

    private fun handleErrorResponse(error: BaseError, height: String?) {
        // Replaces the whole state, so heights also return to an empty list.
        mutableUiState.value = UiState(hours = null, ads = null)
        postError(
            titleResId = "home_48hours",
            baseError = error,
            true
        ) {
            // The retry clears the hours, shows the loader and reloads the same height after a
            // one-second delay.
            viewModelScope.launch {
                //mark only the currently selected height as selected
                mutableUiState.update { currentState ->
                    currentState.copy(
                        hours = emptyList(),
                        heights = currentState.heights.map { it.withSelected(it.id == getHeight()) }
                    )
                }
                showLoaderDefault(delay = 100)
                delay(1000)
                getHours(height)
            }
        }
    }

    private fun onHoursLoaded(hours: HourHeightDomain) {
        val heights = heightDisplayMapper.toDisplayModels(hours.height)
        val hourComponentDisplayModel: HourComponentDisplayModel = HourComponentDisplayModel(
            heights = heights,
            hours = hourDisplayMapper.mapHoursDay(Pair(hours.hour, null))
        )

        val ads = mutableListOf<Any>()

        // Subscribers get an empty ads list.
        if (!billingProvider.isSubscribed()) {

            // Adds one ad slot per hour labelled "23:00", at most two. For example, 48 hours
            // starting at 10:00 hold two such hours, so slots go in at indexes 0 and 1.
            hourComponentDisplayModel.hours
                .filter {
                    it.hour.time == "23:00"
                }.take(2)
                .forEach {

                    addAdSlot(ads.size, ads) {}

                }

        }

        // Hours, ads and heights are published together from the same response.
        mutableUiState.value = UiState(
            hours = hourComponentDisplayModel.hours,
            ads = ads,
            heights = hourComponentDisplayModel.heights
        )
        // The loader is hidden only after the new state is set.
        hideLoader()
    }

}
