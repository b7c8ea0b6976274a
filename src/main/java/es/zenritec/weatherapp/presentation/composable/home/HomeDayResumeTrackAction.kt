/*
 * Handles a click on the first day-resume segment. It sends an analytics event whose detail names
 * that segment's day period, then reports the segment's date as the selection.
 */
package es.zenritec.weatherapp.presentation.composable.home

import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.weather.domain.model.WeatherSegmentDisplayModel

internal class HomeDayResumeTrackAction(
    private val segments: List<WeatherSegmentDisplayModel>,
    private val onTrack: ((EventTrackDisplayModel) -> Unit)?,
    private val onSegmentSelected: ((Pair<String, String?>) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // Either callback may be null, and a null one is skipped. Tracking runs before selection.
        // Reading segments[0] needs a non-empty list, and the layout only builds this handler when
        // there are three segments.
        this.onTrack?.invoke(
            EventTrackDisplayModel(
                event = "click",
                name = "access",
                interactionLocation = "home_48hours",
                interactionProfileType = "segments",
                informationType = "detail",
                interactionActionDetail = "access_detail_info_segments_${segments[0].dayPeriodType.value}",
                interactionProductView = "forecast",
                interactionDestination = "home_48hours_detail",
            )
        )
        // The pair holds the date's string form first, and its second value is left null.
        this.onSegmentSelected?.invoke(this.segments[0].date.toString() to null)
    }
}
