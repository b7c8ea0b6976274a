/*
 * Lays out the POI card's texts in one column, padded by contentPadding with gaps of half that:
 * title, subtitle, a row with the animated icon, temperature and wind, then the caller's slot. The
 * second composable is a caption/value row whose order and alignment are set by flags. ZeroPadding
 * can be passed as its marginVertical.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import es.zenritec.core.presentation.composable.component.LottieExternal
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiTypeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel

/** No vertical margin around a label/value pair. */
val ZeroPadding: Dp = 0.dp

/**
 * The POI card's text and figures over its background: the place's name and region, the weather
 * icon and temperature, the wind, and whatever extra content the caller adds below. Sizes come
 * in dp as plain numbers.
 */
@Composable
internal fun PoiCardInfoDetails(
    contentPadding: Float,
    title: String,
    subtitle: String,
    poiType: WeatherPoiTypeDisplayModel?,
    iconSize: Float,
    icon: IconDisplayModel,
    temperature: TemperatureDisplayModel,
    temperatureSize: Float,
    showTemperature: Boolean,
    showPoiType: Boolean,
    onPoiTypeClick: (Any?) -> Unit,
    windIconSize: Float,
    showWind: Boolean,
    wind: WindDisplayModel,
    extraContent: @Composable () -> Unit
) {
    // The plain Float sizes become dp here. For example, contentPadding 16f gives 16dp padding and
    // 8dp between children.
    Column(
        modifier = Modifier.fillMaxWidth().padding(contentPadding.dp),
        verticalArrangement = Arrangement.spacedBy((contentPadding / 2).dp)
    ) {
        Text(text = title, color = Color.White, style = MaterialTheme.typography.h2, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // The subtitle is tappable only when showPoiType is true, and the click passes poiType on
        // as Any?, null included. Unlike the title it has no ellipsis, so a long subtitle is
        // clipped.
        Text(
            text = subtitle,
            color = Color.White,
            style = MaterialTheme.typography.body1,
            maxLines = 1,
            modifier = if (showPoiType) Modifier.clickable { onPoiTypeClick(poiType) } else Modifier
        )
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy((contentPadding / 2).dp)) {
            LottieExternal(modifier = Modifier.size(iconSize.dp), url = icon.url)
            if (showTemperature) {
                // The font size is the theme's h1 size times temperatureSize/24. So 24f keeps h1
                // as it is, and 36f makes it 1.5 times larger. A null actual shows the units
                // alone.
                Text(text = "${temperature.actual.orEmpty()}${temperature.units}", color = Color.White, fontSize = MaterialTheme.typography.h1.fontSize.times(temperatureSize / 24f))
            }
            if (showWind) {
                // Without a direction the arrow is skipped, but the wind text still shows.
                wind.direction?.let {
                    Image(painterResource(it.icon), contentDescription = null, modifier = Modifier.size(windIconSize.dp))
                }
                Text(text = "${wind.title} ${wind.units}", color = Color.White, style = MaterialTheme.typography.body1)
            }
        }
        // The caller's content comes last, under the icon row, with the same spacing as the other
        // children.
        extraContent()
    }
}

/**
 * A caption and its value, with an optional icon before the value; the style ids name the text
 * appearances of the caption, label and value.
 */
@Composable
fun EltiempoLabelValueVivisVertical(
    modifier: Modifier = Modifier,
    caption: String,
    value: String,
    @DrawableRes iconDrawableId: Int?,
    iconSize: Dp,
    center: Boolean,
    reverse: Boolean,
    marginVertical: Dp,
    @StyleRes captionStyleId: Int,
    @StyleRes labelStyleId: Int,
    @StyleRes valueStyleId: Int,
) {
    // marginVertical pads above and below the whole row. center moves the children from the start
    // to the middle.
    Row(
        modifier = modifier.padding(vertical = marginVertical),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = if (center) Arrangement.Center else Arrangement.Start
    ) {
        val captionText: @Composable () -> Unit = {
            Text(text = caption, color = Color.White, style = MaterialTheme.typography.caption)
        }
        val valueText: @Composable () -> Unit = {
            iconDrawableId?.let {
                // The icon is drawn only for a non-null drawable id, right before the value text.
                Image(painterResource(it), contentDescription = null, modifier = Modifier.size(iconSize))
            }
            Text(text = value, color = Color.White, style = MaterialTheme.typography.subtitle1)
        }
        // With reverse false the row reads caption, icon, value. With reverse true it reads icon,
        // value, caption.
        if (reverse) { valueText(); captionText() } else { captionText(); valueText() }
    }
}
