/*
 * Six singleton statuses, each fixing a theme color and an icon name string through the base
 * constructor.
 */
package es.zenritec.coretemp.presentation.model.customview

import androidx.compose.ui.graphics.Color
import es.zenritec.core.presentation.theme.closedColor
import es.zenritec.core.presentation.theme.coastColor
import es.zenritec.core.presentation.theme.noStatusColor
import es.zenritec.core.presentation.theme.openColor

sealed class PoiWeatherStatusDisplayModel(val color: Color, val poiIcon: String) {
    data object NoStatus : PoiWeatherStatusDisplayModel(noStatusColor, "pin_no_status")
    data object StationOpen : PoiWeatherStatusDisplayModel(openColor, "pin_open")
    data object StationClose : PoiWeatherStatusDisplayModel(closedColor, "pin_closed")
    /**
     * Beach, BeachBlueFlag and SeaSport share coastColor; only the icon name separates the first
     * two.
     */
    data object Beach : PoiWeatherStatusDisplayModel(coastColor, "solidcoast")
    data object BeachBlueFlag : PoiWeatherStatusDisplayModel(coastColor, "solidcoastflag")
    /**
     * Same color and icon name as Beach, so only the object type tells them apart.
     */
    data object SeaSport : PoiWeatherStatusDisplayModel(coastColor, "solidcoast")
}
