package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.MutableState
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel

private suspend fun BarGraphScrollTrack(
    onTrack: ((EventTrackDisplayModel) -> Unit)?,
    visible: MutableState<Boolean>
) {
    // Scroll is only reported once the chart has been marked visible; with a null onTrack nothing
    // is sent.
    if (visible.value) {
        onTrack?.invoke(
            EventTrackDisplayModel(
                trackEvent = "scroll",
                elementName = "scroll",
                trackEventName = "scroll_chart",
                pageLevelFirst = "forecast",
                pageNameThird = "trends",
                pageNameFourth = "chart",
                clickAreaContent = "scroll_chart_averageClimate"
            )
        )
    }
}
