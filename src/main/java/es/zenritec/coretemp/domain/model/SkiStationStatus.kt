/*
 * A fixed set of ski station statuses, each with an optional string resource and a theme colour,
 * so a status maps straight to its label and tint.
 */
package es.zenritec.coretemp.domain.model

import androidx.compose.ui.graphics.Color
import com.clima.weatherapp.R
import es.zenritec.core.presentation.theme.skiClosedColor
import es.zenritec.core.presentation.theme.skiNoStatusColor
import es.zenritec.core.presentation.theme.skiOpenColor

sealed class SkiStationStatus(val stringRes: Int?, val color: Color) {
    data object Closed : SkiStationStatus(R.string.ski_status_closed_code, skiClosedColor)
    data object Open : SkiStationStatus(R.string.ski_status_open_code, skiOpenColor)
    /**
     * NoStatus has a null stringRes, so any code that shows the label must handle null.
     */
    data object NoStatus : SkiStationStatus(null, skiNoStatusColor)
}
