/*
 * Hosts a Compose filter list inside a view-based toolbar fragment and lets the user build a
 * filter selection that is handed back to the previous screen as a navigation result. The starting
 * selection comes from the JSON in the filterInfo argument, which Gson parses into a
 * SelectedFilterDisplayModel. Each tap edits viewModel.filterItems in place, pushes a copy of that
 * list into mutableUiState, rebuilds viewModel.selectedFilter from the current selections and
 * calls loadTotalCount. Each time uiState.selectedFilters changes, one analytics event is sent per
 * chosen option and the selection is written back as JSON under filterInfo. The region and
 * municipality dropdowns post a RegionFilter screen flow, and the answer comes back through the
 * regionType saved-state entry observed in onViewCreated.
 */
package es.zenritec.filters.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.core.domain.extensions.toJson
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.extensions.putOptional
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.extensions.getSavedStateLiveData
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.extensions.setNavigationResult
import es.zenritec.coretemp.presentation.helpers.AnimationHandler
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.display.common.FilterTypeDisplayModel
import es.zenritec.coretemp.presentation.model.filter.FilterConfiguration
import es.zenritec.coretemp.presentation.model.filter.FilterRegionBundleParam
import es.zenritec.coretemp.presentation.model.filter.SelectedFilterDisplayModel
import es.zenritec.coretemp.presentation.model.filter.SelectedFilterGsonDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.filters.databinding.FilterLayoutBinding
import es.zenritec.filters.presentation.composable.FilterList
import es.zenritec.filters.presentation.viewmodel.FilterViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Hilt entry point. The annotation names BaseToolbarFragment as the class that Hilt_FilterFragment
 * builds on, and the view model and binding types are passed to it as type arguments.
 */
@AndroidEntryPoint(BaseToolbarFragment::class)
internal class FilterFragment : Hilt_FilterFragment<FilterViewModel, FilterLayoutBinding>() {

    /**
     * Returns the inflate function reference rather than a binding, so the base class decides when
     * to inflate the layout.
     */
    override val bindingInflater: (LayoutInflater) -> FilterLayoutBinding
        get() = FilterLayoutBinding::inflate

    override fun getToolbar(): BaseToolbar = binding.filterToolbar

    /**
     * Passes null to the hosting activity when it implements MainListener. With any other activity
     * the safe cast gives null and nothing is called.
     */
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    /**
     * Turns the filterInfo argument into a SelectedFilterDisplayModel. Any failure while parsing
     * or reading it is logged to Timber and Crashlytics, and the method returns null instead of
     * throwing.
     */
    override fun getInitialData(): Any? {
        return try {
            // The template turns a missing argument into the text null. Gson then returns null,
            // and reading filterType on it throws, which is caught below.
            val filter = Gson().fromJson("${arguments?.getString("filterInfo")}", SelectedFilterGsonDisplayModel::class.java)
            // An anonymous TypeToken subclass keeps the generic Map type at runtime. A plain Class
            // object cannot carry the key and value type arguments that Gson needs.
            val listType =
                object : TypeToken<Map<String?, String?>?>() {}.type
            // Despite its name, this holds the filter type string, which is passed on as
            // filterType.
            val config = filter.filterType
            // The config field is itself a JSON object stored as a string, so it is parsed a
            // second time. A null config becomes an empty map, so the model never holds a null map
            // from this path.
            val filterTypeTrackingList =
                filter.config?.let { jsonMapString ->
                    Gson().fromJson<Map<String, String?>>(
                        jsonMapString,
                        listType
                    )
                }.orEmpty()
            val selectedZones = filter.zones
            val beachType = filter.beachType

            SelectedFilterDisplayModel(
                filterType = config,
                config = filterTypeTrackingList,
                zones = selectedZones,
                beachType = beachType
            )
        } catch (e: Exception) {
            // The exception is both logged locally and sent to Crashlytics. Returning null lets
            // the caller continue without initial data.
            Timber.tag("filter").e(e)
            Firebase.crashlytics.recordException(e)
            null
        }
    }

    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView("")

