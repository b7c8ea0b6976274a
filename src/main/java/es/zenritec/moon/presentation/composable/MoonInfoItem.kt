/*
 * A Compose column that draws one MoonInfoDisplayModel as a date text, a phase image and a
 * percentage text. It shows the model's strings and icon resource as given and takes every size
 * and gap from dimension resources.
 */
package es.zenritec.moon.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.clima.weatherapp.R
import es.zenritec.moon.presentation.model.MoonInfoDisplayModel

/**
 * One day of the moon box: the day, the phase icon and the lit percentage. The first day (today)
 * is written in bold.
 */
@Composable
fun MoonInfoItem(
    modifier: Modifier = Modifier,
    isFirst: Boolean,
    moonInfo: MoonInfoDisplayModel,
) {
    // Padding is on the end side only, so the gap falls after each item and not before the first.
    // The children are centered horizontally and separated by the x-small margin.
    Column(
        modifier = modifier.padding(end = dimensionResource(R.dimen.default_med_dim)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_x_small_margin)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The date uses body2 and the percentage uses body1. Only the date's font weight depends
        // on isFirst.
        Text(
            text = moonInfo.date,
            style = MaterialTheme.typography.body2,
            fontWeight = if (isFirst) FontWeight.Bold else FontWeight.Normal,
        )
        // With a null contentDescription, accessibility services skip the image, so the phase
        // reaches them only through the two texts.
        Image(
            painter = painterResource(moonInfo.iconRes),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.default_icon_container_size)),
        )
        Text(
            text = moonInfo.percent,
            style = MaterialTheme.typography.body1,
        )
    }
}
