/*
 * Builds one centred weather detail cell from an IconTextDetailsDisplayModel: an optional icon, a
 * title line, and a caption line with an optional wind-direction arrow. The item type selects the
 * title. Ski station types get fixed open or closed strings, UV maps an index to a severity band,
 * and Rain shows a day count. Every other type uses the model's title or a yes/no taken from its
 * boolean value. The caption comes from the type's string resource and is formatted with a
 * percentage for precipitation types. Screen density decides whether the model's value is placed
 * before the title or after the caption.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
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
import es.zenritec.core.presentation.extensions.toDisplayText
import es.zenritec.core.presentation.theme.iconTint
import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType

@Composable
fun IconTextDetailItem(
    modifier: Modifier,
    displayModel: IconTextDetailsDisplayModel
) {
    val type = displayModel.type
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.today_card_item_margin)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is tinted with iconTint except for mixed precipitation and the two ski
            // station types, which get no colour filter and keep their own colours.
            type.icon?.let {
                ServerImage(
                    modifier = Modifier.size(dimensionResource(R.dimen.default_icon_size)),
                    resId = it,
                    contentDescription = type.typeKey,
                    colorFilter = if (type !is WeatherItemType.MixedPrecipitation &&
                        type !is WeatherItemType.SkiStationOpened &&
                        type !is WeatherItemType.SkiStationClosed
                    ) (ColorFilter.tint(color = iconTint)) else null
                )
            }
            val title = when (type) {
                // Ski station types ignore the model's title and booleanValue and always show a
                // fixed closed or opened string.
                WeatherItemType.SkiStationClosed -> {
                    stringResource(R.string.ski_info_closed)
                }
                WeatherItemType.SkiStationOpened -> {
                    stringResource(R.string.ski_info_opened)
                }
                else -> {
                    val isUV = type == WeatherItemType.UV
                    if (isUV) {
                        // The UV title must be an integer string, and a null title counts as 0.
                        // For example, "7" is under 8 and shows the high band, while 11 or more
                        // shows extreme.
                        val uvIndex = displayModel.title?.toInt() ?: 0
                        val uvStr = when {
                            uvIndex < 3 -> stringResource(R.string.today_uv_symbol_low)
                            uvIndex < 6 -> stringResource(R.string.today_uv_symbol_moderate)
                            uvIndex < 8 -> stringResource(R.string.today_uv_symbol_high)
                            uvIndex < 11 -> stringResource(R.string.today_uv_symbol_very_high)
                            else -> stringResource(R.string.today_uv_symbol_extreme)
                        }
                        uvStr
                    } else if (type == WeatherItemType.Rain) {
                        // For Rain the title is a day count. A count of 1 uses the singular string
                        // and any other number uses the plural, so "3" becomes "3" plus the plural
                        // string. A null title shows the no-data string.
                        val numDaysStr = displayModel.title?.toInt()
                        val dayString = when (numDaysStr) {
                            null -> null
                            1 -> stringResource(R.string.historical_cta_day)
                            else -> stringResource(R.string.historical_cta_days)
                        } ?: stringResource(R.string.historical_cta_days)
                        if (numDaysStr != null) "$numDaysStr $dayString" else stringResource(R.string.today_no_data)
                    } else {
                        // A non-empty title wins. An empty or null title falls back to yes or no
                        // from booleanValue, or to the no-data string when booleanValue is null.
                        val bv = displayModel.booleanValue
                        val boolValueToString = when (bv) {
                            null -> null
                            true -> stringResource(R.string.yes)
                            else -> stringResource(R.string.no)
                        } ?: stringResource(R.string.today_no_data)
                        displayModel.title?.let {
                            if (it.isNotEmpty()) it else boolValueToString
                        } ?: boolValueToString
                    }
                }
            }
            // For precipitation types the caption is a format string filled with the subtitle plus
            // "%", so a subtitle of "40" becomes "40%". Other types use the caption unformatted
            // and ignore the subtitle text. If there is no subtitle the plain caption is used, and
            // the result is null when the type has no caption.
            val subtitle = displayModel.subtitle?.let {
                when (type) {
                    is WeatherItemType.NoPrecipitation,
                    is WeatherItemType.RainPrecipitation,
                    is WeatherItemType.MixedPrecipitation,
                    is WeatherItemType.SnowPrecipitation ->
                        type.caption?.let { typeCaption ->
                            stringResource(
                                typeCaption,
                                "$it%"
                            )
                        }
                    else -> type.caption?.let { it1 -> stringResource(it1) }
                }
            } ?: type.caption?.let { stringResource(it) }
            val value = displayModel.value
            // On low-density screens the value is shown after the subtitle instead of before the title
            val theme = if (value != null && LocalContext.current.resources.displayMetrics.densityDpi <= 160) {
                Pair(title, "$subtitle - $value")
            } else {
                // The value is joined to the title with no separator, so a value of "12" and a
                // title of "°" give "12°".
                Pair((value ?: "") + title, subtitle)
            }
            Text(
                text = theme.first.toDisplayText().trim(),
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.today_card_icon_title_margin_end)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The arrow sits to the left of the caption and is drawn only when the model has a
                // wind direction.
                displayModel.windDirection?.let {
                    Icon(
                        painter = painterResource(id = it.icon),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.default_icon_size_little))
                    )
                }
                // A null caption is shown as empty text rather than omitted, so the row still
                // takes up its line.
                Text(
                    text = theme.second.orEmpty().toDisplayText().trim(),
                    color = getColorFromAttr(R.attr.darkWithAlpha),
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}
