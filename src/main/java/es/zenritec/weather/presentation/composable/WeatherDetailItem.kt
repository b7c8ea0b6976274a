/*
 * Draws one weather detail tile: an uppercase caption, then a row with an icon (or a blank of the
 * same size) and a one-line value. The value text reports each layout into remembered state. An
 * effect keyed on that layout switches the value from the large headline style to a smaller body
 * style once the text overflows, so long values shrink before they are cut off. UV and rain values
 * are parsed as integers and given a label, falling back to a no-data string; other types show the
 * raw value.
 */
package es.zenritec.weather.presentation.composable

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.clima.weatherapp.R

import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType
import es.zenritec.weather.presentation.model.WeatherDetailItemDisplayModel

import kotlin.text.toIntOrNull

/**
 * Caption and icon are turned into resource IDs with toInt(), so each non-null one must map to an
 * existing resource.
 */
@Composable
fun WeatherDetailItem(
    modifier: Modifier,
    weatherDetailDisplayModel: WeatherDetailItemDisplayModel
) {
    // Used for the plain getString calls inside the value's string templates, which run outside
    // the stringResource branches.
    val context: Context = LocalContext.current

    val defaultMediumMargin = dimensionResource(R.dimen.default_med_dim)
    val defaultSmallMargin = dimensionResource(R.dimen.default_small_margin)

    // Both styles set letter spacing to zero, so the overflow switch changes only the text size.
    val bigTextStyle: TextStyle = MaterialTheme.typography.h5.copy(
        letterSpacing = 0.sp
    )
    val smallTextStyle: TextStyle = MaterialTheme.typography.body1.copy(
        letterSpacing = 0.sp
    )

    // Starts as null until the value text is first laid out, then holds its most recent layout.
    val textLayoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keyed on the model, so a new value starts again from the big style.
    val currentTextStyle = remember(weatherDetailDisplayModel) { mutableStateOf(bigTextStyle) }

    // This effect restarts on every new layout result. It switches to the small style when that
    // result's text overflows its single line and does nothing while no layout has been reported yet.
    LaunchedEffect(textLayoutResultState.value) {
        textLayoutResultState.value?.let { result ->
            if (result.hasVisualOverflow) {
                // The style only ever moves from big to small here; it returns to big only when a
                // new model resets the keyed state. If the small style still overflows, setting
                // the same value again changes nothing and the ellipsis stays.
                currentTextStyle.value = smallTextStyle
            }
        }
    }

    // Destructures by position: the first component is the item type and the second is the
    // optional text value.
    val (weatherItem, value) = weatherDetailDisplayModel

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        weatherItem.caption?.let { stringResource(it.toInt()) }
        // A null caption gives an empty line, which keeps the row below at the same vertical
        // offset.
        Text(
            text = weatherItem.caption?.let { stringResource(it.toInt()).uppercase() }.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = defaultMediumMargin, end = defaultSmallMargin),
            color = getColorFromAttr(R.attr.lightDark),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = robotoCondensedTypography.body1,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = defaultSmallMargin),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Without an icon, a spacer of the icon's size keeps the value text at the same
            // horizontal start as in tiles that have one.
            weatherItem.icon?.let { icon ->
                Icon(
                    painter = painterResource(id = icon.toInt()),
                    contentDescription = weatherItem.typeKey,
                    modifier = Modifier.size(dimensionResource(id = R.dimen.default_icon_size)),
                    tint = MaterialTheme.colors.primary,
                )
            } ?: Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.default_icon_size)))
            // onTextLayout feeds the effect above, and the style read from currentTextStyle closes
            // the loop, so one overflowing frame triggers one recomposition in the small style.
            Text(
                text = when (weatherItem) {
                    is WeatherItemType.UV -> {
                        // Bands by integer value: below 3 low, 3 to 5 moderate, 6 and 7 high, 8 to
                        // 10 very high, 11 and above extreme. For example, "7" shows 7 followed by
                        // the high legend. A non-integer such as "7.5" or a null value shows the
                        // no-data text.
                        value?.toIntOrNull()?.let {
                            "$it ${
                                when {
                                    it < 3 -> context.getString(R.string.today_legend_uv_low)
                                    it < 6 -> context.getString(R.string.today_legend_uv_moderate)
                                    it < 8 -> context.getString(R.string.today_legend_uv_high)
                                    it < 11 -> context.getString(R.string.today_legend_uv_very_high)
                                    else -> context.getString(R.string.today_legend_uv_extreme)
                                }
                            }"
                        } ?: stringResource(R.string.today_no_data)
                    }

                    is WeatherItemType.Rain -> {
                        // Only exactly 1 takes the singular day string, so "0" and "3" both use
                        // the plural one. Text that is not an integer falls back to no data.
                        value?.toIntOrNull()?.let {
                            "$it ${
                                context.getString(
                                    if (it == 1) {
                                        R.string.historical_cta_day
                                    } else {
                                        R.string.historical_cta_days
                                    }
                                )
                            }"
                        } ?: stringResource(R.string.today_no_data)
                    }

                    else -> {
                        // Other types show the value unchanged, and a null value shows an empty
                        // string rather than the no-data text.
                        value.orEmpty()
                    }

                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = defaultSmallMargin),
                color = MaterialTheme.colors.onPrimary,
                lineHeight = 0.8.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                onTextLayout = { result ->
                    textLayoutResultState.value = result
                },
                style = currentTextStyle.value,
            )
        }
    }
}