    /**
     * Builds the whole screen in the filterList ComposeView. The analytics effect, the animation
     * effect and all tap handlers live inside this one setContent block.
     */
    override fun onViewInflated() {
        // Disposes the composition when the fragment's view is destroyed, not when the fragment
        // itself is. This keeps it from outliving the binding whose views it references.
        binding.filterList.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        binding.filterList.setContent {
            EltScreen {
                // Collects the UI state only while the view lifecycle is at least started. Every
                // read of uiState.value below sees the latest collected value.
                val uiState = viewModel.uiState.collectAsStateWithLifecycle()
                // Keyed on selectedFilters, so this block runs on first composition and again each
                // time that value changes. A null value does nothing.
                LaunchedEffect(uiState.value.selectedFilters) {
                    val savedFilters = uiState.value.selectedFilters
                    savedFilters?.let { filters ->
                        val analyticsFilter = viewModel.getAnalyticsFilter()
                        val events = mutableListOf<EventTrackDisplayModel>()

                        // Sends one event per config entry, except location keys and the blue-flag
                        // key. For example, config {waves=2, regions=7, has_blue_flag=1} gives one
                        // event named select_filter_option_waves with detail 2 here.
                        filters.config.orEmpty()
                            .filterKeys { it !in listOf("regions", "region_name", "municipality", "municipality_name", "has_blue_flag") }
                            .forEach { (key, value) ->
                                events.add(createSelectFilterEvent(key, value, analyticsFilter))
                            }

                        // The blue-flag event is sent when the key is present at all, and its
                        // detail is always the literal true. The stored value is ignored. In the
                        // example above this adds select_filter_option_has_blue_flag with detail
                        // true.
                        filters.config?.let {
                            if (it.any { entry -> entry.key == "has_blue_flag" }) {
                                events.add(createSelectFilterEvent("has_blue_flag", "true", analyticsFilter))
                            }
                        }

                        // Each beach type and each zone becomes its own event. The event names are
                        // fixed to composition and selectedZones, matching the item ids read in
                        // the tap handler.
                        filters.beachType.forEach {
                            events.add(createSelectFilterEvent("composition", it, analyticsFilter))
                        }

                        filters.zones.forEach { zone ->
                            events.add(createSelectFilterEvent("selectedZones", zone, analyticsFilter))
                        }

                        // Events are sent only after the whole list is built, in the order they
                        // were added: config entries, blue flag, beach types, then zones.
                        events.forEach {
                            trackEvent(it)
                        }

                        // Mirrors the parsing in getInitialData: the config map is turned back
                        // into a JSON string, so the next screen can read it with the same
                        // two-step Gson decode.
                        val savedFilter = SelectedFilterGsonDisplayModel(
                            zones = filters.zones,
                            filterType = filters.filterType,
                            beachType = filters.beachType,
                            config = filters.config?.let { Gson().toJson(it) },
                        )
                        // The result is written each time selectedFilters changes, not only when
                        // the button is pressed. The previous screen therefore receives the latest
                        // selection whenever this screen is popped.
                        findNavController().setNavigationResult(
                            "filterInfo",
                            Bundle().apply {
                                // The whole model is stored as a JSON String. String is
                                // Serializable, which is why putSerializable accepts it.
                                this.putSerializable("filterInfo", savedFilter.toJson())
                            }
                        )
                    }
                }

                // Keyed on the list value, so the fade-in runs again on every new non-empty list,
                // including the copies pushed after each tap. An empty list skips it.
                LaunchedEffect(uiState.value.filterListData) {
                    if (uiState.value.filterListData.isNotEmpty()) {
                        AnimationHandler.fadeIn(binding.filterList, 500)
                    }
                }

                // Renders the list from the collected state. Tap, dropdown and button callbacks
                // are supplied through FilterConfiguration and onButtonClick.
                FilterList(
                    Modifier,
                    filters = uiState.value.filterListData,
                    selected = uiState.value.isLoading,
                    titleRes = uiState.value.count,
                    label = viewModel.selectedFilter?.filterType,
                    configuration = FilterConfiguration(
                        onSelected = { dataPosition ->
                            val position = dataPosition.first
                            val selectedItemPosition = dataPosition.second

                            if (position in 0..viewModel.filterItems.size - 1) {
                                // The pair holds the item index first and the option index second.
                                // An item index outside filterItems is ignored. An option index
                                // outside the list leaves nothing selected in the tab and
                                // single-select cases.
                                val currentItem = viewModel.filterItems[position]
                                // Each selection kind applies its own rule to a fresh option list
                                // and gets a new item from copyWithItems. Dropdown and header
                                // items come back unchanged.
                                val updatedItem = when (currentItem) {
                                    is FilterTypeDisplayModel.MultipleSelectDisplayModel -> {
                                        // Multiple select toggles only the tapped option. For
                                        // example, [on, off, on] with a tap on index 1 becomes
                                        // [on, on, on].
                                        val updatedOptions = currentItem.optionList.mapIndexed { index, item ->
                                            item.copy(
                                                selected = if (index == selectedItemPosition) !item.selected else item.selected,
                                            )
                                        }
                                        viewModel.copyWithItems(currentItem, updatedOptions)
                                    }

                                    is FilterTypeDisplayModel.TabLayoutFilterDisplayModelDisplayModel -> {
                                        // Tab layout always leaves exactly the tapped option
                                        // selected. Tapping an option that is already selected
                                        // keeps it selected.
                                        val updatedOptions = currentItem.optionList.mapIndexed { index, item ->
                                            item.copy(
                                                selected = index == selectedItemPosition,
                                            )
                                        }
                                        viewModel.copyWithItems(currentItem, updatedOptions)
                                    }

                                    is FilterTypeDisplayModel.SingleSelectDisplayModel -> {
                                        // Single select clears every other option and toggles the
                                        // tapped one. For example, [on, off] with a tap on index 0
                                        // becomes [off, off], and with a tap on index 1 becomes
                                        // [off, on].
                                        val updatedOptions = currentItem.optionList.mapIndexed { index, item ->
                                            item.copy(
                                                selected = index == selectedItemPosition && !item.selected,
                                            )
                                        }
                                        viewModel.copyWithItems(currentItem, updatedOptions)
                                    }

                                    is FilterTypeDisplayModel.DropDownDisplayModel,
                                    is FilterTypeDisplayModel.HeaderText -> currentItem
                                }
                                // The item is replaced in place, so the wind and gust checks below
                                // read the updated options.
                                viewModel.filterItems[position] = updatedItem
                                // A new wind choice is passed to the gust item, and a new gust
                                // choice is passed to the wind item, with different boolean flags
                                // for each direction. indexOfFirst gives -1 when nothing is
                                // selected.
                                if (viewModel.filterItems[position].id == "wind_intensity") {
                                    viewModel.updateItemSelection(
                                        viewModel.filterItems[position].optionList.indexOfFirst {
                                            it.selected
                                        },
                                        "gust_intensity",
                                        false,
                                    )
                                }

                                if (viewModel.filterItems[position].id == "gust_intensity") {
                                    viewModel.updateItemSelection(
                                        viewModel.filterItems[position].optionList.indexOfFirst {
                                            it.selected
                                        },
                                        "wind_intensity",
                                        true,
                                    )
                                }
                                // Set before the new list is pushed and the count is reloaded.
                                viewModel.isLoadCancelled = true
                                // filterItems is mutated in place, so a copy is pushed. This gives
                                // the state a new list instance, which lets the collectors and the
                                // keyed effect above see a change.
                                viewModel.mutableUiState.update {
                                    it.copy(
                                        filterListData = viewModel.filterItems.toList(),
                                    )
                                }
                                // Rebuilds the whole selection from the current item state and the
                                // chosen region and municipality on every tap. Keys from earlier
                                // selections are not carried over.
                                val selectedConfig =
                                    if (viewModel.selectedFilter?.filterType == "SKI") {
                                        val filterType = viewModel.selectedFilter?.filterType ?: ""
                                        val config = mutableMapOf<String, String?>()
                                        config.putOptional("openClose", viewModel.getSelectedItemValue("openClose"))
                                        config.putOptional("openKms", viewModel.getSelectedItemValue("openKms"))
                                        config.putOptional("lifts", viewModel.getSelectedItemValue("lifts"))
                                        // Zones are the ids of the selected options in the
                                        // selectedZones item. If that item is missing, the list is
                                        // empty.
                                        val selectedZones = viewModel.filterItems.find { it.id == "selectedZones" }?.optionList
                                            ?.filter { it.selected }
                                            ?.map { it.id }
                                            .orEmpty()
                                        SelectedFilterDisplayModel(
                                            filterType = filterType,
                                            config = config,
                                            zones = selectedZones,
                                        )
                                    } else if (viewModel.selectedFilter?.filterType == "BEACHES") {
                                        val filterType = viewModel.selectedFilter?.filterType ?: ""
                                        val config = mutableMapOf<String, String?>()
                                        config.putOptional("waves", viewModel.getSelectedItemValue("waves"))
                                        config.putOptional("has_blue_flag", viewModel.getSelectedItemValue("has_blue_flag"))
                                        // Region and municipality values come from the view
                                        // model's stored choices, not from the list items. Each
                                        // one feeds three keys: id, name and the value kept in
                                        // regionUrlized.
                                        config.putOptional("regions", viewModel.selectedRegion?.regionId)
                                        config.putOptional("region_name", viewModel.selectedRegion?.regionName)
                                        config.putOptional("region_id", viewModel.selectedRegion?.regionUrlized)
                                        config.putOptional("municipality", viewModel.selectedMunicipality?.regionId)
                                        config.putOptional("municipality_name", viewModel.selectedMunicipality?.regionName)
                                        config.putOptional("municipality_id", viewModel.selectedMunicipality?.regionUrlized)
                                        // A yes answer becomes true and a no answer becomes false.
                                        // Any other value, including no selection, maps to null.
                                        config.putOptional(
                                            "is_nudist",
                                            when (viewModel.getSelectedItemValue("is_nudist")) {
                                                "yes" -> "true"
                                                "no" -> "false"
                                                else -> null
                                            },
                                        )
                                        config.putOptional(
                                            "is_large",
                                            when (viewModel.getSelectedItemValue("is_large")) {
                                                "yes" -> "true"
                                                "no" -> "false"
                                                else -> null
                                            },
                                        )
                                        // Beach types are the selected option ids of the
                                        // composition item. They are the same values the analytics
                                        // effect reports under composition.
                                        val beachType = viewModel.filterItems.find { it.id == "composition" }?.optionList
                                            ?.filter { it.selected }
                                            ?.map { it.id }
                                            .orEmpty()

                                        SelectedFilterDisplayModel(
                                            filterType = filterType,
                                            config = config,
                                            beachType = beachType,
                                        )
                                    } else if (viewModel.selectedFilter?.filterType?.startsWith(
                                            "SEA_SPORTS",
                                        ) == true
                                    ) {
                                        val filterType = viewModel.selectedFilter?.filterType ?: ""
                                        val config = mutableMapOf<String, String?>()
                                        config.putOptional("waves_intensity", viewModel.getSelectedItemValue("waves_intensity"))
                                        config.putOptional("swell_intensity", viewModel.getSelectedItemValue("swell_intensity"))
                                        config.putOptional("wind_intensity", viewModel.getSelectedItemValue("wind_intensity"))
                                        config.putOptional("gust_intensity", viewModel.getSelectedItemValue("gust_intensity"))
                                        config.putOptional("waves_period", viewModel.getSelectedItemValue("waves_period"))
                                        config.putOptional("regions", viewModel.selectedRegion?.regionId)
                                        config.putOptional("region_name", viewModel.selectedRegion?.regionName)
                                        config.putOptional("region_id", viewModel.selectedRegion?.regionUrlized)
                                        SelectedFilterDisplayModel(
                                            filterType = filterType,
                                            config = config,
                                        )
                                    } else {
                                        // Any other filter type keeps only its type string and
                                        // drops all config.
                                        SelectedFilterDisplayModel(
                                            filterType = viewModel.selectedFilter?.filterType ?: "",
                                        )
                                    }
                                // The new selection replaces the old one before the count is
                                // requested.
                                viewModel.selectedFilter = selectedConfig
                                viewModel.loadTotalCount()
                            }
                        },
                        onDropdownClick = { type ->
                            when (type) {
                                // Opens the municipality list, but only after a region has been
                                // chosen. Without one, only the access event is sent. The current
                                // municipality id is passed along so the list can show it.
                                5 -> {
                                    this.trackAccessFilterEvent("access_filter_list_city")

                                    viewModel.selectedRegion?.let { region ->
                                        FilterRegionBundleParam(
                                            "municipality",
                                            region.regionId,
                                            null,
                                            viewModel.selectedMunicipality?.regionId,
                                        ).let {
                                            viewModel.screenFlow.value = ScreenFlowStatus.FilterFlow.RegionFilter(it)
                                        }
                                    }
                                }

                                3 -> {
                                    // Opens the region list. The filter id and subfilter id sent
                                    // with it are taken from the filter type.
                                    this.trackAccessFilterEvent("access_filter_list_region")

                                    val filterId: String?
                                    val subfilterId: String?
                                    if (viewModel.selectedFilter?.filterType?.startsWith(
                                            "SEA_SPORTS",
                                        ) == true
                                    ) {
                                        // For example, SEA_SPORTS_X splits into an empty part and
                                        // X, which gives the subfilter x under the marine filter.
                                        // A bare SEA_SPORTS does not split, so its subfilter is
                                        // null.
                                        val splitValues = viewModel.selectedFilter!!.filterType.split("SEA_SPORTS_")
                                        filterId = "marine"
                                        subfilterId = if (splitValues.size > 1) {
                                            splitValues.getOrNull(1)?.lowercase()
                                        } else {
                                            null
                                        }
                                    } else {
                                        // For other types the whole type is lowercased, so BEACHES
                                        // becomes beaches. There is no subfilter.
                                        filterId = viewModel.selectedFilter?.filterType?.lowercase()
                                        subfilterId = null
                                    }
                                    FilterRegionBundleParam(
                                        "regions",
                                        filterId,
                                        subfilterId,
                                        viewModel.selectedRegion?.regionId,
                                    ).let {
                                        // Posting this status starts the region flow. The choice
                                        // comes back through regionType in onViewCreated.
                                        viewModel.screenFlow.value = ScreenFlowStatus.FilterFlow.RegionFilter(it)
                                    }
                                }

                                else -> Unit
                            }
                        },
                        onDropdownChange = { type ->
                            val config = viewModel.selectedFilter?.config?.toMutableMap()
                            val existingItemIndex = viewModel.filterItems.indexOfFirst {
                                // Only the first dropdown item in the list is handled. If there is
                                // none, the whole callback does nothing.
                                it is FilterTypeDisplayModel.DropDownDisplayModel
                            }

                            if (existingItemIndex != -1) {
                                val existingItem2 = viewModel.filterItems[existingItemIndex] as FilterTypeDisplayModel.DropDownDisplayModel
                                // A new instance carrying the same fields is built, so the list
                                // gets a new object and the original stays untouched. province is
                                // set on this copy.
                                val updatedItem = FilterTypeDisplayModel.DropDownDisplayModel(
                                    id = existingItem2.id,
                                    title = existingItem2.title,
                                    hasMunicipality = existingItem2.hasMunicipality,
                                    province = existingItem2.province,
                                    municipality = existingItem2.municipality,
                                )

                                when (type) {
                                    // Clearing the region also clears the stored region and its
                                    // three config keys. It then clears the municipality through
                                    // the same call used by the type 5 branch.
                                    3 -> {
                                        updatedItem.apply {
                                            province = null
                                        }
                                        viewModel.selectedRegion = null
                                        viewModel.isRegionSelected = true
                                        config?.remove("regions")
                                        config?.remove("region_name")
                                        config?.remove("region_id")
                                        // Both the copied config and the new dropdown are passed
                                        // in before the dropdown is stored and the config is
                                        // saved. Any change clearMunicipality makes to them is
                                        // therefore kept.
                                        viewModel.clearMunicipality(
                                            newMap = config,
                                            dropDownModel = updatedItem,
                                        )
                                    }

                                    5 -> {
                                        viewModel.clearMunicipality(
                                            newMap = config,
                                            dropDownModel = updatedItem,
                                        )
                                    }
                                }

                                // This runs for any type, so an unknown type still pushes an
                                // unchanged copy and reloads the count.
                                viewModel.filterItems[existingItemIndex] = updatedItem
                                viewModel.mutableUiState.update {
                                    it.copy(
                                        filterListData = viewModel.filterItems.toList(),
                                    )
                                }
                                // If selectedFilter had no config, config is null here, and the
                                // saved selection keeps a null config.
                                viewModel.selectedFilter = viewModel.selectedFilter?.copy(config = config)

                                viewModel.loadTotalCount()
                            }
                        },
                    ),
                    onButtonClick = {
                        findNavController().popBackStack()
                    },
                )
            }
        }
    }

