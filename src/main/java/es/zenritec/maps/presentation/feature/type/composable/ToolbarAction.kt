package es.zenritec.maps.presentation.feature.type.composable

import androidx.compose.runtime.mutableStateOf
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.maps.presentation.feature.type.PoiMapViewModel
import es.zenritec.weather.presentation.viewmodel.WeatherDetailViewModel

/**
 * Toolbar action bound to a view model.
 *
 * In [MODE_MAP] it creates the map state keyed by the map id and [index]; in any other mode it
 * releases the detail load semaphore and refreshes the detail items once [index] permits are free.
 */
class ToolbarAction(
    private val viewModel: BaseToolbarViewModel,
    private val index: Int,
    private val mode: Int
) : () -> Any? {

    /**
     * The casts throw if the view model is not the type the mode expects. Map mode returns the new
     * state and every other mode returns Unit.
     */
    override fun invoke(): Any? =
        when (mode) {
            MODE_MAP -> {
                (viewModel as PoiMapViewModel).run {
                    mutableStateOf("${getMapId()}_$index")
                }
            }

            else -> {
                (viewModel as WeatherDetailViewModel).run {
                    loadSemaphore?.release()
                    // Each call adds one permit, so the refresh runs only on the call that brings
                    // the count exactly to index. A null semaphore never refreshes.
                    if (loadSemaphore?.availablePermits() == index) {
                        updateDetailItems(false)
                    }
                    Unit
                }
            }
        }

    companion object {
        const val MODE_MAP = 0
    }
}
