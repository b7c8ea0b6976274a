/*
 * Rebuilds the view model's onDemandBoxes from buildOnDemandMap, replacing the previous map.
 */
package es.zenritec.weatherapp.presentation.view

import es.zenritec.weatherapp.presentation.viewmodel.BaseWeatherViewModel

internal class ResetOnDemandBoxes(private val receiver: BaseWeatherViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onDemandBoxes = receiver.buildOnDemandMap()
    }
}
