/*
 * Renders a point-of-interest weather box inside the holder's ComposeView, combining three click
 * callbacks fixed at construction with one callback supplied on each bind.
 */
package es.zenritec.weatherapp.presentation.adapter.holder

import androidx.compose.ui.platform.ComposeView
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.weatherapp.presentation.composable.PoiWeatherBox

class PoiWeatherBoxHolder(
    composeView: ComposeView,
    private val onBoxClick: ((String) -> Unit)?,
    private val onInfoClick: ((String) -> Unit)?,
    private val onLinkClick: ((String) -> Unit)?
) : ComposeViewHolder(composeView) {

    /**
     * onClick goes to PoiWeatherBox unchanged as callback, so it may arrive null.
     */
    fun bindPoiWeatherBox(boxDisplayModel: BoxDisplayModel.WeatherPoi, onClick: ((String) -> Unit)?) {
        this.bindContent {
            TransparentScreen {
                // Each constructor callback is wrapped in a non-null lambda, so a null callback
                // makes that click do nothing. onFirstAction routes to onLinkClick and
                // onSecondAction to onInfoClick.
                PoiWeatherBox(
                    boxDisplayModel = boxDisplayModel,
                    onCardClick = { onBoxClick?.invoke(it) },
                    onFirstAction = { onLinkClick?.invoke(it) },
                    onSecondAction = { onInfoClick?.invoke(it) },
                    callback = onClick
                )
            }
        }
    }

}
