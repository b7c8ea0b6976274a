package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.MutableIntState
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel

private class BarGraphBarClick(
    val index: Int,
    val onBarSelected: ((Int) -> Unit)?,
    val onTrack: ((EventTrackDisplayModel) -> Unit)?,
    val selected: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // Tapping the already selected bar clears the selection to -1, and any other bar becomes
        // selected. onBarSelected gets the index either way, and tracking always follows.
        selected.intValue = if (selected.intValue != index) index else -1
        onBarSelected?.invoke(index)
        val trackEvent = EventTrackDisplayModel(
            name = "click",
            interactionAction = "access",
            event = "access_detail_info",
            productView = "forecast",
            informationType = "trends",
            locationType = "detail",
            interactionActionName = "access_detail_info_averageClimate"
        )

        onTrack?.invoke(trackEvent)
    }
}
