/*
 * Beaches screen built on the POI weather fragment, using "beaches" as its map id and an empty
 * beaches analytics target as its initial data.
 */
package es.zenritec.beaches.presentation

import es.zenritec.weather.presentation.view.PoiWeatherFragment
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure

@AndroidEntryPoint(PoiWeatherFragment::class)
class BeachesFragment : Hilt_BeachesFragment<BeachesViewModel>() {

    override fun getInitialData(): Any? =
        AnalyticsAppStructure.Beaches("", null).displayModel.target

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    private val screenName = "beaches"

    override fun getMapId() = screenName

    /**
     * The ad section follows whether the map is showing, while both cases share the second value
     * "playas".
     */
    override fun getConfigAdsView(): ConfigAdsView = when (viewModel.uiState.value.showMap) {
        false -> ConfigAdsView("beaches", "playas")
        true -> ConfigAdsView("beaches_map", "playas")
    }
}
