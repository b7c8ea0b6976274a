/*
 * Click handler for the second day-resume segment. When invoked, it first reports an analytics
 * click event. It then passes that segment's date string, paired with null, to the selection
 * listener.
 */
package es.zenritec.weatherapp.presentation.composable.home

import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.weather.domain.model.WeatherSegmentDisplayModel

class HomeDayResumeSegmentOneClick(
    private val segments: List<WeatherSegmentDisplayModel>,
    private val trackListener: ((es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel) -> Unit)?,
    private val selectListener: ((Pair<String, String?>) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        trackListener?.let {
            // Index 1 requires the list to hold at least two segments, or a click throws. Only
            // this segment's day-period value varies in the event's final label; all other fields
            // are fixed.
            val segment = segments[1]
            it(
                EventTrackDisplayModel(
                    "click",
                    "access",
                    null,
                    "home_48hours",
                    null,
                    null,
                    null,
                    null,
                    null,
                    "forecast",
                    null,
                    "segments",
                    "detail",
                    "access_detail_info_segments_${segment.dayPeriodType.value}",
                    "home_48hours_detail"
                )
            )
        }
        // Each listener is optional and checked on its own, so a null tracker still lets selection
        // happen.
        selectListener?.let {
            it(
                Pair(
                    segments[1].date.toString(),
                    null
                )
            )
        }
    }
}
