/*
 * Draws the section title for the coming hours when isMode24H is true, and for the forecast days
 * otherwise. It picks a title and a tooltip resource and passes them to ItemTitleSection with top
 * padding and an upward tooltip arrow.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.clima.weatherapp.R
import com.skydoves.balloon.ArrowOrientation

import es.zenritec.core.presentation.composable.component.ItemTitleSection
import es.zenritec.core.presentation.extensions.isTablet

/**
 * Esta funcion dibuja el titulo de la seccion de los proximos X dias o X horas.
 */
@Composable
fun TitleSectionDaysOrHours(modifier: Modifier, isMode24H: Boolean) {
    val title = if (isMode24H) R.string.next_x_hours_title else R.string.forecast_x_days_title
    // The tooltip goes to ItemTitleSection as a resource id, while the title is resolved to text
    // here with stringResource.
    val description = if (isMode24H) R.string.hours_tooltip else R.string.days_tooltip

    val tooltipMarginEnd: Int? = if (isTablet()) null else 20
    val arrowOrientation = ArrowOrientation.TOP
    ItemTitleSection(
        modifier =
        modifier.padding(
            top = dimensionResource(id = R.dimen.default_med_dim)
        ),
        title = stringResource(title),
        description = description,
        arrowOrientation = arrowOrientation,
    )
}
