package es.zenritec.compare.presentation

import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel

class FilterSelectHandler(
    private val fragment: CompareSelectorFragment,
    private val caseIndex: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // Case 0 expects a Pair and a Boolean and tracks the event only when the flag is true.
        // Other cases expect a Pair and an option name, which is tracked after forwarding.
        when (caseIndex) {
            0 -> {
                val data = p1 as Pair<Int, Any?>
                val state = p2 as Boolean
                if (state) {
                    fragment.trackEvent(
                        EventTrackDisplayModel(
                                event = "click",
                                name = "select",
                                interactionAction = "select_filter_view",
                                interactionLocation = "meteocomparator",
                                productView = "forecast",
                                profileType = "meteoComparator",
                                interactionDestination = "meteocomparator_results"
                        )
                    )
                }
                // The selection is forwarded whether or not the event was tracked.
                fragment.viewModel.onFilterSelected(data)
                return
            }
            else -> {
                val selectedType = p1 as Pair<Int, Any?>
                val selectedString = p2 as String
                fragment.viewModel.onFilterSelected(selectedType)
                fragment.trackEvent(
                    EventTrackDisplayModel(
                        event = "click",
                        name = "select",
                        interactionAction = "select_filter_option",
                        interactionLocation = "meteocomparator",
                        productView = "forecast",
                        profileType = "meteoComparator",
                        interactionActionDetail = selectedString
                    )
                )
            }
        }
    }
}
