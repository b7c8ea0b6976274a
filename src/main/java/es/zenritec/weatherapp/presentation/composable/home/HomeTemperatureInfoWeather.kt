/*
 * Lays out the home screen's current-weather strip: wind and precipitation in a left column, the
 * weather icon with the current temperature in the middle, and the maximum and minimum
 * temperatures in a right column. HomeTemperatureInfoWeather splits one WeatherHomeBoxDisplayModel
 * into its parts and places the three children in a ConstraintLayout. Both side columns take their
 * text style and icon size from getWeatherStyle, so they stay the same size for a given
 * ScreenWidthType. HomeTemperatureWithIcon passes the number and its units on to
 * HomeWeatherTemperature. No state is kept: each composable reads only its parameters and the
 * theme.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.LottieExternal
import es.zenritec.core.presentation.extensions.ScreenWidthType
import es.zenritec.core.presentation.theme.TemperatureTextColor
import es.zenritec.coretemp.presentation.compose.component.IconTextItem
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeTempDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PrecipitationDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PrecipitationType
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel

@Composable
fun HomeTemperatureInfoWeather(
    modifier: Modifier,
    weatherHomeBoxDisplayModel: WeatherHomeBoxDisplayModel,
    screenWidthType: ScreenWidthType
) {
    ConstraintLayout(
        modifier = modifier
    ) {

        // Every child is linked to the parent's top and bottom, so each is centred vertically. The
        // left child links only its start and the right child only its end, while the middle one
        // links both ends and is centred horizontally. The children are never linked to each
        // other, so none of them moves when another changes width.
        val (weatherRef, iconRef, tempRef) = createRefs()
        // The wind and precipitation models are taken as separate fields of the box model, not as
        // the box model itself.
        HomeWeatherInfo(
            modifier = Modifier
                .constrainAs(
                    weatherRef
                ) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
            model = weatherHomeBoxDisplayModel.wind,
            weatherHomeBoxDisplayModel.precipitation,
            screenWidthType
        )

        HomeTemperatureWithIcon(
            modifier = Modifier
                .constrainAs(
                    iconRef
                ) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            weatherHomeBoxDisplayModel.icon,
            model = weatherHomeBoxDisplayModel.tempDisplayModel,
            type = screenWidthType
        )

        HomeTemperatureMinAndMax(
            modifier = Modifier
                .constrainAs(
                    tempRef
                ) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
            model = weatherHomeBoxDisplayModel.tempDisplayModel,
            type = screenWidthType
        )

    }
}

@Composable
fun HomeTemperatureMinAndMax(
    modifier: Modifier,
    model: WeatherHomeTempDisplayModel,
    type: ScreenWidthType
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // defaultDim is a dimension resource id, not a size, so it is resolved with
        // dimensionResource for each item. For example, LARGE gives body1 at 16.sp with
        // R.dimen.default_small_icon_size.
        val (textStyle, defaultDim) = getWeatherStyle(type)

        // Column order puts the maximum above the minimum, with 4.dp between them.
        IconTextItem(
            model = model.maxTempIconText,
            iconSize = dimensionResource(defaultDim),
            textStyle = textStyle
        )

        IconTextItem(
            model = model.minTempIconText,
            iconSize = dimensionResource(defaultDim),
            textStyle = textStyle
        )
    }
}

@Composable
fun HomeTemperatureWithIcon(
    modifier: Modifier,
    icon: IconDisplayModel?,
    model: WeatherHomeTempDisplayModel,
    type: ScreenWidthType
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // When there is no icon model, the error drawable is drawn at the same
            // home_weather_icon_width size. The Row therefore keeps the same width whether or not
            // an icon is present.
            icon?.let {
                LottieExternal(
                    modifier = Modifier.size(dimensionResource(id = R.dimen.home_weather_icon_width)),
                    true,
                    url = it.url,
                    placeholderRes = R.drawable.ic_weather_error
                )
            } ?: Image(
                painter = painterResource(id = R.drawable.ic_weather_error),
                contentDescription = "error",
                modifier = Modifier.size(dimensionResource(id = R.dimen.home_weather_icon_width))
            )
        }
        // offset moves the temperature 7.dp up only when drawn. The Row still measures and centres
        // it at its unshifted bounds.
        HomeWeatherTemperature(
            modifier = Modifier
                .offset(0.dp, (-7).dp),
            model = model,
            type = type
        )
    }
}

/**
 * Text style and icon size dimension used for the weather items on the given screen width.
 */
