package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayout
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.extensions.getGradientBackgroundBrush
import es.zenritec.core.presentation.model.BackgroundDisplayModel
import es.zenritec.core.presentation.theme.DefaultBackgroundColor
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiTypeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel

/**
 * Card body of PoiCardInfo: gradient or default background, optional click and the constrained content.
 */
@Composable
internal fun PoiCardInfoContent(
    background: BackgroundDisplayModel?,
    onClick: (() -> Unit)?,
    contentPadding: Float,
    title: String,
    subtitle: String,
    poiType: WeatherPoiTypeDisplayModel,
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
    // isNotNull() is a plain call, so the compiler cannot smart-cast background and the !! below
    // is needed. A null background falls back to DefaultBackgroundColor.
    val backgroundModifier = if (background.isNotNull()) {
        Modifier.background(
            getGradientBackgroundBrush(
                colorResource(background!!.startColorRes),
                colorResource(background.endColorRes)
            )
        )
    } else {
        Modifier.background(DefaultBackgroundColor)
    }

    // The background comes first in the chain, so the click feedback draws over it. The card is
    // clickable only when onClick is non-null; otherwise taps are ignored and no feedback is
    // shown. The safe call keeps the lambda valid either way.
    ConstraintLayout(
        modifier = backgroundModifier
            .clickable(enabled = onClick.isNotNull(), onClick = { onClick?.invoke() })
            .fillMaxWidth()
    ) {
        // Every content argument is forwarded unchanged; this composable only adds the background
        // and the click handling.
        PoiCardInfoDetails(
            contentPadding = contentPadding,
            title = title,
            subtitle = subtitle,
            poiType = poiType,
            iconSize = iconSize,
            icon = icon,
            temperature = temperature,
            temperatureSize = temperatureSize,
            showTemperature = showTemperature,
            showPoiType = showPoiType,
            onPoiTypeClick = onPoiTypeClick,
            windIconSize = windIconSize,
            showWind = showWind,
            wind = wind,
            extraContent = extraContent
        )
    }
}
