/*
 * Shows a card of air-quality advice: IcaAdvicesBox lays out a section title, then one Advice row
 * for each element of the given list, in list order. Each Advice row pairs a 40 dp circular badge
 * holding an animated icon with a bold one-line title and a description beside it. Both functions
 * only read the display models, so colours, text and the icon address all come from
 * AirQualityAdviceDisplayModel.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.clima.weatherapp.R

import es.zenritec.airquality.presentation.model.AirQualityAdviceDisplayModel
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.composable.component.LottieExternal

@Composable
fun IcaAdvicesBox(
    modifier: Modifier,
    advices: List<AirQualityAdviceDisplayModel>,
) {
    // The card gets zero padding, so all inner margins are set by the Column below.
    BoxCardContainer(
        modifier,
        padding = PaddingValues(dimensionResource(R.dimen.zero_dp)),

    ) {
        // spacedBy puts the medium gap only between children, so an empty advice list shows just
        // the title with no trailing gap.
        Column(
            modifier =
            Modifier.padding(
                horizontal = dimensionResource(R.dimen.default_small_margin),
                vertical = dimensionResource(R.dimen.default_med_dim),
            ).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_med_dim)),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.pollution_advices_section_title),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.h3,
            )

            // Rows are emitted without keys, so on recomposition they are matched to the list by
            // position.
            advices.forEach { advice ->
                Advice(advice)
            }
        }
    }
}

@Composable
fun Advice(model: AirQualityAdviceDisplayModel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_small_margin))
    ) {
        // Clipping comes before background so the colour fills only the circle; the icon is
        // centred in it at the smaller icon size.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(model.background),
            contentAlignment = Alignment.Center
        ) {
            // The url is null when the model has no icon; the placeholder drawable and iconColor
            // are passed to the component with it.
            LottieExternal(
                url = model.icon?.url,
                modifier = Modifier.size(dimensionResource(R.dimen.default_small_icon_size)),
                placeholderRes = R.drawable.ic_weather_error,
                color = model.iconColor,
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is held to one line and ellipsized, while the description has no maxLines
            // and can wrap.
            Text(
                text = model.title,
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = model.description,
                style = MaterialTheme.typography.body1,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