@Composable
fun getWeatherStyle(type: ScreenWidthType): Pair<TextStyle, Int> =
    when (type) {
        // SMALL and MEDIUM share the theme's body1 unchanged. Every other value falls to the last
        // branch: 22.sp text with R.dimen.default_x_large_dim icons.
        ScreenWidthType.SMALL, ScreenWidthType.MEDIUM -> {
            Pair(MaterialTheme.typography.body1, R.dimen.home_min_max_icon_size)
        }

        ScreenWidthType.LARGE -> {
            Pair(MaterialTheme.typography.body1.copy(fontSize = 16.sp), R.dimen.default_small_icon_size)
        }

        else -> {
            Pair(MaterialTheme.typography.body1.copy(fontSize = 22.sp), R.dimen.default_x_large_dim)
        }
    }

@Composable
fun HomeWeatherInfo(
    modifier: Modifier,
    model: WindDisplayModel,
    precipitation: PrecipitationDisplayModel,
    type: ScreenWidthType
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {

        val (textStyle, defaultDim) = getWeatherStyle(type)

        // The wind line joins title and units with one space. The direction icon may be null,
        // which is passed to IconTextItem as a null iconRes.
        IconTextItem(
            text = model.title + " " + model.units,
            iconRes = model.direction?.icon,
            iconSize = dimensionResource(defaultDim),
            textStyle = textStyle
        )

        IconTextItem(
            text = precipitation.text,
            // The precipitation type's icon, as the weather detail items draw it.
            iconRes = when (precipitation.type) {
                // Each WeatherItemType is built with null only to read its icon. The when lists
                // four PrecipitationType values with no else, so a new value makes this expression
                // fail to compile until it gets a branch.
                PrecipitationType.RAIN -> WeatherItemType.RainPrecipitation(null).icon
                PrecipitationType.SNOW -> WeatherItemType.SnowPrecipitation(null).icon
                PrecipitationType.RAIN_SNOW -> WeatherItemType.MixedPrecipitation(null).icon
                PrecipitationType.NONE -> WeatherItemType.NoPrecipitation(null).icon
            },
            iconSize = dimensionResource(defaultDim),
            textStyle = textStyle
        )
    }
}

@Composable
fun HomeWeatherTemperature(
    modifier: Modifier,
    model: WeatherHomeTempDisplayModel,
    type: ScreenWidthType
) {
    ConstraintLayout(
        modifier = modifier
    ) {

        val (temperatureRef, unitsRef) = createRefs()

        // The number and its units are sized together: SMALL and MEDIUM give 52.sp with the
        // theme's h2 size, LARGE gives 60.sp with 24.sp, and any other width gives 64.sp with
        // 32.sp.
        val (temperatureSize, unitsSize) = if (type == ScreenWidthType.SMALL || type == ScreenWidthType.MEDIUM) {
            Pair(52.sp, MaterialTheme.typography.h2.fontSize)
        } else if (type == ScreenWidthType.LARGE) {
            Pair(60.sp, 24.sp)
        } else {
            Pair(64.sp, 32.sp)
        }

        // The temperature's end is linked to the units' start and the units' start to the
        // temperature's end, so the two texts are placed as a pair between the parent's edges
        // rather than each on its own.
        Text(
            text = model.temperature,
            modifier = Modifier
                .constrainAs(temperatureRef) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(unitsRef.start)
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            style = MaterialTheme.typography.h5.copy(
                fontSize = temperatureSize,
                fontWeight = FontWeight.Medium
            ),
            color = TemperatureTextColor
        )
        // The units are linked only to the parent's top, not its bottom, and are then pushed down
        // by home_weather_info_current_units_margin_top. They therefore sit near the top of the
        // large number rather than on its baseline.
        Text(
            text = model.tempUnits,
            modifier = Modifier
                .wrapContentHeight()
                .offset(y = dimensionResource(id = R.dimen.home_weather_info_current_units_margin_top))
                .constrainAs(unitsRef) {
                    end.linkTo(parent.end)
                    start.linkTo(temperatureRef.end)
                    top.linkTo(parent.top)
                },
            style = MaterialTheme.typography.h2.copy(
                fontSize = unitsSize
            ),
            color = TemperatureTextColor
        )
    }
}
