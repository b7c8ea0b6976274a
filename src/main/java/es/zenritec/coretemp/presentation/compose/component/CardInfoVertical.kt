/*
 * Builds two place cards that share the card_default_height dimension, so the tap-to-see-more tile
 * and the info column are equally wide. CardInfoEmpty draws a square tappable tile with a centred
 * label. CardInfoVertical stacks an image, the name and then optional rows taken from
 * PlaceDisplayModel. Each optional row is emitted only when its value is present, so the card's
 * height varies with the data. Accent colours follow the dark-mode check on LocalContext,
 * switching between accentDark and accentLight.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.clima.weatherapp.R

import es.zenritec.core.domain.extensions.isNotNullOrEmpty
import es.zenritec.core.presentation.extensions.clickableSingle
import es.zenritec.core.presentation.extensions.isDarkMode
import es.zenritec.core.presentation.theme.accentDark
import es.zenritec.core.presentation.theme.accentLight
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.core.presentation.theme.secondaryText
import es.zenritec.coretemp.domain.model.PlaceDisplayModel

/**
 * Square placeholder card; tapping anywhere on it forwards to clickDetailInfo, and it holds no
 * state of its own.
 */
@Composable
fun CardInfoEmpty(
    modifier: Modifier,
    clickDetailInfo: () -> Unit
) {
    // Fixes both width and height to card_default_height, so the tile is square and lines up with
    // CardInfoVertical's width.
    Box(
        modifier = modifier
            .size(dimensionResource(R.dimen.card_default_height))
            .clickableSingle(onClick = {
                clickDetailInfo()
            }),
        contentAlignment = Alignment.TopStart
    ) {
        // Inside the square parent, aspectRatio(1f) sizes this box to the full square, so Center
        // alignment puts the label in the middle of the card.
        Box(
            modifier = Modifier
                .aspectRatio(1f),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.see_more),
                color = if (LocalContext.current.isDarkMode()) accentDark else accentLight,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.h5
            )
        }
    }
}

/**
 * Fixed-width column whose rows depend on which optional fields of place are non-null.
 */
@Composable
fun CardInfoVertical(
    modifier: Modifier,
    place: PlaceDisplayModel
) {
    // Only the width is fixed; the height grows with the rows below, each separated by
    // default_min_dim.
    Column(
        modifier = modifier
            .width(dimensionResource(R.dimen.card_default_height)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_min_dim)),
        horizontalAlignment = Alignment.Start
    ) {
        BoxImage(place = place, triggerScale = 0f)
        Text(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.default_x_small_margin)),
            text = place.name,
            color = MaterialTheme.colors.onPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.h5
        )
        // takeIf turns a null or empty region into null, so ?.let skips the Text and no blank row
        // or spacing is added.
        place.region.takeIf { it.isNotNullOrEmpty() }?.let {
            Text(
                text = it,
                color = MaterialTheme.colors.onPrimary,
                maxLines = 1,
                style = robotoCondensedTypography.body1
            )
        }
        // The snow, pistes and lifts rows follow one pattern: a localized label, ": ", then the
        // value's string form, for example a label "Snow" with snow 30 gives "Snow: 30". A null
        // value leaves the row out.
        if (place.snow != null) {

            Text(
                text = stringResource(R.string.today_snow_type_caption_abbr) + ": " + place.snow,
                color = secondaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = robotoCondensedTypography.body1
            )
        }
        if (place.pistes != null) {
            Text(
                text = stringResource(R.string.ski_slopes) + ": " + place.pistes,
                color = secondaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = robotoCondensedTypography.body1
            )
        }
        if (place.lifts != null) {
            Text(
                text = stringResource(R.string.ski_info_lifts) + ": " + place.lifts,
                color = secondaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = robotoCondensedTypography.body1
            )
        }
        // Only the first entry of mainAttributes is shown, through its toString; an empty list
        // gives null here.
        var attributes =
            place.mainAttributes.firstOrNull()?.toString()
        stringResource(R.string.at)
        // A null or empty attribute shows nothing; otherwise it uses the same accent colour as the
        // see-more label and may wrap to three lines.
        attributes.takeIf { it.isNotNullOrEmpty() }?.let {
            Text(
                text = it,
                color = if (LocalContext.current.isDarkMode()) accentDark else accentLight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = robotoCondensedTypography.body1
            )
        }
    }
}
