/*
 * Draws one fixed-height row of a pollutant breakdown from a single display model. The row shows
 * the uppercased name on the left, then concentration with units, then a coloured dot and the
 * air-quality text at the right edge. The constraints tie the value text to an invisible spacer
 * chain and the dot to the fixed-width amount column, so these land at the same offsets in rows of
 * equal width.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout

import com.clima.weatherapp.R

import es.zenritec.airquality.presentation.model.AirQualityPollutantsDisplayModel

import java.util.Locale

@Composable
fun ItemAirQualityPollutant(
    modifier: Modifier = Modifier,
    airQualityCityDisplayModel: AirQualityPollutantsDisplayModel,
) {
    // The same margin is the gap at every inner link of the spacer chain, so changing it shifts
    // where the value text starts.
    val margin = dimensionResource(id = R.dimen.default_small_margin)

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.air_quality_details_pollutants_item_height))
    ) {
        // The references are only handles: each is bound to one composable by constrainAs and can
        // be used in linkTo by any sibling.
        val (spacerFirst, spacerSecond, spacerThird) = createRefs()
        val (spacerFourth, indicator) = createRefs()
        val (name, value, amount) = createRefs()

        // Chain of spacers, separated by the margin, that positions the value text
        Spacer(modifier = Modifier
            .height(dimensionResource(R.dimen.default_min_dim))
            .constrainAs(spacerFirst) {
                start.linkTo(parent.start)
                // Each spacer links in both directions to its neighbours, which is what makes the
                // four form a chain between the parent edges.
                end.linkTo(spacerSecond.start, margin)
            })
        Spacer(modifier = Modifier
            .height(dimensionResource(R.dimen.default_min_dim))
            .constrainAs(spacerSecond) {
                start.linkTo(spacerFirst.end, margin)
                end.linkTo(spacerThird.start, margin)
            })
        Spacer(modifier = Modifier
            .height(dimensionResource(R.dimen.default_min_dim))
            .constrainAs(spacerThird) {
                start.linkTo(spacerSecond.end, margin)
                end.linkTo(spacerFourth.start, margin)
            })
        Spacer(modifier = Modifier
            .height(dimensionResource(R.dimen.default_min_dim))
            .constrainAs(spacerFourth) {
                start.linkTo(spacerThird.end, margin)
                // The last spacer closes the chain at the parent end, so the chain spans the full
                // row width.
                end.linkTo(parent.end)
            })

        // The fixed width keeps the name inside its own column; Locale.ROOT gives the same
        // uppercase mapping whatever the device language is.
        Text(
            text = airQualityCityDisplayModel.name.uppercase(Locale.ROOT),
            style = MaterialTheme.typography.body1,
            modifier = Modifier
                .width(dimensionResource(R.dimen.air_quality_details_pollutants_name_width))
                .constrainAs(name) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // Linking both top and bottom to the parent centres the text vertically in the
                    // row.
                    bottom.linkTo(parent.bottom)
                },
        )

        // With concentration 12.5 and units µg/m3 this shows "12.5 µg/m3".
        Text(
            text = "${airQualityCityDisplayModel.concentration} ${airQualityCityDisplayModel.units}",
            style = MaterialTheme.typography.body1,
            modifier = Modifier.constrainAs(value) {
                // The value starts at the second spacer's start, not its end, so it does not
                // depend on how long the name is.
                start.linkTo(spacerSecond.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
        )

        // An amount of "0" is shown as "-"
        Text(
            text = if (airQualityCityDisplayModel.airQuality != "0") airQualityCityDisplayModel.airQuality.uppercase(
                Locale.ROOT
            ) else "-",
            style = MaterialTheme.typography.body1,
            modifier = Modifier
                .width(dimensionResource(R.dimen.air_quality_details_pollutants_amount_width))
                .constrainAs(amount) {
                    // The fixed width plus TextAlign.End right-aligns the text inside a column of
                    // constant size.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            textAlign = TextAlign.End,
        )

        // clip comes before background so the level colour fills a circle rather than a square.
        Spacer(
            modifier = Modifier
                .size(dimensionResource(R.dimen.icon_indicator_size))
                .clip(CircleShape)
                .background(color = colorResource(id = airQualityCityDisplayModel.level.backgroundColorRes))
                .constrainAs(indicator) {
                    // Because the amount column has a fixed width, the dot keeps the same distance
                    // from the right edge whatever the amount text is.
                    end.linkTo(amount.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
        )
    }
}
