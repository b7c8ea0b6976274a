package es.zenritec.weather.presentation.view

import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.coretemp.presentation.view.feature.maps.PoiMap
import es.zenritec.weather.databinding.WeatherDetailFragmentBinding
import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel

/**
 * Acción sin parámetros que se ejecuta sobre el fragmento.
 * El parámetro [action] selecciona qué acción ejecutar:
 *  - 0 → marca pageFinished a false y asigna un [PoiWeatherFragment.ElTiempoWebViewClient] al WebView del mapa
 *  - 1 → solo comprueba que el fragmento es un DaysListFragment
 *  - 2 → solo comprueba que el fragmento es un HourListFragment
 *  - otro → oculta la capa informativa en el WeatherDetailFragment
 */
class FragmentActionRunnable(val fragment: BaseToolbarFragment<*, *>, val action: Int) : Function0<Unit> {

    override fun invoke() {
        when (action) {
            0 -> {
                val poiWeatherFragment = fragment as PoiWeatherFragment<*>
                (poiWeatherFragment.viewModel as PoiWeatherViewModel).pageFinished = false
                // If no WebView exists for mapId, only the flag reset takes effect.
                val mapWebview = PoiMap.getWebView(poiWeatherFragment.mapId)
                if (mapWebview != null) {
                    mapWebview.webViewClient = poiWeatherFragment.ElTiempoWebViewClient()
                }
            }
            1 -> {
                // This only casts. The wrong fragment type throws, and otherwise nothing happens.
                fragment as DaysListFragment
            }
            2 -> {
                fragment as HourListFragment
            }
            else -> {
                val weatherDetailFragment = fragment as WeatherDetailFragment
                // The view binding must exist, so this throws if it runs after the view is gone.
                val binding = weatherDetailFragment.binding!! as WeatherDetailFragmentBinding
                val infoLayoutContainerView = binding.infoLayoutContainer
                infoLayoutContainerView.setGone()
            }
        }
    }
}
