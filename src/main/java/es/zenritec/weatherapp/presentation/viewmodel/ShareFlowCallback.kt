/*
 * Routes one (Any?) -> Unit callback to a widget-configuration action chosen by the type fixed at
 * construction. Every branch acts on the shared WidgetConfigViewModel: selecting a POI, requesting
 * location, storing the selected id, or scheduling widget updates.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.model.display.common.PoiLogicBehavior
import kotlinx.coroutines.flow.update

/**
 * Callbacks of the widget configuration screen, selected by [type].
 */
class WidgetConfigCallback3(
    private val viewModel: WidgetConfigViewModel,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            // Type 0 needs a non-null Poi; any other argument makes the cast throw.
            0 -> viewModel.selectPoi((p1 as Poi).id)
            1 -> {
                if (viewModel.poiLogicBehavior == PoiLogicBehavior.DefaultLogic &&
                    viewModel.locationHelper.isLocationAvailable()
                ) {
                    viewModel.requestLocation(false)
                }
            }
            2 -> viewModel.selectedPoiId = p1 as String?
            3 -> {
                val schedulePeriodicUpdate = viewModel.widgetWorkManager
                // Scheduling is skipped when work is already running or queued, so periodic
                // updates are not duplicated; hasLocation is set to true either way.
                if (!schedulePeriodicUpdate.isWorkRunningOrEnqueued()) {
                    schedulePeriodicUpdate.schedulePeriodicUpdate()
                }
                viewModel.mutableUiState.update { it.copy(hasLocation = true) }
            }
            else -> viewModel.widgetWorkManager.cancelWork(0)
        }
    }
}
