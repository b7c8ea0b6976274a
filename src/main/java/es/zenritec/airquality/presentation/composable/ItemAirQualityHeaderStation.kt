/*
 * Renders the air-quality header card for one station from an AirQualityStationsDisplayModel,
 * using nested ConstraintLayouts. The outer layout fills the width and holds one inner layout.
 * That inner layout stacks a title, the station name, the level icon, a large value, a divider,
 * the level label and a background box. The box lists the pollutants and the last-update time.
 * Most positions come from constraint helpers that receive the reference of an earlier element, so
 * each anchor ref must exist before the helper that uses it. The level supplies the icon, the
 * value colour and the label.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.model.AirQualityStationsDisplayModel
import es.zenritec.core.presentation.composable.component.CustomDivider
import es.zenritec.core.presentation.extensions.themeColor
import es.zenritec.core.presentation.theme.textColor
import es.zenritec.core.presentation.theme.typography

@Composable
fun ItemAirQualityHeaderStation(
    modifier: Modifier = Modifier,
    displayModel: AirQualityStationsDisplayModel
) {
    // Resolved once here because several constraint helpers below share these dimensions, so
    // spacing stays consistent across siblings.
    val maxTabletWidth = dimensionResource(id = R.dimen.max_tablet_width)
    val medDim = dimensionResource(id = R.dimen.default_med_dim)
    val defaultSmaller = dimensionResource(id = R.dimen.default_small_margin)

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // The single ref gives the inner layout one placement, computed by headerConstraints from
        // medDim and maxTabletWidth.
        val cl = createRef()

        ConstraintLayout(
            modifier = Modifier
                .constrainAs(cl, headerConstraints(medDim, maxTabletWidth))
        ) {
            // References are created in small destructured groups. Every element in this layout
            // needs its own ref before it can be constrained or used as another element's anchor.
            val (stationTV, stationNameTV) = createRefs()
            val (airQualityIV, airQualityVal, airQualityUnit) = createRefs()
            val (airQualityDiv, airQualityLabel, airQualityCL) = createRefs()

            // Linking both start and end to the parent centres the title horizontally, and the top
            // link pins it to the top.
            Text(
                modifier = Modifier
                    .constrainAs(stationTV) {
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
                text = stringResource(R.string.pollution_main_station),
                style = MaterialTheme.typography.h3.copy(fontSize = 14.sp),
            )

            Text(
                modifier = Modifier
                    .constrainAs(stationNameTV, nameConstraints(stationTV)),
                text = displayModel.name,
                style = MaterialTheme.typography.body1,
            )

            // The drawable follows displayModel.level, so each level shows its own icon. The empty
            // contentDescription gives accessibility services no label for it.
            Image(
                painter = painterResource(id = displayModel.level.iconRes),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(
                        airQualityIV,
                        iconConstraints(
                            stationNameTV,
                            dimensionResource(R.dimen.air_quality_details_margin_semicircle)
                        )
                    ),
            )

            // The offset comes before constrainAs. It shifts where the text is drawn by the
            // translation dimension, while the constraints from valueConstraints still use the
            // text's own box. The colour is the level's background colour resource.
            Text(
                modifier = Modifier
                    .offset(y = dimensionResource(id = R.dimen.air_quality_details_value_translation_y))
                    .constrainAs(airQualityVal, valueConstraints(airQualityIV)),
                text = displayModel.airQuality,
                color = colorResource(id = displayModel.level.backgroundColorRes),
                style = MaterialTheme.typography.h2.copy(fontSize = 80.sp),
            )

            Text(
                modifier = Modifier
                    .constrainAs(airQualityUnit, emptyConstraints(airQualityVal)),
                text = "",
                color = textColor,
                style = MaterialTheme.typography.h4.copy(
                    fontWeight = FontWeight.Normal,
                    fontSize = 24.sp
                ),
            )

            // The divider is anchored to the icon's ref, and the label below is anchored to the
            // divider, so moving the divider moves the label and the box too.
            CustomDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(airQualityDiv, dividerConstraints(airQualityIV)),
                false,
            )

            // labelRes may be null; then orEmpty yields an empty string, so the label still
            // occupies its constrained slot and the box below keeps its anchor.
            Text(
                modifier = Modifier
                    .constrainAs(airQualityLabel, labelConstraints(airQualityDiv, defaultSmaller)),
                text = displayModel.level.labelRes?.let { stringResource(id = it) }.orEmpty(),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center,
            )

            // The box takes the theme's defaultBackground colour and is placed by boxConstraints
            // from the label ref, defaultSmaller and maxTabletWidth.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(themeColor(R.attr.defaultBackground))
                    .constrainAs(airQualityCL, boxConstraints(airQualityLabel, defaultSmaller, maxTabletWidth))
            ) {
                val (pollutionsCL, lastUpdateTV) = createRefs()
                // When the pollutant list is empty, a zero-height Spacer takes the pollutionsCL
                // ref. This keeps the anchor that lastUpdateConstraints needs for the last-update
                // text.
                if (displayModel.pollutantsDisplayModel.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(medDim)
                            .constrainAs(pollutionsCL) { top.linkTo(parent.top) },
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // One ItemAirQualityPollutant is emitted per entry, in list order, inside
                        // the padded column.
                        displayModel.pollutantsDisplayModel.forEach { pollutant ->
                            ItemAirQualityPollutant(airQualityCityDisplayModel = pollutant)
                        }
                    }
                } else {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(id = R.dimen.zero_dp))
                            .constrainAs(pollutionsCL) { top.linkTo(parent.top) })
                }

                // The text joins the localized label, one space and dateInfo; for a dateInfo of
                // "10:00" it reads the label followed by " 10:00".
                Text(
                    text = stringResource(R.string.last_update) + " " + displayModel.dateInfo,
                    modifier = Modifier
                        .padding(bottom = defaultSmaller)
                        .constrainAs(
                            lastUpdateTV, lastUpdateConstraints(
                                pollutionsCL,
                                medDim,
                                defaultSmaller
                            )
                        ),
                    style = typography.body1,
                    color = themeColor(R.attr.darkWithAlpha)
                )
            }
        }
    }
}
