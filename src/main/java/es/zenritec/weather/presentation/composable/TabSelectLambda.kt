/*
 * A tab-click handler for the weather detail tab bar, usable wherever an (index, tab) callback is
 * expected. It first rebuilds the tab bar state so that each hour, day or trend item is selected
 * only when index matches its slot. It then updates the view model, fires the optional start hook,
 * publishes the analytics structure, tracks the click, refreshes the share URL and finally fires
 * the end hook. Indices 0, 1 and 2 map to hours, days and history. Any other index selects no
 * item, leaves the structure unchanged and sends empty product strings.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.runtime.MutableState

import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.weather.presentation.viewmodel.WeatherDetailViewModel

import kotlinx.coroutines.flow.update

/**
 * Handles a tab selection: marks the selected tab in the UI state, updates the view model,
 * publishes the matching analytics structure and tracks the selection event.
 */
internal class TabSelectLambda(
    private val viewModel: WeatherDetailViewModel,
    private val onTabSelectStart: (() -> Unit)?,
    private val onTrackEvent: ((EventTrackDisplayModel) -> Unit)?,
    private val onTabSelectEnd: (() -> Unit)?,
    private val onStructureChanged: ((AnalyticsAppStructure) -> Unit)?,
    private val selectedStructure: MutableState<AnalyticsAppStructure?>
) : (Int, AnimatedTabItemDisplayModel) -> Unit {

    override fun invoke(index: Int, tab: AnimatedTabItemDisplayModel) {
        // update applies this change atomically. A null optionTabBarInfo stays null.
        viewModel._uiState.update {
            it.copy(
                optionTabBarInfo = it.optionTabBarInfo?.let { info ->
                    info.copy(
                        tabs = info.tabs.map { item ->
                            when (item) {
                                is AnimatedTabItemDisplayModel.HourAnimatedTabItem ->
                                    AnimatedTabItemDisplayModel.HourAnimatedTabItem(index == 0)
                                is AnimatedTabItemDisplayModel.DayAnimatedTabItem ->
                                    AnimatedTabItemDisplayModel.DayAnimatedTabItem(index == 1)
                                else -> {
                                    // The tabs may only be hour, day or trend items. Any other
                                    // subtype that reaches this cast throws ClassCastException.
                                    item as AnimatedTabItemDisplayModel.TrendAnimatedTabItem
                                    AnimatedTabItemDisplayModel.TrendAnimatedTabItem(index == 2)
                                }
                            }
                        }
                    )
                }
            )
        }
        viewModel.updateTabBar(false)
        viewModel.selectTab(index)

        onTabSelectStart?.invoke()

        // An index outside 0..2 gives null. In that case selectedStructure keeps its previous
        // value and onStructureChanged is not called.
        val structure = when (index) {
            0 -> AnalyticsAppStructure.HoursDetails
            1 -> AnalyticsAppStructure.DaysDetails
            2 -> AnalyticsAppStructure.HistoricalDetails
            else -> null
        }
        structure?.let { newStructure ->
            selectedStructure.value = newStructure
            onStructureChanged?.invoke(newStructure)
        }

        // This is sent after selectedStructure is updated, so interactionLocation uses the new
        // tab's screen name. For example, index 1 reports the DaysDetails screen name.
        onTrackEvent?.invoke(
            EventTrackDisplayModel(
                event = "click",
                name = "select",
                interactionAction = "select_tab",
                interactionLocation = selectedStructure.value?.displayModel?.screenName,
                profileType = viewModel.poiDisplay?.type,
                productView = when (index) {
                    0 -> "48Hours"
                    1 -> "14Days"
                    2 -> "months"
                    else -> ""
                },
                interactionElement = tab.text,
                informationType = "forecast",
                interactionProfileType = "detail",
                interactionActionDetail = when (index) {
                    0 -> "hours"
                    1 -> "days"
                    2 -> "month"
                    else -> ""
                }
            )
        )

        viewModel.updateShareUrl()
        onTabSelectEnd?.invoke()
    }
}
