/*
 * Lays out a point-of-interest card's info block inside a ConstraintLayout scope: a weather
 * animation or an error image, the temperature text, an optional favorite button, and a row with
 * either water temperature or wind. All content comes from the constructor fields. invoke() must
 * run in a composition, using the scope supplied by the enclosing ConstraintLayout. It resets that
 * scope, creates four references and constrains every child relative to the temperature text,
 * which is anchored at the parent's top. If the scope's helper hash differs after this pass,
 * onSideEffect is scheduled to run once composition finishes.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import es.zenritec.core.presentation.composable.component.FavoriteButton
import es.zenritec.core.presentation.composable.component.LottieExternal
import es.zenritec.core.presentation.theme.Aurora
import es.zenritec.core.presentation.theme.Nimbus
import es.zenritec.core.presentation.theme.Sun
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiTypeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel
import com.clima.weatherapp.R

class PoiCardInfoConstraintContent(
    @JvmField val state: MutableState<Unit>,
    @JvmField val scope: ConstraintLayoutScope,
    @JvmField val onSideEffect: () -> Unit,
    @JvmField val icon: IconDisplayModel?,
    @JvmField val temperature: TemperatureDisplayModel,
    val size: Dp,
    @JvmField val showFavorite: Boolean,
    val offset: Dp,
    @JvmField val favoriteSelected: Boolean,
    @JvmField val onFavoriteClick: (Boolean) -> Unit,
    val rowHeight: Dp,
    @JvmField val poiType: WeatherPoiTypeDisplayModel?,
    @JvmField val showSeaTemperature: Boolean,
    @JvmField val wind: WindDisplayModel
) {
    @Composable
    operator fun invoke() {
        // The only value assigned is Unit, so the state holds the same value after every pass.
        state.value = Unit
        // Snapshot of the helper hash taken before reset and the new constraints, so the end of
        // the pass can tell whether the helpers changed.
        val constraintLayoutStartEndStitch = scope.helpersHashCode
        // Clears references and helpers from the previous pass, so createRefs starts from a clean
        // scope each time.
        scope.reset()
        with(scope) {
            // All four references are created on every pass; when showFavorite is false, no child
            // is constrained to buttonFavoriteRef.
            val (iconRef, rowRef, temperatureRef, buttonFavoriteRef) = scope.createRefs()
            if (icon != null) {
                Box(
                    modifier = Modifier.constrainAs(iconRef) {
                        // Places the icon's vertical center on the top edge of the temperature
                        // text, so the animation overlaps upward from the text.
                        centerAround(temperatureRef.top)
                        start.linkTo(parent.start)
                    },
                    contentAlignment = Alignment.TopStart,
                    content = {
                        LottieExternal(
                            Modifier.size(size),
                            shouldPlayImage = true,
                            externalAnimations = icon.url,
                            defaultIcon = R.drawable.ic_weather_error
                        )
                    }
                )
            } else {
                // Fallback when no icon model is given. It is linked on all four sides to the
                // temperature text, so it is centered over that text box rather than at the
                // parent's start.
                Image(
                    painter = painterResource(id = R.drawable.ic_weather_error),
                    contentDescription = "error",
                    modifier = Modifier.size(size).constrainAs(iconRef) {
                        start.linkTo(temperatureRef.start)
                        top.linkTo(temperatureRef.top)
                        end.linkTo(temperatureRef.end)
                        bottom.linkTo(temperatureRef.bottom)
                    }
                )
            }
            // When actual is null, a dash is shown before the units. For example, actual 21 with
            // units "º" gives "21º", and null gives "-º".
            Text(
                text = "${temperature.actual ?: "-"}${temperature.units}",
                modifier = Modifier
                    .height(size)
                    .defaultMinSize(minWidth = 45.dp)
                    .constrainAs(temperatureRef) {
                        top.linkTo(parent.top)
                        // With the favorite button shown, the text ends where the button starts;
                        // otherwise it ends at the parent's end, inset by offset.
                        if (showFavorite) {
                            end.linkTo(buttonFavoriteRef.start)
                        } else {
                            end.linkTo(parent.end, offset)
                        }
                    },
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h3
            )
            if (showFavorite) {
                // The click passes the negated current flag, so true becomes false. Whether
                // favoriteSelected actually changes is up to the caller.
                FavoriteButton(
                    modifier = Modifier.constrainAs(buttonFavoriteRef) {
                        // Vertically centered on the bottom edge of the temperature text, so the
                        // button straddles the text and the row below it.
                        centerAround(temperatureRef.bottom)
                        end.linkTo(parent.end)
                    },
                    selected = favoriteSelected,
                    color = Nimbus,
                    border = Sun,
                    checkedColor = Aurora,
                    onClick = { onFavoriteClick(!favoriteSelected) },
                )
            }
            Row(
                modifier = Modifier
                    .height(rowHeight)
                    .constrainAs(rowRef) {
                        // The row hangs below the temperature text and is right-aligned to the
                        // parent.
                        top.linkTo(temperatureRef.bottom)
                        end.linkTo(parent.end)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The water-temperature branch needs both a Spot and the flag; a Spot with
                // showSeaTemperature false still shows wind. The is-check also smart-casts
                // poiType, so waterTemperature can be read.
                if (poiType is WeatherPoiTypeDisplayModel.Spot && showSeaTemperature) {
                    Icon(
                        painter = painterResource(id = R.drawable.icon_line_temperature_water_light),
                        contentDescription = stringResource(id = R.string.today_legend_sea_temp_title),
                        modifier = Modifier.size(rowHeight),
                        tint = Aurora
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = poiType.waterTemperature?.let { "${it}º" } ?: "-",
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = robotoCondensedTypography.body1
                    )
                } else {
                    // apply makes direction, title and units resolve against wind inside this
                    // block.
                    wind.apply {
                        direction?.let {
                            Icon(
                                painter = painterResource(id = it.iconRes),
                                contentDescription = it.name,
                                modifier = Modifier.size(rowHeight),
                                tint = Aurora
                            )
                            Spacer(modifier = Modifier.size(4.dp))
                        }
                        // Without a direction, this fixed-size spacer takes the place of the icon
                        // and its 4dp gap.
                        if (direction == null) Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.default_min_dim)))
                        // For example, title "12" with units "km/h" renders "12 km/h".
                        Text(
                            text = "$title $units",
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = robotoCondensedTypography.body1
                        )
                    }
                }
            }
        }
        // Helpers changed during this composition: let the layout know afterwards
        if (scope.helpersHashCode != constraintLayoutStartEndStitch) {
            // SideEffect runs after the composition is applied, so onSideEffect sees the helpers
            // produced by this pass.
            SideEffect(onSideEffect)
        }
    }
}
