/*
 * Dispatches map-screen events to an AirQualityMapViewModel, with the action picked by the integer
 * type. Type 0 requests info for a tapped Poi and sends the answer back through a new type 3
 * instance. Type 3 upserts that answer as a map POI. Type 1 publishes the toolbar with an optional
 * sponsor, and type 2 records the selected POI.
 */
package es.zenritec.airquality.presentation.viewmodel

import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel

class AirQualityMapCallback(private val viewModel: AirQualityMapViewModel, private val type: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                // The result arrives at a type 3 instance, which falls to the else branch and
                // upserts it.
                viewModel.getAirQualityPoiInfo(
                    it as Poi,
                    false,
                    AirQualityMapCallback(viewModel, 3),
                )
            }
            1 -> {
                viewModel.publishToolbarState(
                    type = ToolbarType.AirQuality,
                    navIconType = if (viewModel.toolbarEnabled) {
                        null
                    } else {
                        ToolbarIconType.Back(
                            AirQualityMapActionLambda(viewModel, 0),
                        )
                    },
                    secondaryIconType = ToolbarIconType.Info(
                        EventTrackDisplayModel(
                            "click", "access", "access_legend", "airQuality_map",
                            null, null, null, null, "health", null, "airQuality", null, null,
                            "access_legend_airQuality",
                        ),
                        AirQualityMapActionLambda(viewModel, 1),
                    ),
                    sponsor = it as SponsorDisplayModel?,
                    title = viewModel.screenName(),
                )
            }
            2 -> {
                viewModel.selectedPoi = it as MapPoiDisplayModel
                // The zoom is forced to 6 only when no poiId argument was passed; a given poiId
                // leaves the current zoom alone.
                if (viewModel.arguments.poiId == null) {
                    viewModel.initialZoom = 6
                }
            }
            else -> viewModel.upsertPoi(
                it as MapPoiDisplayModel,
                false,
                false,
            )
        }
    }
}
