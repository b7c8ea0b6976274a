/*
 * Routes one adapter UI event to a callback, with the kind fixed at construction deciding how the
 * untyped item is cast and where it goes. Configuration callbacks are reached through null-safe
 * calls, so a missing configuration or callback drops the event silently.
 */
package es.zenritec.weatherapp.presentation.adapter

import es.zenritec.coretemp.domain.model.PlaceDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.LegendTypeModel

internal class BoxEventHandler(
    private val adapter: BoxDisplayModelAdapter,
    val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(item: Any) {
        // Each branch casts item unchecked, so an item whose runtime type does not fit the kind
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val item = item as LegendTypeModel
                adapter.configuration?.onLegendAction?.invoke(item)
            }
            1 -> {
                val box = item as BoxDisplayModel
                adapter.onBoxSelected?.invoke(box)
            }
            2 -> {
                val placeModel = item as PlaceDisplayModel
                adapter.configuration?.onPlaceContentAction?.invoke(placeModel)
                // This analytics event is sent even when configuration is null, since it depends
                // only on the adapter's onTrackEvent.
                adapter.onTrackEvent?.invoke(
                    EventTrackDisplayModel(
                        eventType = "click",
                        pageType = "access",
                        section = "access_button",
                        trackName = "activities",
                        state = "ski",
                        element = "detail",
                        interaction = "access_button_ski",
                        moduleType = "ski_detail"
                    )
                )
            }
            3 -> {
                // The first Triple element is discarded, and the callback receives the second and
                // third elements as a Pair.
                val (_, item, positions) = item as Triple<*, *, *>
                adapter.configuration?.onHourItemSelected?.invoke(item to positions)
            }
            4 -> {
                val (_, item, positions) = item as Triple<*, *, *>
                adapter.configuration?.onDayItemSelected?.invoke(item to positions)
            }
            5 -> {
                val pair = item as Pair<*, *>
                adapter.configuration?.onDaysButtonsAction?.invoke(pair)
            }
            6 -> {
                val model = item as BoxDisplayModel
                adapter.onBoxSelected?.invoke(model)
            }
            else -> {
                // Any kind outside 0 to 6 ends here and expects a Boolean.
                val tideItem = item as Boolean
                adapter.configuration?.onTideButtonClick?.invoke(tideItem)
            }
        }
    }
}
