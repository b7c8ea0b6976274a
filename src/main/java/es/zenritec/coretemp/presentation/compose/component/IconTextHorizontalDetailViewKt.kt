/*
 * Renders one weather detail row as a ConstraintLayout: a caption line across the top, then an
 * icon below it with the main text to its right. The model's WeatherItemType picks the icon, its
 * size, margins and tint, and how the main text and caption are built from string resources. Wind
 * rows take their icon from the wind direction instead of the type. On screens at or below default
 * density, the model's value moves from the main text into the caption line.
 */
package es.zenritec.coretemp.presentation.compose.component

import android.util.DisplayMetrics
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.ServerImage
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.iconTint
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType

/**
 * Draws the row from one IconTextDetailsDisplayModel and keeps no state of its own, so every value
 * below is recomputed on each recomposition.
 */
@Composable
fun IconTextDetailHorizontalItem(
    modifier: Modifier = Modifier,
    iconTextDetailDisplayModel: IconTextDetailsDisplayModel
) {
    // Two margin sets follow: zero start and small top margins for default-size icons, and x-small
    // start and x-med top margins for small piste icons.
    val startMargin = dimensionResource(id = R.dimen.zero_dp)
    val iconSize = dimensionResource(id = R.dimen.default_small_icon_size)
    val topIconSize = dimensionResource(id = R.dimen.default_small_margin)
    val middleIconSizeTopMargin = dimensionResource(id = R.dimen.default_x_small_margin)
    val middleIconSizeBottomMargin = dimensionResource(id = R.dimen.default_x_med_dim)
    val textEndMargin = dimensionResource(id = R.dimen.default_med_dim)

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(
                minHeight = dimensionResource(id = R.dimen.enabled_item_height)
            )
    ) {
        val (icon, title, value) = createRefs()
        val iconType = iconTextDetailDisplayModel.type

        // A wind row with no windDirection gets a null icon id, which falls through to the Spacer
        // branch below.
        val iconId = if (iconType is WeatherItemType.Wind) {
            iconTextDetailDisplayModel.windDirection?.icon
        } else {
            iconType.icon
        }

        // Only the four piste types use the small icon size. Later margin choices compare
        // iconSizer with iconSize as Dp values, so the size, not the type, selects the margin set.
        val iconSizer = if (iconType is WeatherItemType.SkiBluePistes
            || iconType is WeatherItemType.SkiRedPistes
            || iconType is WeatherItemType.SkiBlackPistes
            || iconType is WeatherItemType.SkiGreenPistes
        ) {
            iconSize
        } else {
            dimensionResource(id = R.dimen.default_icon_size)
        }

        // The image is drawn without a colour filter for precipitation-mix and ski types, and
        // every other type is tinted with iconTint.
        iconId?.let {
            ServerImage(
                modifier = Modifier
                    .size(iconSizer)
                    .constrainAs(icon) {
                        start.linkTo(parent.start, margin = if (iconSizer == iconSize) middleIconSizeTopMargin else startMargin)
                        top.linkTo(title.bottom, margin = if (iconSizer == iconSize) middleIconSizeBottomMargin else topIconSize)
                    },
                resId = it,
                colorFilter = when (iconType) {
                    is WeatherItemType.MixedPrecipitation,
                    is WeatherItemType.SkiStationOpened,
                    is WeatherItemType.SkiStationClosed,
                    is WeatherItemType.SkiBluePistes,
                    is WeatherItemType.SkiRedPistes,
                    is WeatherItemType.SkiBlackPistes,
                    is WeatherItemType.SkiGreenPistes,
                    is WeatherItemType.SkiItineraries,
                    -> null
                    else -> ColorFilter.tint(iconTint)
                },
                contentDescription = iconType.typeKey
            )
        } ?: run {
            // Without an icon id, an empty Spacer of the same size still fills the icon reference,
            // so the value text keeps an anchor. Its start has no margin.
            Spacer(
                Modifier
                    .size(iconSizer)
                    .constrainAs(icon) {
                        start.linkTo(parent.start)
                        top.linkTo(title.bottom, margin = if (iconSizer == iconSize) middleIconSizeBottomMargin else topIconSize)
                    }
            )
        }

        val titleValue = when {
            iconType == WeatherItemType.SkiStationClosed -> stringResource(R.string.ski_info_closed)
            iconType == WeatherItemType.SkiStationOpened -> stringResource(R.string.ski_info_opened)
            // The UV title is parsed with toInt, which throws on non-numeric text. A null title
            // counts as 0 (low). For example, "7" passes the <8 check and gives the high label,
            // and "11" gives extreme.
            iconType == WeatherItemType.UV -> (iconTextDetailDisplayModel.title?.toInt() ?: 0).let { uvIndex ->
                stringResource(
                    when {
                        uvIndex < 3 -> R.string.today_uv_symbol_low
                        uvIndex < 6 -> R.string.today_uv_symbol_moderate
                        uvIndex < 8 -> R.string.today_uv_symbol_high
                        uvIndex < 11 -> R.string.today_uv_symbol_very_high
                        else -> R.string.today_uv_symbol_extreme
                    }
                )
            }
            iconType == WeatherItemType.Rain -> {
                // Rain titles are a day count: "1" gives "1 " plus the singular day string, "3"
                // gives "3 " plus the plural, and a null title gives the plural string alone.
                val days = iconTextDetailDisplayModel.title?.toInt()
                "${days?.let { "$it " }.orEmpty()}${
                    days?.let {
                        if (it == 1) {
                            stringResource(R.string.historical_cta_day)
                        } else {
                            stringResource(R.string.historical_cta_days)
                        }
                    } ?: stringResource(R.string.historical_cta_days)
                }"
            }
            else -> {
                // The fallback text is yes or no from booleanValue, or the no-data string when
                // booleanValue is null. A non-empty title always wins over it, while an empty or
                // null title shows the fallback.
                if (iconTextDetailDisplayModel.booleanValue != null) {
                    if (iconTextDetailDisplayModel.booleanValue == true)
                        stringResource(R.string.yes)
                    else
                        stringResource(R.string.no)
                } else {
                    stringResource(R.string.today_no_data)
                }.let { booleanValue ->
                    iconTextDetailDisplayModel.title?.run {
                        this.ifEmpty { booleanValue } ?: booleanValue
                    } ?: booleanValue
                }
            }
        }

        // Precipitation types fill the caption format with the subtitle plus "%", so subtitle "40"
        // is passed as "40%". Other types ignore the subtitle's text. When the subtitle is null,
        // the trailing elvis loads the caption resource without format arguments, and a type with
        // no caption yields null.
        val captionValue = when (iconType) {
            is WeatherItemType.NoPrecipitation,
            is WeatherItemType.RainPrecipitation,
            is WeatherItemType.MixedPrecipitation,
            is WeatherItemType.SnowPrecipitation,
            -> {
                iconTextDetailDisplayModel.subtitle?.let {
                    iconType.caption?.let { iconCaptioned ->
                        stringResource(iconCaptioned, "$it%")
                    }
                }
            }
            else -> {
                iconTextDetailDisplayModel.subtitle?.let {
                    iconType.caption?.let { stringResource(id = it) }
                }
            }
        } ?: iconType.caption?.let { stringResource(id = it) }

        // First: text shown next to the icon; second: caption shown on top.
        // On low-density screens the value is moved into the caption line.
        val captionResult: Pair<String, String?> =
            if (iconTextDetailDisplayModel.value != null &&
                LocalContext.current.resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_DEFAULT
            ) {
                // Low density example: caption "Wind" and value "12" give second "Wind - 12", and
                // first stays titleValue. With no caption, second is just the value.
                Pair(
                    titleValue,
                    "${captionValue?.let { "$it - " }.orEmpty()}${iconTextDetailDisplayModel.value}"
                )
            } else {
                // At higher density, the value is prefixed to titleValue with no separator, so
                // "12" and "km/h" give "12km/h". A null value leaves titleValue alone.
                Pair(
                    "${iconTextDetailDisplayModel.value.orEmpty()}$titleValue",
                    captionValue
                )
            }

        // The top line shows the uppercased caption, or an empty string when there is none, and
        // stretches from the parent start to textEndMargin before the parent end.
        Text(
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                end.linkTo(parent.end, margin = textEndMargin)
                start.linkTo(parent.start)
                width = Dimension.fillToConstraints
            },
            text = captionResult.second?.uppercase() ?: "",
            color = getColorFromAttr(R.attr.mapSwitchBackground),
            style = robotoCondensedTypography.body1
        )

        // The main text is vertically bounded by the icon's top and bottom. It starts after the
        // icon with the same size-dependent margin used for the icon's top, so it lines up with
        // icons and Spacers alike.
        Text(
            modifier = Modifier.constrainAs(value) {
                top.linkTo(icon.top)
                end.linkTo(parent.end, margin = textEndMargin)
                start.linkTo(icon.end, margin = if (iconSizer == iconSize) middleIconSizeBottomMargin else topIconSize)
                bottom.linkTo(icon.bottom)
                width = Dimension.fillToConstraints
            },
            text = captionResult.first,
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.h5
        )
    }
}
