/*
 * Routes box clicks to navigation on the given view model. Call-to-action boxes open their URI
 * with the second argument false, and every other box type is ignored.
 */
package es.zenritec.weatherapp.presentation.view

import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.weatherapp.presentation.viewmodel.BaseWeatherViewModel

internal class BoxClickHandler(private val receiver: BaseWeatherViewModel) : (BoxDisplayModel) -> Unit {
    override fun invoke(box: BoxDisplayModel) {
        when (box) {
            is BoxDisplayModel.SimpleCta -> {
                // A SimpleCta with id "ski_gps" opens the map instead of its URI.
                if (box.ctaId == "ski_gps") {
                    receiver.navigateToMap()
                } else {
                    receiver.navigateToUri(box.uri, false)
                }
            }
            is BoxDisplayModel.LevelCta -> receiver.navigateToUri(box.uri, false)
            is BoxDisplayModel.ValueCta -> receiver.navigateToUri(box.uri, false)
            else -> { }
        }
    }
}
