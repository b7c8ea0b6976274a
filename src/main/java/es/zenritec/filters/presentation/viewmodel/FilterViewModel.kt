/*
 * Backs a filter screen for beaches, ski stations and sea-sport spots: it builds the option list
 * for the type of the incoming SelectedFilterDisplayModel, marks the options its config already
 * holds, keeps province and municipality picks in a drop-down, and asks the matching use case how
 * many results the current choice yields. Arguments start the flow: requestFilterList stores the
 * filter, rebuilds filterItems and publishes it, and loadTotalCount fetches the count behind a
 * loading flag that stays on for at least LOADING_DELAY. selectedFilter is the shared state: every
 * region change writes a copied config back into it, and its setter pushes it to UiState.
 * filterItems is edited in place and reaches the screen only as new lists in filterListData.
 */
package es.zenritec.filters.presentation.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.google.gson.Gson

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import es.zenritec.beaches.domain.GetBeachesUseCase
import es.zenritec.core.presentation.extensions.putOrRemove
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.mapper.FilterDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.FeedbackDisplayModel
import es.zenritec.coretemp.presentation.model.customview.FeedbackType
import es.zenritec.coretemp.presentation.model.customview.FeedbackTypeTitle
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.CommonFilterDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.FilterTypeDisplayModel
import es.zenritec.coretemp.presentation.model.filter.FilterItemDisplayModel
import es.zenritec.coretemp.presentation.model.filter.SelectedFilterDisplayModel
import es.zenritec.coretemp.presentation.model.filter.SelectedRegionDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.seasports.domain.GetPoiSeaSportsUseCase
import es.zenritec.ski.domain.GetSkiStationsUseCase

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Injected by Hilt; the configuration use case also supplies the wind unit for the sailing,
 * kitesurf and windsurf option set.
 */
