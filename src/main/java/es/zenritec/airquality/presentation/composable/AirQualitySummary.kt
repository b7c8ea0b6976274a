/*
 * Draws an air-quality card: a header with an expand icon, title texts and a cloud icon, then a
 * row of hourly entries, a coloured divider and, when expanded, a two-column grid of pollutant
 * tiles. AirQualitySummary holds no state of its own. The caller supplies expanded, enabled and
 * the selected pollutant, and the card reports taps back through its callbacks. HourDayInfo and
 * PollutantsInfo draw the hourly cells and the pollutant tiles inside the summary. The status
 * colour of the summary's aqi tints the subtitle, the header cloud icon, the divider and the
 * border of the selected tile.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.model.AirQualityHourlyDisplayModel
import es.zenritec.airquality.presentation.model.AirQualityPollutantDisplayModel
import es.zenritec.airquality.presentation.model.AirQualitySummaryDisplayModel
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.theme.robotoCondensedTypography

@Composable
fun AirQualitySummary(
  modifier: Modifier,
  enabled: Boolean,
  expanded: Boolean,
  aqi: AirQualitySummaryDisplayModel,
  selectedPollutantToFocus: AirQualityPollutantDisplayModel?,
  pollutants: List<AirQualityPollutantDisplayModel>,
  currentHourAirQuality: AirQualityHourlyDisplayModel?,
  nextHourAirQuality: AirQualityHourlyDisplayModel?,
  titleHeader: Triple<String, String, String>?,
  onAirQualityClicked: (() -> Unit)?,
  onPollutantChipClicked: (AirQualityPollutantDisplayModel) -> Unit
) {
  // Margins and the header offset come from dimension resources, so they scale with screen
  // density. Fixed dp literals below do not come from resources.
  val margin = dimensionResource(R.dimen.default_x_small_margin)
  val marginDefault = dimensionResource(R.dimen.default_small_margin)
  val elevation = dimensionResource(R.dimen.default_med_dim)
  // The card gets zero padding so the content can reach its edges. All spacing comes from the
  // margins applied inside.
  BoxCardContainer(
    modifier = modifier,
    padding = PaddingValues(dimensionResource(R.dimen.zero_dp))
  ) {
    Column(Modifier.fillMaxWidth()) {
      ConstraintLayout(Modifier.fillMaxWidth()) {
        val (expandIcon, header, aqiIcon) = createRefs()
        // Only this icon reacts to taps, and only while enabled is true. A null
        // onAirQualityClicked makes a tap do nothing. The same drawable is shown whether expanded
        // is true or false.
        Image(
          modifier = Modifier
            .constrainAs(expandIcon) {
              top.linkTo(parent.top, marginDefault)
              end.linkTo(parent.end, marginDefault)
            }
            .clickable(enabled = enabled) { onAirQualityClicked?.invoke() },
          painter = painterResource(id = R.drawable.icon_expand_more),
          contentDescription = ""
        )
        // The header spans from the parent start to the expand icon's start. With
        // fillToConstraints, long titles wrap inside that span instead of running under the icon.
        Column(
          modifier = Modifier.constrainAs(header) {
            top.linkTo(parent.top, elevation)
            start.linkTo(parent.start, marginDefault)
            end.linkTo(expandIcon.start, marginDefault)
            height = Dimension.wrapContent
            width = Dimension.fillToConstraints
          }
        ) {
          // A null titleHeader leaves this column empty. Otherwise the Triple is read in order as
          // title, subtitle and description.
          titleHeader?.let { (headerTitle, headerSubtitle, headerDescription) ->
            Text(
              text = headerTitle,
              style = MaterialTheme.typography.h2.copy(fontWeight = FontWeight.Bold)
            )
            Text(
              text = headerSubtitle,
              style = MaterialTheme.typography.body2.copy(color = aqi.status.color)
            )
            Text(
              text = headerDescription,
              style = MaterialTheme.typography.caption
            )
          }
        }
        // The cloud icon is placed by fixed offsets from the parent's top and end. It is linked to
        // neither the header nor the expand icon.
        Image(
          modifier = Modifier.constrainAs(aqiIcon) {
            top.linkTo(parent.top, 30.dp)
            end.linkTo(parent.end, 20.dp)
            width = Dimension.wrapContent
          },
          painter = painterResource(id = R.drawable.icon_cloud_no_background),
          contentDescription = "",
          colorFilter = ColorFilter.tint(aqi.status.color)
        )
      }
      // Each present entry gets weight 1f. When one hour is null, the other takes the full width.
      // When both are null, the row is empty.
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = marginDefault),
        horizontalArrangement = Arrangement.SpaceEvenly
      ) {
        // The current hour is drawn with the best-hour label. The next hour below is drawn with
        // the worst-hour label.
        currentHourAirQuality?.let {
          HourDayInfo(
            modifier = Modifier.weight(1f),
            hourInfo = it,
            isBest = true
          )
        }
        nextHourAirQuality?.let {
          HourDayInfo(
            modifier = Modifier.weight(1f),
            hourInfo = it,
            isBest = false
          )
        }
      }
      // This 2dp box acts as a divider, filled with the status colour.
      Box(
        modifier = Modifier
          .padding(horizontal = marginDefault, vertical = margin)
          .fillMaxWidth()
          .height(2.dp)
          .background(aqi.status.color)
      )
      if (expanded) {
        Column(
          Modifier
            .padding(horizontal = margin)
            .fillMaxWidth()
        ) {
          // chunked(2) splits the pollutants into rows of two. For example, 5 pollutants give rows
          // of 2, 2 and 1. The single tile in the last row has weight 1f alone, so it fills the
          // whole width.
          pollutants.chunked(2).forEach { rowPollutants ->
            Row(
              Modifier.fillMaxWidth(),
              horizontalArrangement = Arrangement.spacedBy(margin)
            ) {
              rowPollutants.forEach {
                Box(
                  modifier = Modifier
                    .weight(1f)
                    .then(
                      if (it == selectedPollutantToFocus) {
                        Modifier.border(1.dp, aqi.status.color)
                      } else {
                        Modifier
                      }
                    )
                    .clickable(enabled = enabled) { onPollutantChipClicked(it) }
                ) {
                  PollutantsInfo(pollutant = it)
                }
              }
            }
          }
        }
      }
    }
  }
}

/**
 * HourDayInfo picks its label from isBest, then shows a clock icon and the second element of
 * timeFormatted. The icon is tinted with the hour's AQI status colour, or left untinted when
 * hourInfo.aqi is null.
 */
