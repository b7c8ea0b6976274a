/*
 * Sends one scroll analytics event when the scrolled flag becomes true and a callback is present.
 * The event carries the POI's type, url, country and region names. The effect is keyed on the
 * flag's value, so it fires again only after the flag goes false and back to true.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import es.zenritec.core.presentation.extensions.findCountry
import es.zenritec.core.presentation.extensions.findRegionName
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

@Composable
internal fun AirQualityChartTrackingEffect(
    onTrackEvent: ((EventTrackDisplayModel) -> Unit)?,
    model: PoiDisplayModel?,
    airQualityGraphScrolled: MutableState<Boolean>,
) {
    LaunchedEffect(airQualityGraphScrolled.value) {
        if (airQualityGraphScrolled.value && onTrackEvent != null) {
            // Each POI field is read null-safely, so a null model sends an event whose location
            // fields are all null.
            onTrackEvent(
                EventTrackDisplayModel(
                    event = "scroll",
                    name = "scroll",
                    interactionAction = "scroll_chart",
                    province = model?.type,
                    productCity = model?.regionList?.findCountry()?.name,
                    productView = model?.url,
                    productLocation = model?.regionList?.findRegionName()?.name,
                    interactionActionDetail = "chart",
                    interactionDestination = "scroll_chart_airQuality"
                )
            )
        }
    }
}
