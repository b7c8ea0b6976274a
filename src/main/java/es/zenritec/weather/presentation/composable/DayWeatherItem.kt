/*
 * Draws one row of a daily forecast list from a DayDisplayModel: a bold upper-cased date at the
 * top and, below it, a nested ConstraintLayout that lines up a warning bar, maximum and minimum
 * temperatures with arrow icons, an animated weather icon and a precipitation and wind block from
 * left to right. All values come straight from the model and the selected flag; nothing is
 * remembered between recompositions. ItemDayPrecipitationWind passes the model's precipitation and
 * wind on to ItemPrecipitationWind, with the selected flag as its compact setting.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.clima.weatherapp.R

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.LottieExternal
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.core.presentation.warnings.getWarningColor
import es.zenritec.weather.presentation.model.DayDisplayModel

/**
 * The row has a fixed height taken from the day_item_height dimension, so the inner content only
 * gets the height left below the date text.
 */
@Composable
fun DayWeatherItem(
    modifier: Modifier = Modifier,
    dayDisplayModel: DayDisplayModel,
    selected: Boolean
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.day_item_height))
    ) {

        // References have to be created inside this ConstraintLayout scope before constrainAs can
        // use them; each one is bound to exactly one child.
        val (date, content, divider) = createRefs()

        Text(
            modifier = Modifier.constrainAs(date) {
                start.linkTo(parent.start)
                top.linkTo(parent.top, 10.dp)
            },
            text = dayDisplayModel.date.uppercase(),
            color = getColorFromAttr(R.attr.lightDark),
            style = robotoCondensedTypography.body1.copy(
                fontWeight = FontWeight.Bold
            )
        )

        // Top is linked to the date's bottom and bottom to the row's bottom, so this block is
        // centred in the space under the date. Every child inside links both top and bottom to
        // this block, which centres each one vertically.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(content) {
                    bottom.linkTo(parent.bottom)
                    top.linkTo(date.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {

            // The side bar is only coloured for warning levels above 1
            val severity = dayDisplayModel.severity
            // The !! is needed because isNotNull gives no smart cast. Severity 3 gives
            // getWarningColor(3), while severity 1 or null gives Transparent.
            val warningIndicatorColor = if (severity.isNotNull()) {
                if (severity!! > 1) {
                    getWarningColor(severity)
                } else Color.Transparent
            } else Color.Transparent

            val indicator = createRef()
            val (up, max, down) = createRefs()
            val (min, lottie, wind) = createRefs()

            // The 3 by 48 dp bar is always laid out, even when it is transparent, so the arrows
            // and temperatures sit at the same x position whether or not a day has a warning.
            Spacer(
                modifier = Modifier
                    .width(3.dp)
                    .height(48.dp)
                    .background(warningIndicatorColor)
                    .constrainAs(indicator) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )

            Icon(
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.default_large_dim))
                    .constrainAs(up) {
                        // This starts the horizontal chain: bar, then 5 dp, up arrow, max
                        // temperature, 4 dp, down arrow, min temperature. Each item's start is
                        // linked to the end of the item before it.
                        start.linkTo(indicator.end, 5.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                painter = painterResource(id = R.drawable.icon_line_arrow_bar_up),
                contentDescription = null,
                tint = MaterialTheme.colors.onPrimary
            )

            // The minimum width from day_temp_width keeps the later columns aligned from row to
            // row when values differ in length. The text is max followed directly by units with no
            // separator, so "23" and "°C" become "23°C".
            Text(
                modifier = Modifier
                    .sizeIn(minWidth = dimensionResource(id = R.dimen.day_temp_width))
                    .constrainAs(max) {
                        start.linkTo(up.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                text = dayDisplayModel.temperature.max + dayDisplayModel.temperature.units,
                style = MaterialTheme.typography.h3,
                textAlign = TextAlign.Center
            )

            Icon(
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.default_large_dim))
                    .constrainAs(down) {
                        start.linkTo(max.end, 4.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                painter = painterResource(id = R.drawable.icon_line_arrow_bar_down),
                contentDescription = null,
                tint = MaterialTheme.colors.onPrimary
            )

            Text(
                modifier = Modifier
                    .sizeIn(minWidth = dimensionResource(id = R.dimen.day_temp_width))
                    .constrainAs(min) {
                        start.linkTo(down.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                text = dayDisplayModel.temperature.min + dayDisplayModel.temperature.units,
                style = MaterialTheme.typography.h3,
                textAlign = TextAlign.Center
            )

            // Linking start to min's end and end to wind's start centres the icon box in the gap
            // between the two.
            Box(
                modifier = Modifier.constrainAs(lottie) {
                    start.linkTo(min.end)
                    end.linkTo(wind.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                contentAlignment = Alignment.TopStart
            ) {
                LottieExternal(
                    modifier = Modifier.size(dimensionResource(R.dimen.default_icon_size)),
                    url = dayDisplayModel.icon?.url
                )
            }

            // The lottie and wind references point at each other, so these two share the width
            // that is left after the min temperature.
            ItemDayPrecipitationWind(
                modifier = Modifier
                    .constrainAs(wind) {
                        start.linkTo(lottie.end)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                dayDisplayModel = dayDisplayModel,
                selected = selected
            )
        }

        // The divider is placed at the row's bottom edge and is passed visible = false.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(divider) { bottom.linkTo(parent.bottom) },
            visible = false
        )
    }
}

/**
 * The selected flag is forwarded as compact, so a selected row asks ItemPrecipitationWind for its
 * compact form. The modifier is passed through unchanged, which keeps the caller's
 * constrainAs(wind) placement.
 */
@Composable
fun ItemDayPrecipitationWind(
    modifier: Modifier,
    dayDisplayModel: DayDisplayModel,
    selected: Boolean
) {
    ItemPrecipitationWind(
        modifier = modifier,
        precipitation = dayDisplayModel.precipitation,
        wind = dayDisplayModel.wind,
        compact = selected
    )
}
