package es.zenritec.compare.presentation

import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel

class SearchBarClickHandler(
    private val fragment: CompareSelectorFragment,
) : (Any?) -> Unit {
    /**
     * selection must be a Pair of list position and slot. The event is tracked first, then the pair goes
     * to onFilterSelected, which for a POI slot opens search.
     */
    override fun invoke(selection: Any?) {
        val data = selection as Pair<Int, Any?>
        fragment.trackEvent(
            EventTrackDisplayModel(
                event = "click",
                name = "access_search",
                interactionAction = "access_search_bar",
                interactionLocation = "meteocomparator",
                productView = "forecast",
                profileType = "meteoComparator",
                interactionActionDetail = "access_search_bar_click"

            )
        )
        fragment.viewModel.onFilterSelected(data)
    }
}