@Composable
fun HourDayInfo(modifier: Modifier, hourInfo: AirQualityHourlyDisplayModel, isBest: Boolean) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      text = stringResource(
        id = if (isBest)
          R.string.pollution_best_hour
        else
          R.string.pollution_worst_hour
      ),
      style = robotoCondensedTypography.body1,
    )
    Row(
      modifier = Modifier.padding(top = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(3.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      val colorFilter = hourInfo.aqi?.let { aqi -> ColorFilter.tint(aqi.status.color) }
      Image(
        painter = painterResource(R.drawable.icon_clock),
        contentDescription = "",
        modifier = Modifier.size(dimensionResource(R.dimen.default_small_icon_size)),
        colorFilter = colorFilter
      )
      Text(
        text = hourInfo.timeFormatted.second,
        style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold)
      )
    }
  }
}

/**
 * PollutantsInfo draws a tile of fixed 70dp height. A tinted cloud icon sits at the top start, the
 * units text sits to its right, and the measurement sits below the units, aligned to their start.
 * A null units or measurement is shown as empty text.
 */
@Composable
fun PollutantsInfo(pollutant: AirQualityPollutantDisplayModel) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .height(70.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    ConstraintLayout(Modifier.fillMaxSize()) {
      val margin = dimensionResource(R.dimen.default_x_small_margin)
      // A null pollutant aqi gives no colour filter, so the icon keeps its own drawable colours.
      val colorFilter = pollutant.aqi?.let { aqi -> ColorFilter.tint(aqi.status.color) }
      val (icon, unit, status) = createRefs()
      Image(
        modifier = Modifier.constrainAs(icon) {
          top.linkTo(parent.top, margin)
          start.linkTo(parent.start)
        },
        painter = painterResource(id = R.drawable.icon_cloud_no_background),
        contentDescription = "",
        colorFilter = colorFilter
      )
      Text(
        modifier = Modifier.constrainAs(unit) {
          top.linkTo(parent.top, margin)
          start.linkTo(icon.end, margin)
        },
        text = pollutant.units.orEmpty(),
        style = MaterialTheme.typography.body1
      )
      Text(
        modifier = Modifier.constrainAs(status) {
          top.linkTo(unit.bottom, margin)
          start.linkTo(unit.start)
        },
        text = pollutant.measurement.orEmpty(),
        style = MaterialTheme.typography.h2.copy(fontWeight = FontWeight.Bold)
      )
    }
  }
}
