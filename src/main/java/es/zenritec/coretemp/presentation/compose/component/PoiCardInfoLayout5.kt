/*
 * Stacks two nested ConstraintLayouts in the caller's ConstraintLayoutScope. The upper one sits
 * offset dp below the parent top and draws PoiCardInfoHeader with every parameter except content.
 * The lower one is full width, starts at the upper one's bottom and hosts content, so it moves
 * down as the header grows.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiTypeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel

/**
 * Lays out the POI info block and, below it, a full-width block holding [content].
 */
@Composable
internal fun ConstraintLayoutScope.PoiCardInfoLayout5(
    offset: Float,
    title: String,
    subtitle: String,
    poiType: WeatherPoiTypeDisplayModel?,
    size: Float,
    icon: IconDisplayModel?,
    temperature: TemperatureDisplayModel?,
    margin: Float,
    hasIcon: Boolean,
    hasTemperature: Boolean,
    onChange: ((WindDisplayModel?) -> Unit)?,
    weight: Float,
    highlighted: Boolean,
    wind: WindDisplayModel?,
    content: (@Composable ConstraintLayoutScope.() -> Unit)?,
) {
    // Two fresh references from the enclosing scope: each layout below claims one, and the second
    // is linked to the first's bottom.
    val (videoId, stationId) = createRefs()
    ConstraintLayout(
        modifier = Modifier.constrainAs(videoId) {
            // For example, offset 12f places the header block 12 dp below the parent's top.
            top.linkTo(parent.top, margin = offset.dp)
        }
    ) {
        // offset is also passed on as the fourth positional argument, so this argument order must
        // match the header's parameter list.
        PoiCardInfoHeader(
            title,
            subtitle,
            poiType,
            offset,
            size,
            icon,
            temperature,
            margin,
            hasIcon,
            hasTemperature,
            onChange,
            weight,
            highlighted,
            wind,
        )
    }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(stationId) {
                // Placed right under the info block
                top.linkTo(videoId.bottom)
            }
    ) {
        // When content is null, this inner layout stays empty.
        content?.invoke(this)
    }
}
