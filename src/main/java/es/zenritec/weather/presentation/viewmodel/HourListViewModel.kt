/*
 * Loads the hourly forecast for either a place with a height or a pair of coordinates, maps it
 * into display models and publishes it as a single UiState through a StateFlow. Both loadWarnings
 * and setHeight call getHours, which hands the use case a subscriber: success goes to
 * onHoursLoaded, and failure goes to handleErrorResponse, whose retry action calls getHours again.
 * The height, latitude, longitude and locationId it reads are inherited from DaysHourViewModel and
 * decide which request is made.
 */
package es.zenritec.weather.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.model.Altitude
import es.zenritec.core.domain.model.Hour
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

    /**
     * Only this class writes the state; the UI collects the read-only view below.
     */
    private val hoursMutableUiState = MutableStateFlow(UiState())

    val hoursUiState = hoursMutableUiState.asStateFlow()

    /**
     * The code sets hours to null after a failure and to an empty list while a reload for a new
     * height is pending.
     */
    data class UiState(
        val hours: List<HoursDayDisplayModel.Hour>? = null,
        val ads: List<Any>? = null,
        val heights: List<HeightDisplayModel> = emptyList()
    )

    override fun loadWarnings() {
        getHours(height)
    }

    override fun getHeaderTitle(): String {
        return "${poiId}.html?v=por_hora"
    }

    override fun setHeight(height: String) {
        super.setHeight(height)
        // Clearing the rows first keeps the previous height's hours from showing until the new
        // response arrives.
        hoursMutableUiState.update { currentState ->
            currentState.copy(hours = emptyList())
        }
        getHours(height)
    }

    private fun getHours(height: String?) {
        viewModelScope.launch {
            // Coordinates are only used when no specific height was requested
            if (height == null && latitude.isNotNull() && longitude.isNotNull()) {
                hoursUseCase.invokeByCoordinates(
                    latitude ?: 0.0,
                    longitude ?: 0.0,
                    createSubscriber(
                        onNext = { hours ->
                            onHoursLoaded(hours as HourHeightDomain)
                        },
                        onError = { error ->
                            handleErrorResponse(error, height)
                        }
                    )
                )
            } else {
                // Without a locationId the coroutine ends here, with no request, no error and no
                // change to the state.
                val localLocationId = locationId ?: return@launch
                hoursUseCase.invokeByPlace(
                    localLocationId,
                    height ?: "",
                    createSubscriber(
                        onNext = { hours ->
                            onHoursLoaded(hours as HourHeightDomain)
                        },
                        onError = { error ->
                            handleErrorResponse(error, height)
                        }
                    )
                )
            }
        }
    }

    fun handleErrorResponse(error: BaseError, height: String?) {
        // Clears hours and ads, keeping the heights already loaded.
        hoursMutableUiState.update { currentState ->
            currentState.copy(hours = null, ads = null)
        }
        // The trailing lambda is the retry action passed to postError together with the error.
        postError(
            "home_48hours",
            error,
            true
        ) {
            // On retry the rows are emptied and the heights reselected, then a loader is shown and
            // the request waits 1000 ms before repeating with the same height.
            viewModelScope.launch {
                //mark only the currently selected height as selected
                hoursMutableUiState.update { currentState ->
                    currentState.copy(
                        hours = emptyList(),
                        heights = currentState.heights.map { it.copy(isSelected = it.heightValue == height) }
                    )
                }
                showLoaderDefault(100)
                delay(1000)
                getHours(height)
            }
        }
    }

    fun onHoursLoaded(hours: HourHeightDomain) {
        // Entries in hours.height that are not Altitude are dropped before mapping.
        val heights = heightDisplayMapper.toDisplayModels(hours.height.filterIsInstance<Altitude>())
        val hourComponentDisplayModel: HourComponentDisplayModel = HourComponentDisplayModel(
            heights = heights,
            hoursDayDisplayModel = HourDisplayMapper.mapHoursDay(Pair(hours.hour.filterIsInstance<Hour>(), null)),
            mediaId = null
        )

        val ads = arrayListOf<Any?>()

        // Ad slots are only requested for users without a subscription.
        if (!billingProvider.isSubscribed()) {

            (hourComponentDisplayModel.hoursDayDisplayModel as List<HoursDayDisplayModel.Hour>)
                .filter {
                    // Each hour labelled exactly "23:00" qualifies, and take(2) caps the calls at
                    // two. For example, three such rows lead to two addAdSlot calls.
                    it.hour.hour == "23:00"
                }.take(2)
                .forEach {

                    // The position passed is the current size of ads, so the second call starts
                    // where the first one ended.
                    addAdSlot(ads.size, ads, HourListLambda(this, 0))

                }

        }

        // The whole state is replaced rather than copied, so hours, ads and heights all come from
        // this response, and null ad entries are removed.
        hoursMutableUiState.value = UiState(
            hours = hourComponentDisplayModel.hoursDayDisplayModel as List<HoursDayDisplayModel.Hour>,
            ads = ads.filterNotNull(),
            heights = hourComponentDisplayModel.heights as List<HeightDisplayModel>
        )
        // The loader is hidden only after the new state has been published.
        hideLoader()
    }

}
