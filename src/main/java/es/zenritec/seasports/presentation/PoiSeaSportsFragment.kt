/*
 * Hosts the sea-sports details screen on the weather POI fragment base and hands its view model
 * the selected sport plus the sea sports selector's sponsor key as initial data. The ad
 * configuration depends on whether the view model is currently showing a map. The sea sports
 * LiveData is observed and unobserved alongside the base's observers, and each value is forwarded
 * to the view model to show.
 */
package es.zenritec.seasports.presentation

import es.zenritec.weather.presentation.view.PoiWeatherFragment
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.extensions.removeObserversFromList
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle

@AndroidEntryPoint(PoiWeatherFragment::class)
class PoiSeaSportsFragment : Hilt_PoiSeaSportsFragment<PoiSeaSportsViewModel>() {

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null
    override fun getMapId(): String = "waterSports_details"

    override fun getConfigAdsView(): ConfigAdsView {
        // Read at call time, so the ad screen name follows the map state at the moment the base
        // asks for it.
        val id = if (viewModel.uiState.value.showMap) {
            "sea_sports_details_map"
        } else {
            "sea_sports_details"
        }
        return ConfigAdsView(screenName = id, contentUrl = "deportes-nauticos")
    }

    override fun getInitialData(): Any? {
        // A missing key or a missing argument bundle yields null, which is wrapped as is.
        val bundle = arguments?.getString("selectedSport")
        // Only the target of the display model is used, from a selector built with an empty
        // string.
        val sponsorKey = AnalyticsAppStructure.SeaSportsSelector("").displayModel.target
        return WrapSponsorBundle(bundle, sponsorKey)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewLifecycleOwner.observeLiveData(viewModel.seaSportsLiveData) { seaSports -> renderSeaSports(seaSports) }
    }

    override fun unobserveViewModel() {
        super.unobserveViewModel()
        viewLifecycleOwner.removeObserversFromList(
            listOf(viewModel.seaSportsLiveData)
        )
    }

    /** A list page of spots, as the view model's list request hands it over. */
    private fun renderSeaSports(seaSports: Any?) = viewModel.showSeaSportsPage(seaSports)

    /**
     * Sends null to the main listener, and does nothing when the activity is not a MainListener.
     */
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }
}
