/*
 * Draws one webcam card in Compose: a server image cropped to 16:9, the cam's name in heading
 * style, then one subtitle line built from the region and the capture day and time.
 */
package es.zenritec.ski.presentation.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.composable.component.ServerImage
import es.zenritec.ski.presentation.model.SkiCamDisplayModel

/**
 * A webcam of a ski station: its latest image, its name and region, and when it was taken (today's
 * images show the day's name before the time).
 */
@Composable
fun SkiCamItem(modifier: Modifier?, data: SkiCamDisplayModel) {
    // One medium dimension gives both texts the same start and end inset, so they line up under
    // the image.
    val padding = dimensionResource(id = R.dimen.default_med_dim)
    // A null modifier falls back to the plain Modifier.
    BoxCardContainer(modifier = modifier ?: Modifier) {
        Column(modifier = Modifier.fillMaxWidth()) {
            ServerImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                image = data.image,
                contentDescription = data.name,
                contentScale = ContentScale.Crop
            )
            Text(
                text = data.name,
                style = MaterialTheme.typography.h3,
                modifier = Modifier.padding(start = padding, end = padding, top = padding)
            )
            // The region, skipped when empty, and the day-and-time part are joined by " · ". The
            // day name is a string resource id, resolved first and dropped when null. For example,
            // region "Pyrenees", no day name and date "10:30" give "Pyrenees · 10:30".
            Text(
                text = listOfNotNull(
                    data.region.takeIf { it.isNotEmpty() },
                    listOfNotNull(data.dayName?.let { stringResource(id = it) }, data.date).joinToString(" ")
                ).joinToString(" · "),
                style = MaterialTheme.typography.body1,
                modifier = Modifier.padding(padding)
            )
        }
    }
}
