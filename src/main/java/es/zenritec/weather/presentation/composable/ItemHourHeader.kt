/*
 * Draws the header of an hourly list as one bold condensed line of text in the theme's lightDark
 * color, inside a ConstraintLayout. The text is placed with ItemHourHeaderConstraints.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout

import com.clima.weatherapp.R

import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.robotoCondensedTypography

import java.util.Locale

/**
 * Cabecera de las horas: el titulo del dia en mayusculas, precedido de "hoy" si es el primer dia.
 */
@Composable
fun ItemHourHeader(modifier: Modifier, dayTitle: String, dayWeekPos: Int?) {
    // Only a dayWeekPos of 0 adds the "today" prefix; null or any other value shows dayTitle
    // alone. For example, 0 with "monday 5" gives the today string, then ", MONDAY 5", all
    // uppercase. Locale.ROOT keeps the uppercasing independent of the device locale.
    val title: String = (if (dayWeekPos == 0) {
        stringResource(id = R.string.today) + ", " + dayTitle
    } else {
        dayTitle
    }).uppercase(Locale.ROOT)

    ConstraintLayout(modifier = modifier) {
        val titleRef = createRef()

        val overTitleTypography =
            robotoCondensedTypography.body1.copy(
                fontWeight = FontWeight.Bold
            )

        val colorLight = getColorFromAttr(R.attr.lightDark)
        Text(
            modifier = Modifier.constrainAs(titleRef, ItemHourHeaderConstraints),
            text = title,
            color = colorLight,
            style = overTitleTypography
        )
    }
}
