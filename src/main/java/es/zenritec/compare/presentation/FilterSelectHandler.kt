/*
 * Two-argument callback for CompareSelectorFragment that passes a filter selection to its
 * viewmodel's onFilterSelected and records analytics. With caseIndex 0, detail must be a Boolean:
 * the select_filter_view event is tracked only when it is true, and this happens before
 * forwarding. Any other caseIndex expects detail to be the chosen option's String. It forwards
 * first and then tracks select_filter_option with that string as the detail. In both cases filter
 * must be the position-and-choice Pair that onFilterSelected takes.
 */
package es.zenritec.compare.presentation

import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel

class FilterSelectHandler(
    private val fragment: CompareSelectorFragment,
    private val caseIndex: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(filter: Any?, detail: Any?) {
        when (caseIndex) {
            0 -> {
                val data = filter as Pair<Int, Any?>
                val state = detail as Boolean
                // A false flag still forwards the selection; it only skips the event.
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
                fragment.viewModel.onFilterSelected(data)
                return
            }
            else -> {
                // Here the viewmodel is updated before the event is tracked, the reverse of case
                // 0.
                val selectedType = filter as Pair<Int, Any?>
                val selectedString = detail as String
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
