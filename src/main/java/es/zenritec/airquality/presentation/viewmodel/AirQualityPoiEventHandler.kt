/*
 * Turns callback values into AirQualityPoiViewModel updates: a loaded Poi, a list of hourly
 * readings, an error, a sponsor for the toolbar, or map POIs. The handler keeps no state of its
 * own; everything it reads or writes lives on the view model, mainly arguments and selectedPoi.
 * Branch 0 may rewrite arguments and start getAirQualityData, so a Poi that arrives before
 * coordinates are known causes a second data load.
 */
package es.zenritec.airquality.presentation.viewmodel

import es.zenritec.airquality.presentation.model.AirQualityArgumentsDisplayModel
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.airquality.domain.model.AirQualityHourly
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel

/**
 * Routes one callback to a view-model action chosen by branch. Each branch casts value to a fixed
 * type (Poi, List, BaseError, SponsorDisplayModel or null, or MapPoiDisplayModel), so a value of the
 * wrong type throws ClassCastException.
 */
class AirQualityPoiEventHandler(
    val viewModel: AirQualityPoiViewModel,
    val branch: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (this.branch) {
            0 -> {
                val poi = value as Poi
                val args = viewModel.arguments
                // Only when arguments carry no latitude are they rebuilt from the POI's
                // geolocation, keeping poiId and date; e.g. (poiId "x", null, null, null) with a
                // POI at 40.4, -3.7 becomes ("x", 40.4, -3.7, null). A POI without geolocation
                // leaves both coordinates null.
                if (args.latitude == null) {
                    val geoLocation = poi.geoLocation
                    val args = viewModel.arguments
                    val poiId = args.poiId
                    val latitude = geoLocation?.latitude
                    val longitude = geoLocation?.longitude
                    val args2 = viewModel.arguments
                    val date = args2.date
                    // Arguments must be replaced before getAirQualityData so that the reload reads
                    // the new coordinates.
                    viewModel.arguments = AirQualityArgumentsDisplayModel(poiId, latitude, longitude, date)

                    viewModel.getAirQualityData()
                }
                // Runs whether or not a reload was started.
                viewModel.updatePoiInfo(poi)
                return
            }
            1 -> {
                val listAirQuality = value as List<*>
                // filterIsInstance drops elements that are not AirQualityHourly, so a mixed list
                // does not fail here; an empty list is passed on as empty.
                viewModel.updateHours(viewModel.now, listAirQuality.filterIsInstance<AirQualityHourly>())
                val args = viewModel.arguments
                // Without a date in arguments the first day, index 0, is selected; with a date,
                // the day is left as it is.
                if (args.date == null) {
                    viewModel.selectDay(0)
                }
                return
            }
            2 -> {
                val error = value as BaseError
                // The error is posted with a callback bound to branch 0 of AirQualityPoiCallback.
                viewModel.postError("airQuality_detail", error, true, AirQualityPoiCallback(viewModel, 0))
                return
            }
            3 -> {
                // A null sponsor is allowed; the back icon is built only when toolbarEnabled is
                // false, otherwise that slot is null.
                val sponsor = value as SponsorDisplayModel?
                val mode = if (!viewModel.toolbarEnabled) {
                    ToolbarIconType.Back(AirQualityPoiCallback(viewModel, 1))
                } else {
                    null
                }
                val event = EventTrackDisplayModel(
                    "click",
                    "access",
                    "access_legend",
                    "airQuality_detail",
                    null,
                    null,
                    null,
                    null,
                    "health",
                    null,
                    "airQuality",
                    null,
                    null,
                    "access_legend_airQuality"
                )
                // The info icon is always present and carries the event above with a branch 2
                // callback.
                val infoMode = ToolbarIconType.Info(event, AirQualityPoiCallback(viewModel, 2))
                viewModel.publishToolbarState(
                    ToolbarType.AirQuality,
                    mode,
                    infoMode,
                    sponsor,
                    viewModel.screenName(),
                    null
                )
                return
            }
            4 -> {
                val poi = value as Poi
                viewModel.updatePoiInfo(poi)
                return
            }
            5 -> {
                val poi = value as MapPoiDisplayModel
                // Both flags passed to upsertPoi are false.
                viewModel.upsertPoi(poi, false, false)
                return
            }
            else -> {
                // Every branch value outside 0 to 5, negative ones included, lands here.
                val poi = value as MapPoiDisplayModel
                viewModel.selectedPoi = poi
                return
            }
        }
    }
}
