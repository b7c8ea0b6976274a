/*
 * Builds the sort options for a bottom sheet from a category string and a preselected sort type,
 * and publishes them through a StateFlow. applyArguments drives everything: it starts a location
 * request, maps the category to a list of sort types, and sets which option is checked. It also
 * records whether location is enabled on the closest-stations option. A copy of the list is then
 * emitted as UiState.
 */
package es.zenritec.coretemp.presentation.view.feature.sortdialog

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.model.display.common.CommonSortDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SortTypeDisplayModel
import es.zenritec.coretemp.presentation.view.feature.sortdialog.model.SelectedSortTypeDisplayModel
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SortBottomSheetViewModel @Inject constructor(
    private val locationProvider: LocationProvider,
    configurationUseCase: ConfigurationUseCase
) : BaseViewModel(configurationUseCase) {
    /**
     * Starts with an empty list, so collectors get a value before applyArguments publishes one.
     */
    private val mutableUiState = MutableStateFlow(UiState(emptyList()))
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Only assigned inside applyArguments; reading it before a SelectedSortTypeDisplayModel
     * arrives throws.
     */
    lateinit var selectedSortType: String
    private var sortList: List<SortTypeDisplayModel> = emptyList()

    data class UiState(
        val sortList: List<SortTypeDisplayModel>
    )

    /**
     * Any other input only triggers the location request, and uiState keeps its previous value.
     */
    override fun applyArguments(input: Any?) {

        // Runs in its own coroutine and is not awaited, so the list below does not wait for this
        // request.
        viewModelScope.launch {
            locationProvider.getCurrentLocation()
        }

        if (input is SelectedSortTypeDisplayModel) {
            selectedSortType = input.preselectType
            viewModelScope.launch {
                // Unmatched strings fall to Generic, e.g. "SEA_SPORTS_ROWING". Sailing, windsurf
                // and kitesurf share the KiteSurf list, and fishing shares Diving.
                sortList = when (input.sortType) {
                    "BEACHES" -> CommonSortDisplayModel.Beach.sortTypes
                    "SKI" -> CommonSortDisplayModel.Ski.sortTypes
                    "SEA_SPORTS_SURF" -> CommonSortDisplayModel.Surf.sortTypes
                    "SEA_SPORTS_SAILING" -> CommonSortDisplayModel.KiteSurf.sortTypes
                    "SEA_SPORTS_FISHING" -> CommonSortDisplayModel.Diving.sortTypes
                    "SEA_SPORTS_WINDSURF" -> CommonSortDisplayModel.KiteSurf.sortTypes
                    "SEA_SPORTS_KITESURF" -> CommonSortDisplayModel.KiteSurf.sortTypes
                    "SEA_SPORTS_DIVING" -> CommonSortDisplayModel.Diving.sortTypes
                    else -> CommonSortDisplayModel.Generic.sortTypes
                }

                // Every item whose sortType equals selectedSortType is checked, and all others are
                // unchecked; if nothing matches, none is checked.
                sortList.forEach {
                    it.apply {
                        isChecked = it.sortType == selectedSortType
                        if(it is SortTypeDisplayModel.ClosestStationsToLocation)
                            it.isLocationActive = locationProvider.isLocationEnabled()
                    }
                }
                // StateFlow drops a value equal to the current one, and UiState compares by
                // data-class equality.
                mutableUiState.value = UiState(sortList.toList())
            }
        }
    }
}
