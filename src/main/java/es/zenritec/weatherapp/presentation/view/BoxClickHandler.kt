package es.zenritec.weatherapp.presentation.view

import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.weatherapp.presentation.viewmodel.BaseWeatherViewModel

/**
 * Routes CTA box clicks to navigation. Non-CTA boxes are ignored.
 */
internal class BoxClickHandler(private val receiver: BaseWeatherViewModel) : (BoxDisplayModel) -> Unit {
    override fun invoke(p1: BoxDisplayModel) {
        when (p1) {
            is BoxDisplayModel.SimpleCta -> {
                // The "ski_gps" CTA opens the map instead of following its URI.
                if (p1.ctaId == "ski_gps") {
                    receiver.navigateToMap()
                } else {
                    receiver.navigateToUri(p1.uri, false)
                }
            }
            is BoxDisplayModel.LevelCta -> receiver.navigateToUri(p1.uri, false)
            is BoxDisplayModel.ValueCta -> receiver.navigateToUri(p1.uri, false)
            else -> { }
        }
    }
}
