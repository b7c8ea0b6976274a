/*
 * Draws one row of an hourly forecast list from a HourDisplayModel: a thin warning bar, the hour,
 * the temperature, an icon loaded from a URL, a precipitation and wind block and a bottom divider.
 * A ConstraintLayout places the pieces left to right by linking each reference to its neighbour,
 * and the bar and the right-hand block are the anchors. ItemHourPrecipitationWind passes the
 * model's precipitation and wind to the shared ItemPrecipitationWind.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.LottieExternal
import es.zenritec.core.presentation.warnings.getWarningColor
import es.zenritec.weather.presentation.model.HourDisplayModel

@Composable
fun HourWeatherVerticalItem(modifier: Modifier = Modifier, hour: HourDisplayModel) {
    // Only warning levels above 1 get a colored side bar
    val severity = hour.severity
    // The !! depends on the null check before it. For example, null or 1 gives Color.Transparent,
    // so the 3 dp bar still takes space but cannot be seen, and 2 is passed to getWarningColor.
    val warningColor = if (severity.isNotNull() && severity!! > 1) {
        getWarningColor(level = severity)
    } else {
        Color.Transparent
    }
    // The row height is fixed by a dimension resource, and the children link top and bottom to the
    // parent so each is centred vertically.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.hour_item_height))
    ) {

        val aemetIndicator = createRef()
        // These references are split over two createRefs calls and a single createRef.
        val (hoursRef, temperatureRef, iconRef) = createRefs()
        val (precipitationRef, divider) = createRefs()

        Spacer(
            modifier = Modifier
                .width(3.dp)
                .height(dimensionResource(id = R.dimen.hour_item_hours_width))
                .background(warningColor)
                .constrainAs(aemetIndicator) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }
        )

        Text(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.hour_item_hours_width))
                .constrainAs(hoursRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The hour text starts 5 dp after the bar, so the bar's width shifts all later
                    // content.
                    start.linkTo(aemetIndicator.end, margin = 5.dp)
                },
            text = hour.hour.uppercase(),
            style = MaterialTheme.typography.h5
        )
        Text(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.hour_item_temperature_width))
                .constrainAs(temperatureRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(hoursRef.end)
                    // The temperature is linked both to the hour and to the icon, so it is centred
                    // in the gap between them.
                    end.linkTo(iconRef.start)
                },
            text = "${hour.temperature.actual}${hour.temperature.units}",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2
        )

        // The icon's box is linked on both sides, to the temperature and to the precipitation
        // block, which keeps it between them.
        Box(modifier = Modifier.constrainAs(iconRef) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(temperatureRef.end)
            end.linkTo(precipitationRef.start)
        }) {
            // The URL can be null when the model has no icon.
            LottieExternal(
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.default_icon_size)),
                url = hour.icon?.url
            )
        }


        ItemHourPrecipitationWind(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.hour_small_item_precipitation_width))
                .constrainAs(precipitationRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Only the end is linked, which pins this block to the right edge so the
                    // middle items spread across the space left.
                    end.linkTo(parent.end)
                },
            hour = hour
        )
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(divider) {
                    // The divider is linked only at the bottom, so it lies along the row's lower
                    // edge.
                    bottom.linkTo(parent.bottom)
                },
            false
        )
    }
}

@Composable
fun ItemHourPrecipitationWind(modifier: Modifier, hour: HourDisplayModel) {
    // The arguments after modifier are positional, so their order must match
    // ItemPrecipitationWind's parameters.
    ItemPrecipitationWind(
        modifier = modifier,
        hour.precipitation,
        hour.wind,
        false
    )
}
