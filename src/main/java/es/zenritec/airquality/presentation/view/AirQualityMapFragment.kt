/*
 * Shows the air quality map as a Hilt-injected PoiMapFragment driven by AirQualityMapViewModel. It
 * reads the place to open and the zoom from the fragment arguments and supplies the ads config.
 * Each pin passes through AirQualityPoiFragmentAction before it is shown.
 */
package es.zenritec.airquality.presentation.view

import dagger.hilt.android.AndroidEntryPoint

import es.zenritec.airquality.presentation.model.AirQualityMapArgumentsDisplayModel
import es.zenritec.airquality.presentation.viewmodel.AirQualityMapViewModel
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.maps.presentation.feature.type.PoiMapFragment

/**
 * Screen to show the air quality map
 */
@AndroidEntryPoint(PoiMapFragment::class)
class AirQualityMapFragment :
    Hilt_AirQualityMapFragment<AirQualityMapViewModel>() {

    /**
     * Wraps the optional arguments together with the map's screen name. With no arguments bundle,
     * the first value is null. The zoom arrives as a string, so "12" becomes 12, and a non-numeric
     * string makes toInt throw NumberFormatException.
     */
    override fun getInitialData(): Any? = WrapSponsorBundle(
        arguments?.let { bundle ->
            AirQualityMapArgumentsDisplayModel(
                poiId = bundle.getString("poiId"),
                zoom = bundle.getString("zoom")?.toInt()
            )
        },
        AnalyticsAppStructure.AirQualityMap(null).displayModel.screenName
    )

    /**
     * Returns null, and the screen name still travels in the initial data.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    /** The pins' pop-ups take the link's words and the index's text as on the place's map. */
    override fun updateMapPoi(poi: MapPoiDisplayModel) = AirQualityPoiFragmentAction(this, 2)(poi) as MapPoiDisplayModel

    override fun getConfigAdsView() = ConfigAdsView("pollution_map", "calidad-aire")

    override fun observeViewModel() {
        // Calls the base first so that its observers stay registered alongside this one.
        super.observeViewModel()
        viewLifecycleOwner.observeLiveData(viewModel.sponsorState) {
        }
    }
}
