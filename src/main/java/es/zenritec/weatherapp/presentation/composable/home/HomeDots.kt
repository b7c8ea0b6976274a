/*
 * Draws a centred horizontal row of dots from a home box model's dotsInfo, with one DotItem per
 * entry and a small margin between items. HomeDots only lays out the list, while DotItem chooses
 * the shape, size and colour from each model. A plain dot becomes a filled circle coloured by its
 * selected state. The geolocated and manual types instead show a tinted icon, and entries marked
 * small use a reduced size.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.theme.SelectedDotColor
import es.zenritec.core.presentation.theme.UnselectedDotColor
import es.zenritec.coretemp.presentation.model.DotInfoDisplayModel
import es.zenritec.coretemp.presentation.model.DotType
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel

/**
 * The wrapContent modifiers centre the row within whatever space the caller's modifier provides.
 */
@Composable
fun HomeDots(
    modifier: Modifier,
    weatherHomeBoxDisplayModel: WeatherHomeBoxDisplayModel
) {
    LazyRow(
        modifier = modifier.wrapContentWidth(Alignment.CenterHorizontally)
            .wrapContentHeight(Alignment.CenterVertically),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_small_margin)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No key is supplied, so items are identified by position. An empty dotsInfo gives an
        // empty row.
        items(weatherHomeBoxDisplayModel.dotsInfo) { model ->
            DotItem(
                Modifier,
                model
            )
        }
    }
}

// Plain dots are drawn as a coloured circle; any other dot type shows its icon instead.
@Composable
fun DotItem(
    modifier: Modifier = Modifier,
    model: DotInfoDisplayModel
) {
    // This single check drives three choices: the circular clip, the background colour, and
    // whether the icon branch runs.
    val isDot = model.type == DotType.DOT
    Box(
        modifier = (if (isDot) modifier.clip(CircleShape) else modifier)
            .size(
                if (model.showSmall) {
                    // showSmall applies regardless of type, so small icon entries shrink to the
                    // extra-small margin size as well.
                    dimensionResource(R.dimen.default_x_small_margin)
                } else {
                    dimensionResource(R.dimen.home_dots_size)
                }
            )
            .background(
                if (isDot) {
                    // The same two colours are reused below as the icon tint, so selection looks
                    // alike for dots and icons.
                    if (model.isSelected) SelectedDotColor else UnselectedDotColor
                } else {
                    // Non-dot entries get a transparent background, so only the tinted icon shows.
                    Color.Transparent
                }
            )
    ) {
        if (!isDot) {
            // A non-dot type without an icon still takes up its full size as an empty box, which
            // keeps the spacing between items.
            // The geolocated place shows the location icon and the manually chosen one the manual pin.
            when (model.type) {
                DotType.GEO -> R.drawable.icon_current_location
                DotType.MANUAL -> R.drawable.icon_poi_manual
                else -> null
            }?.let { iconRes ->
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = if (model.isSelected) SelectedDotColor else UnselectedDotColor
                )
            }
        }
    }
}
