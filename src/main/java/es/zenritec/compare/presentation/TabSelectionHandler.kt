/*
 * On tab selection, sends a click analytics event through the fragment, then stores the selected
 * tab index in the view model's UI state.
 */
package es.zenritec.compare.presentation

import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import kotlinx.coroutines.flow.update

class TabSelectionHandler(val fragment: CompareByDaysOrHoursFragment) :
    (Pair<Int, String>) -> Unit {
    /**
     * first is the tab index written to currentTab. second is sent as interactionActionDetail.
     */
    override fun invoke(selectedData: Pair<Int, String>) {
        fragment.trackEvent(
            EventTrackDisplayModel(
                event = "click",
                name = "select",
                interactionAction = "select_tab",
                interactionLocation = "meteocomparator_results",
                productView = "forecast",
                interactionProfileType = "meteoComparator",
                interactionActionDetail = selectedData.second,
                interactionDestination = "detail"
                )
        )
        (fragment.viewModel as CompareByDaysOrHoursViewModel).uiStateFlow.update {
            // copy keeps every other UiState field, and update re-runs this lambda if the state
            // changes concurrently.
            it.copy(currentTab = selectedData.first)
        }
    }
}
