package es.zenritec.weather.presentation.view

import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.isAdapterNull
import es.zenritec.coretemp.presentation.view.BaseFragment
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.weather.presentation.model.MeteogramDetailsDisplayModel
import es.zenritec.coretemp.presentation.view.customview.HeaderItemDecoration
import es.zenritec.weather.databinding.MeteogramInfoLayoutBinding
import es.zenritec.weather.presentation.adapter.MeteogramInfoAdapter
import es.zenritec.weather.presentation.viewmodel.DaysHourViewModel

/**
 * Callback que recibe un resultado de tipo [Any] y ejecuta la acción correspondiente
 * sobre el fragmento. El parámetro [action] selecciona la sección a ejecutar:
 *  - 0 → si el valor es true, reinicia el estado de la UI y llama a showInterstitialAd en el DaysHoursFragment
 *  - 1 → carga del anuncio en el DaysListFragment si está visible y reanudado
 *  - 2 → carga del anuncio en el HourListFragment
 *  - 3 → configura el adaptador del Meteograma en el MeteogramInfoFragment si aún no tiene
 *  - otro → guarda y envía la estructura de analítica en el WeatherDetailFragment
 */
class FragmentActionCallback(val fragment: BaseToolbarFragment<*, *>, val action: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // value must be a Boolean, and any other value throws. The UI state is reset to "not
                // loaded" before the interstitial is shown.
                val shouldScroll = value as Boolean
                if (shouldScroll) {
                    val daysHourFragment = fragment as DaysHoursFragment
                    (daysHourFragment.viewModel as DaysHourViewModel).mutableUiState.value = DaysHourViewModel.UiState(false)
                    daysHourFragment.showInterstitialAd()
                }
            }
            1 -> {
                val pair = value as Pair<*, *>
                val daysListFragment = fragment as DaysListFragment
                // The ad is loaded only while the fragment is visible and resumed. Otherwise the
                // result is dropped, and nothing here retries it.
                if (daysListFragment.isVisible && daysListFragment.isResumed) {
                    BaseFragment.loadAd(
                        daysListFragment,
                        pair.first as AdManagerAdViewLayout,
                        pair.second as AdsParamDisplayModel
                    )
                }
            }
            2 -> {
                val pair = value as Pair<*, *>
                val hourListFragment = fragment as HourListFragment
                // Unlike action 1, this loads the ad with no visibility or lifecycle check.
                BaseFragment.loadAd(
                    hourListFragment,
                    pair.first as AdManagerAdViewLayout,
                    pair.second as AdsParamDisplayModel
                )
            }
            3 -> {
                // The nullable cast lets a null result be ignored. A non-null value that is not a
                // Triple still throws.
                val triple = value as Triple<*, *, *>?
                if (triple != null) {
                    val meteogramInfoFragment = fragment as MeteogramInfoFragment
                    // The view binding must exist, so this throws if it runs after the view is
                    // gone.
                    val binding = meteogramInfoFragment.binding!! as MeteogramInfoLayoutBinding
                    val recyclerView = binding.meteogramList
                    // The adapter is built once. Later triples are ignored, which also keeps a
                    // second HeaderItemDecoration from being stacked on the list.
                    if (recyclerView.isAdapterNull()) {
                        val meteogramInfoAdapter = MeteogramInfoAdapter(triple as Triple<MutableList<MeteogramDetailsDisplayModel>, Int, Int>, meteogramInfoFragment.meteogramHeight)
                        recyclerView.addItemDecoration(HeaderItemDecoration(meteogramInfoAdapter))
                        recyclerView.setAdapter(meteogramInfoAdapter)
                    }
                }
            }
            else -> {
                val analyticsStructure = value as AnalyticsAppStructure
                val weatherDetailFragment = fragment as WeatherDetailFragment
                // The structure is stored on the fragment before the screen view is sent with it.
                weatherDetailFragment.analyticsStructure = analyticsStructure
                weatherDetailFragment.trackScreenView(analyticsStructure)
            }
        }
    }
}
