/*
 * Holds the comparator screen as a list of rows in a StateFlow and republishes the list after each
 * user action. Rows are read by fixed position: position 1 holds the POI slots, positions 2 and 3
 * hold tab groups and position 4 holds the save button. onFilterSelected dispatches on the row
 * type at the given position. A POI row records the slot being filled and opens search without the
 * codes already chosen. The later onPoiSelected uses that recorded slot to append or replace, so
 * it must follow the POI-row branch of onFilterSelected.
 */
package es.zenritec.compare.presentation

import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.compare.presentation.model.ComparatorDataDisplayModel
import es.zenritec.compare.presentation.model.CompareType
import es.zenritec.compare.presentation.model.CompareTypeDisplayModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.SelectedPoiDisplayModel
import es.zenritec.coretemp.presentation.model.feature.compare.CompareSelectedConfigDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import java.time.Instant
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class CompareSelectorViewModel @Inject constructor(
    configurationUseCase: ConfigurationUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase
) : BaseToolbarViewModel(configurationUseCase, getSectionSponsorUseCase) {

    /**
     * Slot index recorded by onFilterSelected for the next onPoiSelected. It stays -1 until a slot
     * is picked.
     */
    private var selectedPoiIndex: Int = -1
    /**
     * Time zone of the first POI in row 1, refreshed after every selection. It is the reference
     * zone when a later POI is appended.
     */
    var timeZoneId: String? = null

    val _state = MutableStateFlow(
        ComparatorDataDisplayModel(emptyList())
    )
    val state: StateFlow<ComparatorDataDisplayModel> = _state

    override fun applyArguments(arguments: Any?) {
        super.applyArguments(arguments)
        // Seeds the rows only when the list is empty, so applying arguments again keeps the
        // choices already made.
        if (state.value.comparatorValues.isEmpty()) {
            _state.value = ComparatorDataDisplayModel(
                CompareTypeDisplayModel.Generic.copyWithPreviousData(emptyList())
            )
        }
    }

    override fun handleSponsorResult(arguments: Any?) {
        // The back icon is shown only when toolbarEnabled is false, and tapping it requests
        // NavBack.
        publishToolbarState(
            type = ToolbarType.MeteoComparator,
            navIconType = if (!toolbarEnabled) {
                ToolbarIconType.Back {
                    screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack
                }
            } else {
                null
            }
        )
    }

    fun getSelectedPoi(index: Int): SelectedPoiDisplayModel? {
        // Row 1 is read with [], so the list must have at least two rows.
        val pois = _state.value.comparatorValues[1].pois

        // An index at or past the slot count gives null. For example, with two POIs, index 2
        // returns null.
        if (pois.size > index) return pois[index]
        return null
    }

    fun getSelectedTabValue(index: Int): String? {
        // Only positions 2 and 3 hold tab groups. The result is the id of the first selected tab,
        // or null when there is no such row or no tab is selected.
        if (index in setOf(2, 3)) {
            return _state.value.comparatorValues.getOrNull(index)?.tabs
                ?.firstOrNull { it.selected }?.id
        }
        return null
    }

    fun onPoiSelected(poi: SelectedPoiDisplayModel) {
        // The list is changed here and published at the end inside a new
        // ComparatorDataDisplayModel.
        val comparatorValues = CompareTypeDisplayModel.Generic.copyWithPreviousData(_state.value.comparatorValues)
        // Elvis binds tighter than <=, so this tests (count ?: 0) <= selectedPoiIndex. With two
        // POIs and slot 2 it appends; with slot 0 it replaces at index 0 instead.
        if (comparatorValues.getOrNull(1)?.pois?.size ?: 0 <= selectedPoiIndex) {
            comparatorValues.getOrNull(1)?.pois?.add(poi)
            // Warn when the added location is in a different UTC offset than the first one
            timeZoneId?.let { homeCityId ->
                val offsetA = try {
                    // Offset of the reference zone at this instant; an id that ZoneId.of rejects
                    // gives null.
                    ZoneId.of(homeCityId).rules.getOffset(Instant.now())
                } catch (e: Exception) {
                    null
                }

                // Null when the new POI has no location, no time zone, or a zone id that ZoneId.of
                // rejects.
                val offsetB = poi.getLocation()?.timeZone?.let { tzB ->
                    try {
                        ZoneId.of(tzB).rules.getOffset(Instant.now())
                    } catch (e: Exception) {
                        null
                    }
                }

                // Offsets are compared, not zone names, so two zones with the same current offset
                // raise no dialog. A null on only one side counts as a difference, while null on
                // both sides does not.
                if (offsetA != offsetB) {
                    screenFlow.value = ScreenFlowStatus.IncentiveFlow.ShowIncentive(
                        ScreenFlowStatus.IncentiveTypeFlow.DefaultIncentiveFlow.ShowComparatorZonesDialog
                    )
                }
            }
        } else {
            comparatorValues.getOrNull(1)?.pois?.set(selectedPoiIndex, poi)
        }

        // Recomputed after the add or replace, so replacing the first POI also changes the
        // reference zone.
        timeZoneId = comparatorValues
            .getOrNull(1)
            ?.pois
            ?.firstOrNull()
            ?.getLocation()
            ?.timeZone

        // Runs before publishing so the new state carries the updated button flag.
        updateSaveButtonState(comparatorValues)

        _state.value = ComparatorDataDisplayModel(
            comparatorValues = comparatorValues
        )
    }

    fun updateSaveButtonState(comparatorValues: ArrayList<CompareType>) {
        // Position 4 must hold a CompareType.SaveButton, otherwise the cast throws. The button is
        // changed in place.
        val saveButton = comparatorValues.getOrNull(4) as CompareType.SaveButton
        val selectedCount = comparatorValues.getOrNull(1)?.pois?.filterNotNull()?.size ?: 0
        // Enabled only when at least two non-null POIs are chosen.
        saveButton.isEnabled = selectedCount > 1
    }

    fun onFilterSelected(data: Pair<Int, Any?>) {
        // data.first is the row position. data.second is the row-specific choice: a slot index for
        // POIs or a tab index for tab groups.
        val currentState = CompareTypeDisplayModel.Generic.copyWithPreviousData(_state.value.comparatorValues)
        // A position outside the list throws here.
        val type = currentState[data.first]

        when (type) {
            is CompareType.SelectPois -> {
                // Remembered so that onPoiSelected knows which slot the search result fills.
                selectedPoiIndex = data.second as Int
                val pois = CompareTypeDisplayModel.Generic.copyWithPreviousData(_state.value.comparatorValues)
                    .getOrNull(1)?.pois
                // Codes of the POIs already chosen are sent as the exclusion list for the search.
                val searchTerm = pois?.filterNotNull()?.map { it.getCode() } ?: emptyList()
                screenFlow.value = ScreenFlowStatus.SearchFlow.NavigateToSearch(
                    fromSource = "fromCompare",
                    exclusionList = searchTerm
                )
            }
            is CompareType.SelectData -> {
                // Marks exactly the tab at data.second and clears the others in this row, then
                // publishes the list that contains the row.
                type.tabs.forEachIndexed { index, tab ->
                    tab.selected = index == data.second as Int
                }
                _state.value = ComparatorDataDisplayModel(
                    currentState
                )
            }
            is CompareType.SaveButton -> {
                // Empty slots give an empty code and null coordinates in the config.
                val firstPoi = getSelectedPoi(0)
                val secondPoi = getSelectedPoi(1)
                val thirdPoi = getSelectedPoi(2)
                val generateConfig = CompareSelectedConfigDisplayModel(
                    firstPoi?.getCode() ?: "",
                    firstPoi?.getGeoLocation()?.first?.toString(),
                    firstPoi?.getGeoLocation()?.second?.toString(),

                    secondPoi?.getCode() ?: "",
                    secondPoi?.getGeoLocation()?.first?.toString(),
                    secondPoi?.getGeoLocation()?.second?.toString(),

                    thirdPoi?.getCode() ?: "",
                    thirdPoi?.getGeoLocation()?.first?.toString(),
                    thirdPoi?.getGeoLocation()?.second?.toString(),

                    getSelectedTabValue(index = 2) ?: "hours",
                    getSelectedTabValue(index = 3) ?: "temperature",
                )
                screenFlow.value = ScreenFlowStatus.ComparatorFlow.CompareDetails(
                    generateConfig
                )

            }

            CompareType.Title -> {}
        }
    }

}
