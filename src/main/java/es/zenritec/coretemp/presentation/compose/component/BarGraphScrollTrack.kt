/*
 * Sends a fixed scroll-chart analytics event through onTrack, but only while visible is true.
 * Scrolls that happen before the flag is set, which BarGraphMarkVisible does, are not tracked. A
 * null onTrack sends nothing.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.MutableState
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel

private suspend fun BarGraphScrollTrack(
    onTrack: ((EventTrackDisplayModel) -> Unit)?,
    visible: MutableState<Boolean>
) {
    if (visible.value) {
        onTrack?.invoke(
            EventTrackDisplayModel(
                name = "scroll",
                interactionAction = "scroll",
                event = "scroll_chart",
                productView = "forecast",
                informationType = "trends",
                locationType = "chart",
                interactionActionName = "scroll_chart_averageClimate"
            )
        )
    }
}