    /**
     * Sends a click or access event with the given action name. The analytics params may be null,
     * in which case productView and profileType are sent as null.
     */
    private fun trackAccessFilterEvent(clickAction: String) {
        val analyticsFilter = viewModel.getAnalyticsFilter()
        trackEvent(
            EventTrackDisplayModel(
                "click",
                "access",
                "access_filter",
                analyticsFilter.displayModel.screenName,
                productView = analyticsFilter.getAnalyticsParams()?.get("productView"),
                profileType = analyticsFilter.getAnalyticsParams()?.get("profileType"),
                interactionActionName = clickAction,
            )
        )
    }

    /**
     * The same view model filter structure is used for screen analytics and for every event built
     * in this fragment.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure = viewModel.getAnalyticsFilter()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The base class runs first, then the observer for the region result is attached.
        super.onViewCreated(view, savedInstanceState)
        // Region chosen on the region filter screen comes back through the saved state
        findNavController().getSavedStateLiveData<Bundle?>(
            key = "regionType",
        )?.let { data ->
            observeLiveData(data) { regionType ->
                regionType?.let {
                    // The value is cleared after it is handled. Otherwise LiveData would deliver
                    // the same region again to a new observer, for example after the view is
                    // recreated.
                    viewModel.onRegionTypeResult(it)
                    data.value = null
                }
            }
        }
    }

    companion object {
        /**
         * Builds a click or select event whose action name ends with the filter key. A null value
         * is sent as an empty detail.
         */
        private fun createSelectFilterEvent(
            key: String,
            value: String?,
            analyticsFilter: AnalyticsAppStructure.Filter,
        ): EventTrackDisplayModel =
            EventTrackDisplayModel(
                "click",
                "select",
                "select_filter_option",
                analyticsFilter.displayModel.screenName,
                productView = analyticsFilter.getAnalyticsParams()?.get("productView"),
                profileType = analyticsFilter.getAnalyticsParams()?.get("profileType"),
                interactionActionName = "select_filter_option_$key",
                interactionActionDetail = value.orEmpty(),
            )
    }
}
