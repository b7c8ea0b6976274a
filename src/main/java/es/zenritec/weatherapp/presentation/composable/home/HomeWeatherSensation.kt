/*
 * Shows a centered column with an optional "feels like" line and then the weather description,
 * both in white. The font size of each scales with the screen width type. The sensation line is
 * drawn only when the model's sensation is non-null. The description is always drawn, capped at
 * two lines with an ellipsis. Both blocks pick their typography from the ordinal of
 * ScreenWidthType, so reordering that enum's constants changes which size each width gets.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.clima.weatherapp.R

import es.zenritec.core.presentation.extensions.ScreenWidthType
import es.zenritec.core.presentation.extensions.toDisplayText
import es.zenritec.core.presentation.theme.Swhite
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel

@Composable
fun HomeWeatherSensation(
    modifier: Modifier,
    weatherHomeBoxDisplayModel: WeatherHomeBoxDisplayModel,
    screenWidthType: ScreenWidthType
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        weatherHomeBoxDisplayModel.sensation?.let {
            // The two first width types keep the theme's default size
            val style = when (screenWidthType.ordinal) {
                0, 1 -> MaterialTheme.typography.body1
                // Wider types enlarge the same style: ordinal 2 gives body1 at 18sp, and ordinal 3
                // or any higher one gives 20sp.
                2 -> MaterialTheme.typography.body1.copy(fontSize = 18.sp)
                else -> MaterialTheme.typography.body1.copy(fontSize = 20.sp)
            }
            // The fixed 25dp box keeps the feels-like row at one height whichever font size was
            // chosen above, and centers the text inside it.
            Box(modifier = Modifier.height(25.dp), contentAlignment = Alignment.Center) {
                // The text is the localized prefix, one space, then the sensation value's own
                // string form.
                Text(
                    text = stringResource(R.string.current_conditions_feels_like) + " " + it,
                    modifier = Modifier.defaultMinSize(minHeight = dimensionResource(R.dimen.default_large_dim)),
                    color = Swhite,
                    textAlign = TextAlign.Center,
                    style = style
                )
            }
        }
        // Same width rule as the sensation line, but based on body2, so the description is sized
        // separately from it.
        val style = when (screenWidthType.ordinal) {
            0, 1 -> MaterialTheme.typography.body2
            2 -> MaterialTheme.typography.body2.copy(fontSize = 18.sp)
            else -> MaterialTheme.typography.body2.copy(fontSize = 20.sp)
        }
        // Unlike the sensation line there is no fixed-height box here, so the text can grow to two
        // lines before it is cut with an ellipsis.
        Text(
            text = weatherHomeBoxDisplayModel.weatherDesc.toDisplayText(),
            modifier = Modifier.defaultMinSize(minHeight = dimensionResource(R.dimen.default_large_dim)),
            color = Swhite,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = style
        )
    }
}
