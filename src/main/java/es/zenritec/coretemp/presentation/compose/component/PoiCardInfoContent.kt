/*
 * Builds the body of a point-of-interest card from wind and spot data. The ConstraintLayoutScope
 * extension derives two caption/value pairs from a WindDisplayModel and the spot's wave, gust,
 * period and swell fields. It places the pairs side by side, with the second pinned after the
 * first. The other overload paints a gradient or default background, makes the card clickable when
 * a handler exists, and passes its parameters unchanged to PoiCardInfoDetails.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.extensions.getGradientBackgroundBrush
import es.zenritec.core.presentation.model.BackgroundDisplayModel
import es.zenritec.core.presentation.theme.DefaultBackgroundColor
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiTypeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel

// Wind or waves block on the left, gusts/period/swell/waves block constrained to its end.
@Composable
internal fun ConstraintLayoutScope.PoiCardInfoContent(
    windDisplayModel: WindDisplayModel,
    weatherPoiTypeDisplayModel: WeatherPoiTypeDisplayModel,
    barrierTopContentHeightDp: Dp,
    marginHorizontal: Dp
) {
    // windCaptionRef anchors the first block, and windInfoRef positions the second block relative
    // to the first one's end.
    val (windCaptionRef, windInfoRef) = createRefs()

    // Callers must pass the Spot subtype, because this cast throws ClassCastException for any
    // other WeatherPoiTypeDisplayModel.
    val spot = weatherPoiTypeDisplayModel as WeatherPoiTypeDisplayModel.Spot

    // Wind data counts only when the title is non-empty, is not "-" and a waves direction exists;
    // otherwise waves height is the fallback. For example, title "12" with direction "N" gives the
    // wind caption, while title "-" with height "1.5" gives the waves caption.
    val windCaption = when {
        windDisplayModel.title.isNotEmpty() && windDisplayModel.title != "-" &&
                spot.wavesDirection?.isNotEmpty() == true ->
            "${stringResource(R.string.today_wind_caption)}:"
        spot.wavesHeight?.isNotEmpty() == true ->
            "${stringResource(R.string.today_legend_waves_title)}:"
        else -> ""
    }

    // Uses the same conditions as windCaption so value and caption always describe the same
    // metric. Title "12" with units "kn" gives "12 kn"; the waves fallback gives " 1.5 m" with a
    // leading space.
    val waveInfo = when {
        windDisplayModel.title.isNotEmpty() && windDisplayModel.title != "-" &&
                spot.wavesDirection?.isNotEmpty() == true ->
            "${windDisplayModel.title} ${windDisplayModel.units}"
        spot.wavesHeight?.isNotEmpty() == true ->
            " ${spot.wavesHeight} m"
        else -> ""
    }

    // The first non-empty field among gust, period, swell and waves height wins, so the branch
    // order sets the priority.
    val windInfoCaption = when {
        spot.gust?.isNotEmpty() == true -> "${stringResource(R.string.today_gusts_caption)}:"
        spot.wavesPeriod?.isNotEmpty() == true -> "${stringResource(R.string.today_legend_period_title)}:"
        spot.swell?.isNotEmpty() == true -> "${stringResource(R.string.sea_sports_swell)}:"
        spot.wavesHeight?.isNotEmpty() == true -> "${stringResource(R.string.today_legend_waves_title)}:"
        else -> ""
    }

    // Follows the same branch order as windInfoCaption so the value matches its caption. With gust
    // null and period "8", the result is " 8 " plus the seconds abbreviation.
    val windInfoValue = when {
        spot.gust?.isNotEmpty() == true -> " ${spot.gust} ${windDisplayModel.units}"
        spot.wavesPeriod?.isNotEmpty() == true -> " ${spot.wavesPeriod} ${stringResource(R.string.seconds_abbr)}"
        spot.swell?.isNotEmpty() == true -> " ${spot.swell} m"
        spot.wavesHeight?.isNotEmpty() == true -> " ${spot.wavesHeight} m"
        else -> ""
    }

    // The direction is parsed only under the wind-branch condition, so a direction icon appears
    // only beside wind values and never beside the waves fallback.
    val windInfoDirection = if (windDisplayModel.title.isNotEmpty() && windDisplayModel.title != "-" &&
        spot.wavesDirection?.isNotEmpty() == true
    ) {
        spot.wavesDirection?.let { WindDisplayModel.parseDirection(it) }
    } else {
        null
    }

    ConstraintLayout(
        modifier = Modifier
            .height(barrierTopContentHeightDp)
            .constrainAs(windCaptionRef) { centerVerticallyTo(parent) }
    ) {
        // A zero icon size when no direction was parsed keeps the block from reserving icon space.
        EltiempoLabelValueVivisVertical(modifier = Modifier
            .height(barrierTopContentHeightDp),
            caption = windCaption,
            value = waveInfo,
            iconDrawableId = windInfoDirection?.icon,
            iconSize = if (windInfoDirection == null) 0.dp else 24.dp,
            center = false,
            reverse = false,
            marginVertical = ZeroPadding,
            captionStyleId = R.style.CaptionInfoPOICard,
            labelStyleId = R.style.TitleBoldInfoPOICard,
            valueStyleId = R.style.TitleBoldInfoPOICard)
    }

    // This second block is placed relative to the first through the constraints below, so it
    // shifts when the first block's width changes.
    ConstraintLayout(
        modifier = Modifier
            .height(barrierTopContentHeightDp)
            .constrainAs(windInfoRef) {
                // Baseline linking keeps both captions on one text line even if the blocks differ
                // in height.
                baseline.linkTo(windCaptionRef.baseline) // Align both text baseline
                start.linkTo(windCaptionRef.end, margin = marginHorizontal) // Set constraint to end
            }
    ) {
        // The icon is fixed no matter which metric (gust, period, swell or waves) was selected.
        EltiempoLabelValueVivisVertical(
            caption = windInfoCaption,
            value = windInfoValue,
            iconDrawableId = R.drawable.ic_weight,
            iconSize = 24.dp,
            center = false,
            reverse = false,
            marginVertical = ZeroPadding,
            captionStyleId = R.style.CaptionInfoPOICard,
            labelStyleId = R.style.TitleBoldInfoPOICard,
            valueStyleId = R.style.TitleBoldInfoPOICard)
    }
}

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
    // A null background falls back to the theme default; otherwise the gradient runs from the
    // topColor resource to the bottomColor resource.
    val backgroundModifier = if (background.isNotNull()) {
        Modifier.background(
            getGradientBackgroundBrush(
                colorResource(background!!.topColor),
                colorResource(background.bottomColor)
            )
        )
    } else {
        Modifier.background(DefaultBackgroundColor)
    }

    ConstraintLayout(
        modifier = backgroundModifier
            .clickable(enabled = onClick.isNotNull(), onClick = { onClick?.invoke() })
            .fillMaxWidth()
    ) {
        // Every content parameter is forwarded unchanged; this function adds only the background
        // and click behaviour.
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
