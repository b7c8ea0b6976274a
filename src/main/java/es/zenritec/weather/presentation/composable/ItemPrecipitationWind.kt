/*
 * Lays out two rows of weather detail: a precipitation icon above a wind-direction icon, each with
 * a label to its right. The two icons link to each other and to the parent's top and bottom, so
 * they share the height as a vertical chain. Each label centers on its icon's row, and compact
 * only changes the font size.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.model.customview.PrecipitationDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel

/**
 * Renders both rows in one ConstraintLayout. Precipitation always gets an image, while wind gets
 * an icon only when it has a direction.
 */
@Composable
fun ItemPrecipitationWind(
    modifier: Modifier,
    precipitation: PrecipitationDisplayModel,
    wind: WindDisplayModel,
    compact: Boolean
) {
  ConstraintLayout(modifier = modifier) {
    val (viewPrecipitationImage, viewWindImage, viewPrecipitationText) = createRefs()
    val (viewWindText) = createRefs()
    Image(
        modifier =
            Modifier.size(dimensionResource(id = R.dimen.default_med_dim)).constrainAs(
                viewPrecipitationImage) {
                  start.linkTo(parent.start)
                  top.linkTo(parent.top)
                  // This icon links down to the wind icon, which links back up here, forming the
                  // vertical chain.
                  bottom.linkTo(viewWindImage.top)
                },
        painter = painterResource(id = precipitation.type.iconRes),
        contentDescription = precipitation.altText)
    // When direction is null, a Spacer of the same size takes the viewWindImage reference instead,
    // so the wind row keeps its height and its label still has an anchor.
    wind.direction?.let {
      Icon(
          modifier =
              Modifier.size(dimensionResource(id = R.dimen.default_med_dim)).constrainAs(
                  viewWindImage) {
                    start.linkTo(parent.start)
                    top.linkTo(viewPrecipitationImage.bottom)
                    bottom.linkTo(parent.bottom)
                  },
          painter = painterResource(id = it.icon),
          contentDescription = it.name,
          tint = MaterialTheme.colors.onPrimary)
    }
        ?: Spacer(
            modifier =
                Modifier.size(dimensionResource(id = R.dimen.default_med_dim)).constrainAs(
                    viewWindImage) {
                      start.linkTo(parent.start)
                      top.linkTo(viewPrecipitationImage.bottom)
                      bottom.linkTo(parent.bottom)
                    })
    // Joins probability and text, so "40%" and "Rain" give "40% | Rain". Compact drops the font
    // from 14sp to 12sp.
    Text(
        modifier = Modifier.constrainAs(viewPrecipitationText) {
          // Tying start, top and bottom to the icon puts the label 3dp to its right, centered on
          // the icon's row.
          start.linkTo(viewPrecipitationImage.end, margin = 3.dp)
          top.linkTo(viewPrecipitationImage.top)
          bottom.linkTo(viewPrecipitationImage.bottom)
        },
        style =
            MaterialTheme.typography.body1.copy(
                fontSize = if (compact) 12.sp else 14.sp),
        text = precipitation.prob + " | " + precipitation.text,
        color = MaterialTheme.colors.onPrimary,
        textAlign = TextAlign.Center)
    // Joins title and units with a space, so "15" and "km/h" give "15 km/h". It aligns the same
    // way against the wind icon or the spacer.
    Text(
        modifier = Modifier.constrainAs(viewWindText) {
          start.linkTo(viewWindImage.end, margin = 3.dp)
          top.linkTo(viewWindImage.top)
          bottom.linkTo(viewWindImage.bottom)
        },
        style =
            MaterialTheme.typography.body1.copy(
                fontSize = if (compact) 12.sp else 14.sp),
        text = wind.title + " " + wind.units,
        color = MaterialTheme.colors.onPrimary,
        textAlign = TextAlign.Center)
  }
}