@HiltViewModel
@Suppress("TooManyFunctions")
class FilterViewModel @Inject constructor(
    private val configurationUseCase: ConfigurationUseCase,
    private val filterDisplayMapper: FilterDisplayMapper,
    private val getBeachesUseCase: GetBeachesUseCase,
    private val getSkiStationsUseCase: GetSkiStationsUseCase,
    private val getPoiSeaSportsUseCase: GetPoiSeaSportsUseCase,
) : BaseToolbarViewModel(configurationUseCase, null) {

    /**
     * Starts with no list, no selection, loading off and a count of 0; every change goes through
     * update with copy, so only the touched field changes.
     */
    val mutableUiState = MutableStateFlow(UiState(emptyList(), null, false, 0))
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()
    /**
     * Working options for the current filter type; they are changed in place here, and the screen
     * sees them only once a new list of them is published in filterListData.
     */
    var filterItems: MutableList<FilterTypeDisplayModel> = ArrayList()
    /**
     * Last picked province and municipality, kept so applySelectedFilters can set them again on a
     * freshly built drop-down.
     */
    var selectedRegion: SelectedRegionDisplayModel? = null
    var selectedMunicipality: SelectedRegionDisplayModel? = null
    /**
     * Once true, applySelectedFilters no longer takes the province from the incoming config, so a
     * pick made on screen is not overwritten by the arguments.
     */
    var isRegionSelected: Boolean = false
    /**
     * Also set to true when a new province clears the municipality, so the old municipality in the
     * config is not restored.
     */
    private var isMunicipalitySelected: Boolean = false
    /**
     * When true, requestFilterList stores the filter but builds and publishes no list.
     */
    var isLoadCancelled: Boolean = false
    /**
     * Every new selection is also published as the state's selectedFilters, which the screen hands
     * back to the list it was opened from.
     */
    var selectedFilter: SelectedFilterDisplayModel? = null
        set(value) {
            field = value
            mutableUiState.update { it.copy(selectedFilters = value) }
        }

    /**
     * Main-thread handler and callback of a delayed hideLoading, plus the time loading was last
     * shown.
     */
    private var handler: Handler? = null
    private var pendingRunnable: Runnable? = null
    private var lastLoadTime: Long? = null

    override fun applyArguments(arguments: Any?) {
        super.applyArguments(arguments)

        // Only the first arguments build the list: once filterListData holds items, a repeated
        // call leaves the user's edits alone, and arguments of any other type are ignored.
        if (mutableUiState.value.filterListData.isEmpty() && arguments != null) {
            val filter = arguments as? SelectedFilterDisplayModel
            if (filter != null) {
                requestFilterList(filter)
                loadTotalCount()
            }
        }
    }

    /**
     * Sets the filter toolbar: the delete icon carries a remove_filter click event and resets the
     * options, and the close icon leaves the screen. productView and profileType are null when the
     * analytics filter has no params.
     */
    override fun handleSponsorResult(sponsor: Any?) {
        val analyticsFilter = getAnalyticsFilter()
        val screenAnalytics = analyticsFilter.displayModel
        val analyticsEvent = EventTrackDisplayModel(
            event = "click",
            name = "remove",
            interactionAction = "remove_filter",
            interactionLocation = screenAnalytics.screenName,
            productView = analyticsFilter.getAnalyticsParams()?.get("productView"),
            profileType = analyticsFilter.getAnalyticsParams()?.get("profileType"),
            interactionActionName = "remove_filter_options"
        )

        publishToolbarState(
            ToolbarType.Filter,
            navIconType = ToolbarIconType.Delete(analyticsEvent) { onDeleteToolbar() },
            secondaryIconType = ToolbarIconType.Close { onFinishAction() },
            title = TRACK_ELEMENT_FILTERS
        )
    }

    /** The close icon leaves the filter screen; the result was already handed back on each change. */
    private fun onFinishAction() {
        _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack
    }

    /**
     * Builds fresh options, forgets the picked province and municipality, and replaces the
     * selection with one holding only the filter type, then reloads the count for it; with no
     * current selection, selectedFilter stays null.
     */
    private fun onDeleteToolbar() {
        viewModelScope.launch {
            filterItems = createFilterList()
            selectedRegion = null
            selectedMunicipality = null
            val resetFilter = selectedFilter?.let {
                SelectedFilterDisplayModel(
                    filterType = it.filterType
                ).also { filter ->
                    applySelectedFilters(filter)
                }
            }
            selectedFilter = resetFilter
            loadTotalCount()
            delay(400)
            // The rebuilt list reaches the screen 400 ms after the count request has started.
            mutableUiState.update { it.copy(filterListData = filterItems.toList()) }
        }
    }

    /**
     * Null, or any type other than SKI and BEACHES, maps to the SEA_SPORTS analytics filter; this
     * includes every SEA_SPORTS_ variant.
     */
    fun getAnalyticsFilter(): AnalyticsAppStructure.Filter {
        return when (selectedFilter?.filterType) {
            "SKI" -> AnalyticsAppStructure.Filter("SKI")
            "BEACHES" -> AnalyticsAppStructure.Filter("BEACHES")
            else -> AnalyticsAppStructure.Filter("SEA_SPORTS")
        }
    }

    private fun requestFilterList(filter: SelectedFilterDisplayModel) {
        viewModelScope.launch {
            // Assigned before the cancel check, so the setter publishes the filter in
            // selectedFilters even when no list is built.
            selectedFilter = filter
            if (isLoadCancelled) return@launch
            filterItems = createFilterList()
            // The !! holds because no suspension point lies between the assignment above and this
            // read.
            applySelectedFilters(selectedFilter!!)
            delay(400)
            mutableUiState.update { it.copy(filterListData = filterItems.toList()) }
        }
    }

    /**
     * Picks the option set for the filter type; for example, SEA_SPORTS_KITESURF gets the
     * sailing/kitesurf/windsurf set built with the configured wind unit, and a null or unknown
     * type gets Generic.
     */
    private fun createFilterList(): MutableList<FilterTypeDisplayModel> {
        return when (selectedFilter?.filterType) {
            "SEA_SPORTS_SAILING",
            "SEA_SPORTS_KITESURF",
            "SEA_SPORTS_WINDSURF" -> {
                CommonFilterDisplayModel.SailingKitesurfWindsurf(
                    configurationUseCase.repository.getWindUnit()
                ).copyFilterTypes()
            }

            "SEA_SPORTS_DIVING",
            "SEA_SPORTS_FISHING", -> CommonFilterDisplayModel.DivingFishing.copyFilterTypes()
            "SEA_SPORTS_SURF" -> CommonFilterDisplayModel.Surf.copyFilterTypes()
            "SKI" -> CommonFilterDisplayModel.Ski.copyFilterTypes()
            "BEACHES" -> CommonFilterDisplayModel.Beach.copyFilterTypes()
            else -> CommonFilterDisplayModel.Generic.copyFilterTypes()
        }
    }

    /**
     * Marks the filter's choices on the freshly built filterItems. The order matters: single
     * selections come first, then the intensity limits that read them, then the additive zone and
     * composition marks, then the location drop-down.
     */
    private fun applySelectedFilters(filter: SelectedFilterDisplayModel) {
        // Update regular filters
        filter.config?.forEach { (key, value) ->
            updateSingleSelection(key, value)
        }

        // Handle wind speed logic
        updateIntensityFilter(filter.config, "wind_intensity", "gust_intensity", isWindAdjust = false)
        // Wind and gust limit each other: with wind at index 2, gust options 0 and 1 are
        // deselected and disabled; then with gust at index 3, wind options from index 4 on are
        // disabled. If the first step deselected gust, the second finds index -1 and enables every
        // wind option.
        updateIntensityFilter(filter.config, "gust_intensity", "wind_intensity", isWindAdjust = true)

        // Handle beach specific filters
        updateBooleanFilter(filter, "is_nudist")
        updateBooleanFilter(filter, "is_large")

        // Zones and composition add to what is already selected instead of replacing it.
        filter.zones.forEach { zone ->
            selectFilterItem("selectedZones", zone)
        }

        filter.beachType.forEach { type ->
            selectFilterItem("composition", type)
        }

        // Handle location filter
        if (!isRegionSelected) {
            // The province is taken from the config's regions, region_name and region_id entries
            // until one has been picked; missing names become empty strings.
            filter.config?.get("regions")?.let { regionId ->
                filter.config?.let { config ->
                    selectRegion(SelectedRegionDisplayModel("regions", regionId,
                        config["region_name"] ?: EMPTY, config["region_id"] ?: EMPTY), selectMunicipality = false)
                }
            }
        }
        if (!isMunicipalitySelected) {
            // The municipality is read the same way, from its municipality, municipality_name and
            // municipality_id entries.
            filter.config?.get("municipality")?.let { municipalityId ->
                filter.config?.let { config ->
                    selectRegion(SelectedRegionDisplayModel("municipality",
                        municipalityId, config["municipality_name"] ?: EMPTY, config["municipality_id"] ?: EMPTY
                    ), selectMunicipality = false)
                }
            }
        }
        // createFilterList made a new drop-down, so the held province and municipality are set on
        // it again. Each of these calls also rewrites the config and reloads the count.
        selectedRegion?.let { selectRegion(it, false) }
        selectedMunicipality?.let { selectRegion(it, false) }
    }

    /**
     * Does nothing unless currentKey is in the config. Otherwise the index of currentKey's first
     * selected option (-1 when none is selected) becomes the limit for compareKey.
     */
    private fun updateIntensityFilter(
        filters: Map<String, String?>?,
        currentKey: String,
        compareKey: String,
        isWindAdjust: Boolean,
    ) {
        if (filters?.containsKey(currentKey) == true) {
            filterItems
                .find { it.id == currentKey }
                ?.let { filterType ->
                    val selectedPosition =
                        filterType.optionList.indexOfFirst { it.selected }
                    updateItemSelection(selectedPosition, compareKey, isWindAdjust)
                }
        }
    }

    /**
     * An unknown value leaves the filter as it was, and a known one becomes the only selected
     * option; for example, "3" among "1", "3", "5" selects just the middle one.
     */
    private fun updateSingleSelection(filterId: String, selectedValue: String?) {
        filterItems.find { it.id == filterId }?.let { filter ->
            // Solo actualizamos si el valor existe en la lista
            if (filter.optionList.any { it.value == selectedValue }) {
                filter.optionList.forEach { option ->
                    option.selected = option.value == selectedValue
                }
            }
        }
    }

    /**
     * Only for BEACHES: "true" in any letter case selects the "yes" option, and any other value,
     * null included, selects "no".
     */
    private fun updateBooleanFilter(filter: SelectedFilterDisplayModel, key: String) {
        if (filter.filterType == "BEACHES" &&
            filter.config?.containsKey(key) == true
        ) {
            val value = filter.config!![key]?.toBoolean() == true
            updateSingleSelection(
                key,
                if (value) "yes" else "no"
            )
        }
    }

    /**
     * Works on a copy of the config; when there is no config, nothing is written and config stays
     * null. It edits the first drop-down in filterItems, and without one the config is left as it
     * was. Any filterType other than "regions" is treated as a municipality. The result is
     * published through selectedFilter, and the count is reloaded.
     */
    fun selectRegion(selectedRegion: SelectedRegionDisplayModel, selectMunicipality: Boolean) {
        val newMap = selectedFilter?.config?.let { LinkedHashMap(it) }
        filterItems.find { filterType ->
            filterType is FilterTypeDisplayModel.DropDownDisplayModel
        }?.let { dropDown ->
            val dropDownModel =
                (dropDown as FilterTypeDisplayModel.DropDownDisplayModel)
            if (selectedRegion.filterType == "regions") {
                dropDownModel.province = selectedRegion
                this.selectedRegion = selectedRegion
                this.isRegionSelected = true
                newMap?.putOrRemove(
                    "regions",
                    selectedRegion.regionId
                )
                newMap?.putOrRemove(
                    "region_name",
                    this.selectedRegion?.regionName
                )
                newMap?.putOrRemove(
                    "region_id",
                    this.selectedRegion?.regionUrlized
                )
                // A province picked on screen drops the municipality, and marking it as selected
                // stops applySelectedFilters from restoring it from the config.
                if (selectMunicipality) {
                    selectedMunicipality = null
                    isMunicipalitySelected = true
                    dropDownModel.municipality = null
                    newMap?.remove("municipality")
                    newMap?.remove("municipality_name")
                    newMap?.remove("municipality_id")
                }
            } else {
                dropDownModel.municipality = selectedRegion
                this.selectedMunicipality = selectedRegion
                this.isMunicipalitySelected = true
                newMap?.putOrRemove(
                    "municipality",
                    selectedRegion.regionId
                )
                newMap?.putOrRemove(
                    "municipality_name",
                    this.selectedMunicipality?.regionName
                )
                newMap?.putOrRemove(
                    "municipality_id",
                    this.selectedMunicipality?.regionUrlized
                )
            }
        }
        selectedFilter = selectedFilter?.copy(config = newMap)
        loadTotalCount()
    }

    /**
     * Does the same clearing as a new province in selectRegion, but only on the given map and
     * drop-down: it neither updates selectedFilter nor reloads the count.
     */
    fun clearMunicipality(newMap: MutableMap<String, String?>?, dropDownModel: FilterTypeDisplayModel.DropDownDisplayModel) {
        dropDownModel.municipality = null
        isMunicipalitySelected = true
        selectedMunicipality = null
        newMap?.run {
            remove("municipality")
            remove("municipality_name")
            remove("municipality_id")
        }
    }

    /**
     * Additive: a matching option becomes selected, and every option that was already selected
     * stays selected.
     */
    private fun selectFilterItem(filterId: String, selectedValue: String) {
        filterItems.find { it.id == filterId }?.let { filter ->
            filter.optionList.forEach { option ->
                option.selected = selectedValue == option.value || option.selected
            }
        }
    }

    /**
     * Value of the first selected option, or null when the filter id is unknown or nothing is
     * selected.
     */
    fun getSelectedItemValue(filterId: String): String? {
        return filterItems.find { it.id == filterId }?.optionList?.find { it.selected }?.value
    }

    /**
     * Replaces each option with a copy. Without isWindAdjust, options below position are
     * deselected and disabled, setting a minimum; with it, options above position are, setting a
     * maximum, unless position is -1. Every other option is enabled again, which lifts an earlier
     * limit.
     */
    fun updateItemSelection(position: Int, filterIdToUpdate: String, isWindAdjust: Boolean) {
        filterItems.find { it.id == filterIdToUpdate }?.let { filter ->
            filter.optionList.forEachIndexed { index, item ->
                when {
                    !isWindAdjust && index < position ->
                        (filter.optionList as MutableList<FilterItemDisplayModel>)[index] = item.copy(selected = false, enabled = false)
                    isWindAdjust && index > position && position != -1 ->
                        (filter.optionList as MutableList<FilterItemDisplayModel>)[index] = item.copy(selected = false, enabled = false)
                    else -> (filter.optionList as MutableList<FilterItemDisplayModel>)[index] = item.copy(enabled = true)
                }
            }
        }
    }

    private fun showLoading() {
        mutableUiState.update { it.copy(isLoading = true) }
        // Records when loading began, so hideLoading can keep the flag on for the minimum time.
        lastLoadTime = System.currentTimeMillis()
    }

    // Keeps the loading state visible for a minimum time before hiding it
    private fun hideLoading() {
        val currentTime = System.currentTimeMillis()
        val lastLoad = lastLoadTime
        // Example: shown at 1000 ms and finished at 1200 ms leaves 300 ms, so hideLoading is
        // posted for then and clears the flag on that second run; a showLoading in between moves
        // the start and delays it again.
        if (lastLoad != null && currentTime < lastLoad + LOADING_DELAY) {
            val remaining = lastLoad + LOADING_DELAY - currentTime
            val mainHandler = Handler(Looper.getMainLooper())
            handler = mainHandler
            val runnable = Runnable { hideLoading() }
            mainHandler.postDelayed(runnable, remaining)
            pendingRunnable = runnable
            return
        }
        // Reached on the final run: drops the handler and callback references, then clears the
        // flag.
        pendingRunnable?.let { handler?.removeCallbacks(it) }
        pendingRunnable = null
        handler = null
        mutableUiState.update { it.copy(isLoading = false) }
    }

    private fun showError() {
        // Any count error opens an error feedback screen through the screen flow.
        _screenFlow.value = ScreenFlowStatus.CommonFlow.ShowFeedback(
            FeedbackDisplayModel(FeedbackType.Error, FeedbackTypeTitle.Error)
        )
    }

    /**
     * Picks the count use case by filter type and maps the selection with filterDisplayMapper.
     * Each result is cast to Int and stored in count, and for SKI the mapped filter must not be
     * null.
     */
    fun loadTotalCount() {
        when (selectedFilter?.filterType) {
            "BEACHES" -> replaceCurrentJob(
                viewModelScope.launch {
                    showLoading()
                    getBeachesUseCase.getTotal(
                        filterDisplayMapper.toSelectedFilter(selectedFilter),
                        createSubscriber(
                            onFinished = { hideLoading() },
                            onNext = { count -> mutableUiState.update { it.copy(count = count as Int) } },
                            onError = { showError() }
                        )
                    )
                }
            )

            "SKI" -> replaceCurrentJob(
                viewModelScope.launch {
                    showLoading()
                    getSkiStationsUseCase.getTotal(
                        filterDisplayMapper.toSelectedFilter(selectedFilter)!!,
                        createSubscriber(
                            onFinished = { hideLoading() },
                            onNext = { count -> mutableUiState.update { it.copy(count = count as Int) } },
                            onError = { showError() }
                        )
                    )
                }
            )

            else -> replaceCurrentJob(
                viewModelScope.launch {
                    showLoading()
                    // Every type other than BEACHES and SKI, null included, is counted as a sea
                    // sport; for example, SEA_SPORTS_KITESURF becomes "kitesurf", and a null type
                    // becomes an empty string.
                    getPoiSeaSportsUseCase.getTotal(
                        selectedFilter?.filterType?.replace("SEA_SPORTS_", "")
                            ?.lowercase() ?: EMPTY,
                        filterDisplayMapper.toSelectedFilter(selectedFilter),
                        createSubscriber(
                            onFinished = { hideLoading() },
                            onNext = { count -> mutableUiState.update { it.copy(count = count as Int) } },
                            onError = { showError() }
                        )
                    )
                }
            )
        }
    }

    /** The same filter with its options replaced by the given list (the options after a tap). */
    fun copyWithItems(item: FilterTypeDisplayModel, options: List<FilterItemDisplayModel>): FilterTypeDisplayModel =
        when (item) {
            is FilterTypeDisplayModel.MultipleSelectDisplayModel -> item.copy(optionList = options.toMutableList())
            is FilterTypeDisplayModel.SingleSelectDisplayModel -> item.copy(optionList = options.toMutableList())
            is FilterTypeDisplayModel.TabLayoutFilterDisplayModelDisplayModel -> item.copy(optionList = options.toMutableList())
            else -> item
        }

    /**
     * The region picker's result, the chosen row as JSON under "regionType", becomes the
     * drop-down's province (which clears the municipality) or municipality, and the list is
     * published again.
     */
    fun onRegionTypeResult(result: Bundle) {
        val regionJson = result.getString("regionType") ?: return
        selectRegion(Gson().fromJson(regionJson, SelectedRegionDisplayModel::class.java), selectMunicipality = true)
        mutableUiState.update { it.copy(filterListData = filterItems.toList()) }
    }

    private companion object FilterViewModelConstants {

        /**
         * LOADING_DELAY is the minimum time, in milliseconds, that the loading flag stays on.
         */
        const val LOADING_DELAY = 500L
        const val TRACK_ELEMENT_FILTERS = "filter"
        const val EMPTY = ""
    }

    /**
     * Snapshot for the screen: the published option list, the current selection, the loading flag
     * and the result count.
     */
    data class UiState(
        val filterListData: List<FilterTypeDisplayModel>,
        val selectedFilters: SelectedFilterDisplayModel?,
        val isLoading: Boolean,
        val count: Int
    )
}
