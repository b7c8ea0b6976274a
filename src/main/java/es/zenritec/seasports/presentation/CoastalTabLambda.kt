/*
 * Packs four unrelated callbacks into one function object, and each index reads owner and captured
 * as different types. Index 0 turns tab type keys into labels, then either creates the tab row
 * with clicks wired to an index 1 instance or refreshes the row's state. Index 1 moves the
 * selection, the pager page and analytics to the clicked tab. Index 2 stores a chosen sea spot in
 * CoastalPointViewModel and then runs a follow-up action; any other index fills a lazy grid with
 * sea sport items.
 */
package es.zenritec.seasports.presentation

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure.SeaSportsDetails
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.extensions.isAdapterNull
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBarType
import es.zenritec.seasports.databinding.CoastalPointFragmentBinding
import es.zenritec.seasports.domain.model.SeaSpotLocation
import es.zenritec.seasports.presentation.composable.FeaturedSportItem

/**
 * Callbacks of the sea sports screens; [index] selects which one this instance stands for,
 * [owner] and [captured] hold the values that callback works on.
 */
class CoastalTabLambda(
    private val index: Int,
    private val owner: Any?,
    private val captured: Any?
) : (Any?) -> Unit {

    /**
     * Builds the tab-click callback, which is index 1 with the fragment as owner and the tab list
     * captured.
     */
    constructor(tabList: ArrayList<AnimatedTabItemDisplayModel>, fragment: CoastalPointFragment) :
        this(1, fragment, tabList)

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // value is the selected page position; owner must be the fragment, and captured
                // the list of tab type keys in page order.
                val selectedPosition = value as Int
                val fragment = owner as CoastalPointFragment
                val tabTypes = captured as List<String>
                val tabList = ArrayList<AnimatedTabItemDisplayModel>(tabTypes.size)
                tabTypes.forEachIndexed { position, type ->
                    val text = try {
                        val context = fragment.context
                        if (context != null) {
                            val resourceName = if (type == "wind_waves") {
                                "coast_spots_wind_swell"
                            } else {
                                "coast_spots_sea_bottom_wind"
                            }
                            // getIdentifier returns 0 when no string matches, and getString then
                            // throws Resources.NotFoundException. The catch below turns that into
                            // the raw key as the label, which is the same fallback used when there
                            // is no context.
                            val identifier = fragment.context?.resources
                                ?.getIdentifier(resourceName, "string", fragment.context?.packageName) ?: -1
                            context.getString(identifier)
                        } else {
                            type
                        }
                    } catch (e: Exception) {
                        Firebase.crashlytics.recordException(e)
                        type
                    }
                    tabList.add(
                        AnimatedTabItemDisplayModel.CoastalAnimatedTabItem(type, position, text, position == selectedPosition)
                    )
                }
                // A tab list without an adapter means the row is shown for the first time, so it
                // is built with a click handler; after that only the selection state is refreshed.
                val tabRecyclerView = (fragment.binding!! as CoastalPointFragmentBinding).tabRow.binding.tabRecyclerView
                if (tabRecyclerView.isAdapterNull()) {
                    val binding = fragment.binding!! as CoastalPointFragmentBinding
                    // If selectedPosition matches no tab (for example 5 with two tabs), the row
                    // starts at index 0.
                    val selectedTab = tabList.firstOrNull { it.selected }
                    val selectedIndex = selectedTab?.index ?: 0
                    val onTabClick = CoastalTabLambda(tabList, fragment)
                    // Each click wraps the position and that tab's label into the Pair that index
                    // 1 expects; for example, position 1 gives Pair(1, sea bottom wind label).
                    binding.tabRow.refreshTabs(
                        tabList,
                        selectedIndex,
                        AnimatedTabBarType.SmallFont,
                        false,
                    ) { position -> onTabClick(Pair(position, tabList[position].text)) }
                } else {
                    (fragment.binding!! as CoastalPointFragmentBinding).tabRow.refreshState(tabList)
                }
            }
            // value is Pair(position, label). Each coastal tab is copied with selected set to true
            // only where its index equals the position, and other tab kinds pass through
            // unchanged.
            1 -> {
                val pos = value as Pair<*, *>
                val tabList = captured as ArrayList<AnimatedTabItemDisplayModel>
                val updatedTabs = ArrayList<AnimatedTabItemDisplayModel>(tabList.size)
                for (tab in tabList) {
                    val updatedTab = if (tab is AnimatedTabItemDisplayModel.CoastalAnimatedTabItem) {
                        AnimatedTabItemDisplayModel.CoastalAnimatedTabItem(
                            tab.id,
                            tab.index,
                            tab.text,
                            (pos.first as Number).toInt() == tab.index
                        )
                    } else {
                        tab
                    }
                    updatedTabs.add(updatedTab)
                }
                val fragment = owner as CoastalPointFragment
                (fragment.binding!! as CoastalPointFragmentBinding).tabRow.refreshState(updatedTabs)
                // Position 0 maps to coasts_windWaves and any other position to coasts_windSwell.
                // The result is tracked and also stored on the fragment, where CoastalPointLambda
                // reads it for later screen views.
                val seaSportsDetails = SeaSportsDetails(
                    if ((pos.first as Number).toInt() == 0) "coasts_windWaves" else "coasts_windSwell",
                    null
                )
                fragment.trackScreenView(seaSportsDetails)
                fragment.sportsDetails = seaSportsDetails
                (fragment.binding!! as CoastalPointFragmentBinding).coastalPointViewPager.currentItem =
                    (pos.first as Number).toInt()
                // The tab and content names come from comparing the clicked label with the wind
                // swell string, so a label that fell back to a raw key counts as windWaves.
                val swellText = fragment.getString(R.string.coast_spots_wind_swell)
                val tabText = pos.second
                val tabName = if (tabText == swellText) "windSwell" else "windWaves"
                val contentName = if (tabText == fragment.getString(R.string.coast_spots_wind_swell)) "windSwell" else "windWaves"
                val lastSportName = (fragment.viewModel as CoastalPointViewModel).lastSportName
                fragment.trackEvent(
                    EventTrackDisplayModel(
                        "click", "select", "select_tab", "waterSports_details", lastSportName, null,
                        null, null, "forecast", null, "14Days", null, "chart", null, null, contentName, null, null, null,
                        null, tabName, null
                    )
                )
            }
            // value is a Pair whose first element is a SeaSpotLocation; owner is the view model,
            // and captured is a no-argument action. That action runs only after the name fields
            // are set, UiState(true) is published and the loader is hidden.
            2 -> {
                val poi = ((value as Pair<*, *>).first as SeaSpotLocation).poi
                val viewModel = owner as CoastalPointViewModel
                viewModel.lastLocationName = poi.name
                viewModel.lastSportName = poi.url
                viewModel.mutableUiState.value = CoastalPointViewModel.UiState(true)
                viewModel.hideLoader()
                (captured as () -> Unit).invoke()
            }
            else -> {
                // Builds the grid content: owner is the Compose State of the sea sports UI state,
                // read when this runs, and each display model becomes one FeaturedSportItem
                // without a click handler.
                val scope = value as LazyGridScope
                val seaSports = (owner as State<SeaSportsViewModel.UiState>).value.seaSportListDisplayModel
                val fragment = captured as SeaSportsFragment
                scope.items(seaSports) { seaSport ->
                    FeaturedSportItem(featuredSport = seaSport, onItemClick = null)
                }
            }
        }
    }
}
