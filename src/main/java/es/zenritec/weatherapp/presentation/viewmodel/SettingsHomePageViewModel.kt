/*
 * Backs the settings screen that picks the home place, either a stored manual place or the device
 * location. getDefaultConfigSelected reads the manual place through ConfigurationUseCase. If there
 * is one, it becomes the current location in LocationProvider and its display model goes into
 * uiState. A missing place or an error falls back to loadHomeScreen. removeManualPoi clears the
 * selected place in the state at once and deletes the stored one in the background.
 * navigateToSearch flags updateHome and then emits the search navigation.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.mapper.PoiDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.helpers.PermissionHelper
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class SettingsHomePageViewModel @Inject constructor(
    val locationProvider: LocationProvider,
    private val configurationUseCase: ConfigurationUseCase,
    val poiDisplayMapper: PoiDisplayMapper,
    val locationPermissionChecker: PermissionHelper
) : BaseToolbarViewModel(configurationUseCase, null) {

    data class UiState(
        val selectedRadioButton: Int?,
        val updateHome: Boolean,
        val selectedPoi: PoiDisplayModel?,
        // A notice about the last selection; choosing another option clears it.
        val selectionNotice: String? = null,
        )

    /**
     * Starts with no radio button, no place and updateHome false; uiState is the read-only view of
     * this same flow.
     */
    val mutableUiState = MutableStateFlow(UiState(null, false, null))
    val uiState = mutableUiState.asStateFlow()

   override fun handleSponsorResult(result: Any?) {
        /**
         * A back icon is set only while toolbarEnabled is false; otherwise null is passed, so no
         * icon is set.
         */
        publishToolbarState(
            ToolbarType.SettingsHome,
            if (!toolbarEnabled) ToolbarIconType.Back(SettingsHomePageNavLambda(this, 2)) else null
        )
    }


    fun getDefaultConfigSelected() {
        viewModelScope.launch {
            // The result comes through the subscriber callbacks. A null place and an error both
            // end in loadHomeScreen, so the screen gets a selection either way.
            configurationUseCase.getManualPoi(createSubscriber(onNext = { poi ->
                (poi as Poi?)?.let { poi ->
                    val useSelectedLocation = true
                    // The place is made the current location, with the selected-location flag
                    // true, before its display model reaches the state.
                    val reviewLocation = locationProvider.getPoiAsCurrentLocation(poi, useSelectedLocation)
                    locationProvider.setCurrentLocation(reviewLocation, willUpdate = true)
                    mutableUiState.update {
                        it.copy(
                            selectedPoi = poiDisplayMapper.toDisplayModel(poi)
                        )
                    }
                }?: loadHomeScreen()
            }, onError = {
                loadHomeScreen()
            }))
        }
    }

    fun navigateToSearch() {
        mutableUiState.update {
            it.copy(
                updateHome = true
            )
        }
        // updateHome is already true in the state when the search flow is emitted.
        screenFlow.value = ScreenFlowStatus.SearchFlow.NavigateToSearch("fromSettings")
    }

    fun removeManualPoi() {
        // The state drops the place before the removal runs. Both callbacks are empty, so a failed
        // removal leaves the UI cleared and reports nothing.
        mutableUiState.update {
            it.copy(
                selectedPoi = null
            )
        }
        viewModelScope.launch {
            configurationUseCase.removeManualPoi(
                createSubscriber(
                    onNext = {},
                    onError = {})
            )
        }
    }

    // With no manual place, the selection follows the location permission (see the lambda's default case).
    private fun loadHomeScreen() {
        SettingsHomePageLocationLambda(this, 1).invoke(null)
    }

    // A geolocation option (0 or 1) makes the home follow the current location: the manual place is removed.
    fun saveGeolocationOption() {
        removeManualPoi()
    }
}
