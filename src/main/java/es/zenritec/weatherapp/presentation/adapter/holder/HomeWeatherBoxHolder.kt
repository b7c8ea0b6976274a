package es.zenritec.weatherapp.presentation.adapter.holder

import androidx.compose.ui.platform.ComposeView
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import es.zenritec.weatherapp.presentation.composable.home.HomeWeatherBox

class HomeWeatherBoxHolder(
    composeView: ComposeView,
    private val locationName: String?,
    private val onBoxClick: ((String) -> Unit)?,
    private val onSecondaryClick: ((String) -> Unit)?,
    private val onLocationClick: ((String) -> Unit)?
) : ComposeViewHolder(composeView) {

    /**
     * locationName and the three click callbacks are fixed when the holder is built and reused on
     * every bind. Only isCompact, wrapModel and boxModel change per call, and wrapModel may be
     * null.
     */
    fun bindHomeWeatherBox(isCompact: Boolean, wrapModel: WrapDisplayModel?, boxModel: WeatherHomeBoxDisplayModel) {
        this.bindContent {
            TransparentScreen {
                // Each callback is handed on as it is, so a null one stays null here.
                HomeWeatherBox(
                    null,
                    locationName = locationName,
                    boxModel = boxModel,
                    isCompact = isCompact,
                    wrapModel = wrapModel,
                    onBoxClick = onBoxClick,
                    onSecondaryClick = onSecondaryClick,
                    onLocationClick = onLocationClick
                )
            }
        }
    }

}
