package es.zenritec.ski.presentation

import es.zenritec.weather.presentation.view.PoiWeatherFragment
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure

/**
 * The ski resorts, as a list or on the map, with their snow and open pistes (the graph's ski
 * screen).
 */
@AndroidEntryPoint(PoiWeatherFragment::class)
class SkiFragment : Hilt_SkiFragment<SkiViewModel>() {

    /**
     * The Ski analytics target, with no sponsor.
     */
    override fun getInitialData(): Any? =
        AnalyticsAppStructure.Ski(null).displayModel.target

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    private val screenName = "ski"

    override fun getMapId() = screenName

    /**
     * The map view reports as "ski_map"; both modes share the ski page.
     */
    override fun getConfigAdsView(): ConfigAdsView = when (viewModel.uiState.value.showMap) {
        false -> ConfigAdsView("ski", "esqui")
        true -> ConfigAdsView("ski_map", "esqui")
    }
}
