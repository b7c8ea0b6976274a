/*
 * Draws one weather item as a centered column: an optional icon, a title row with an optional
 * wind-direction arrow, and a caption line below it. The title depends on the item type: ski
 * stations show open or closed text, UV maps the numeric title to a category, and other types show
 * the raw title or fall back to a yes/no/no-data label from booleanValue. The caption comes from
 * the type's caption resource, and precipitation types fill it with the subtitle as a percentage.
 * When the density is at or below the default, the value moves from in front of the title to the
 * end of the caption.
 */
package es.zenritec.coretemp.presentation.compose.component

import android.util.DisplayMetrics
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.ServerImage
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType

@Composable
fun IconTextDetails(
    modifier: Modifier,
    displayModel: IconTextDetailsDisplayModel
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val type = displayModel.type

            type.icon?.let {
                // Mixed precipitation and both ski types keep their own icon colors. Every other
                // type is tinted with the theme's primary color.
                val colorFilterWhenNotForecastSpecialCase =
                    if (type is WeatherItemType.MixedPrecipitation || type is WeatherItemType.SkiStationOpened || type is WeatherItemType.SkiStationClosed) {
                        null
                    } else {
                        ColorFilter.tint(MaterialTheme.colors.primary)
                    }

                ServerImage(
                    modifier = Modifier.size(dimensionResource(id = R.dimen.default_icon_size)),
                    resId = it,
                    contentDescription = type.typeKey,
                    colorFilter = colorFilterWhenNotForecastSpecialCase
                )
            }

            val title =
                if (listOf(WeatherItemType.SkiStationOpened, WeatherItemType.SkiStationClosed).contains(type)) {
                    // Ski types ignore displayModel.title entirely; only the type decides between
                    // the opened and closed text.
                    if (type == WeatherItemType.SkiStationOpened) stringResource(id = R.string.ski_info_opened) else stringResource(id = R.string.ski_info_closed)
                } else if (type == WeatherItemType.UV) {
                    // The title must be integer text, because toInt throws on anything else. A
                    // null title counts as 0, which gives "low". For example, "7" fails the first
                    // two checks and lands on high, and 11 or above gives extreme.
                    val uvIndex = displayModel.title?.toInt() ?: 0
                    stringResource(
                        id = when {
                            uvIndex < 3 -> R.string.today_uv_symbol_low
                            uvIndex < 6 -> R.string.today_uv_symbol_moderate
                            uvIndex < 8 -> R.string.today_uv_symbol_high
                            uvIndex < 11 -> R.string.today_uv_symbol_very_high
                            else -> R.string.today_uv_symbol_extreme
                        }
                    )
                } else {
                    // True maps to yes and false to no. A null booleanValue gives the no-data
                    // text.
                    val boolDescription =
                        displayModel.booleanValue?.let { if (it) R.string.yes else R.string.no }
                            ?.let { stringResource(id = it) }
                            ?: stringResource(id = R.string.today_no_data)

                    // A null or empty title falls back to the boolean label, so this branch never
                    // yields an empty string.
                    val title = displayModel.title.orEmpty().ifEmpty { boolDescription }
                    if (title.isNotEmpty()) title else boolDescription
                }

            val hasRelatedIcon =
                type is WeatherItemType.NoPrecipitation || type is WeatherItemType.RainPrecipitation ||
                    type is WeatherItemType.MixedPrecipitation || type is WeatherItemType.SnowPrecipitation
            // For precipitation types the caption is a format string that receives the subtitle
            // plus "%", so subtitle "40" becomes "40%". Other types use the caption unformatted.
            // Without a subtitle the caption is also used unformatted, and a type with no caption
            // gives null.
            val description =
                displayModel.subtitle?.let { subtitle ->
                    if (hasRelatedIcon) {
                        type.caption?.let { stringResource(id = it, subtitle + "%") }
                    } else {
                        type.caption?.let { stringResource(id = it) }
                    }
                } ?: type.caption?.let { stringResource(id = it) }

            // On low-density screens the value moves to the description line
            val smallScreenDensity =
                displayModel.value != null &&
                    LocalContext.current.resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_DEFAULT
            // Suppose value is "21" and title is "°". Normal density gives the title "21°" with
            // the plain caption. Low density gives the title "°" and the caption "<caption> - 21".
            // The low-density layout applies only when value is non-null.
            val (titleStyle, descriptionStyle: String?) =
                if (smallScreenDensity) {
                    Pair(title, "$description - ${displayModel.value}")
                } else {
                    Pair((displayModel.value ?: "") + title, description)
                }

            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.today_card_icon_title_margin_end)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The arrow appears only when windDirection is set. It is decorative, so it has no
                // content description.
                displayModel.windDirection?.let { windDirection ->
                    Icon(
                        painter = painterResource(id = windDirection.icon),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.telemax_duration_small))
                    )
                }
                Text(
                    text = titleStyle,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5
                )
            }
            // A null description renders as empty text, so the line's slot is always laid out.
            Text(
                text = descriptionStyle.orEmpty(),
                color = getColorFromAttr(R.attr.darkWithAlpha),
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center,
                style = robotoCondensedTypography.body1
            )
        }
    }
}
