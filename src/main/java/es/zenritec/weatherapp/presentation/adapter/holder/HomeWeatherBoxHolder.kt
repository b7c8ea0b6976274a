package es.zenritec.weatherapp.presentation.adapter.holder

import androidx.compose.ui.platform.ComposeView
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import es.zenritec.weatherapp.presentation.composable.home.HomeWeatherBox

class HomeWeatherBoxHolder(
    composeView: ComposeView,
    private val currentLocation: String?,
    private val ctaAlertsListener: ((Boolean) -> Unit)?,
    private val hoursItemSelect: ((String) -> Unit)?,
    private val onActionClick: ((Any?) -> Unit)?
) : ComposeViewHolder(composeView) {

    /**
     * currentLocation and the three click callbacks are fixed when the holder is built and reused
     * on every bind. Only isLoading, homeData and item change per call, and homeData may be null.
     */
    fun bindHomeWeatherBox(isLoading: Boolean, homeData: WrapDisplayModel<*>?, item: WeatherHomeBoxDisplayModel) {
        this.bindContent {
            TransparentScreen {
                // Each callback is handed on as it is, so a null one stays null here.
                HomeWeatherBox(
                    null,
                    locationName = currentLocation,
                    boxModel = item,
                    isLoading = isLoading,
                    homeData = homeData,
                    onCtaAlerts = ctaAlertsListener,
                    onHourSelected = hoursItemSelect,
                    onAction = onActionClick
                )
            }
        }
    }

}
