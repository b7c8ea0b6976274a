/*
 * Composes a weather summary for one day period inside a Compose ConstraintLayout scope. Its
 * children are a centred period title, a row with a remote animated icon and the current
 * temperature, then wind, precipitation and precipitation-probability items, linked top to bottom
 * in that order. Each invocation touches the shared state, resets the scope and declares every
 * child with its constraints. It then compares the scope's helpers hash before and after, and the
 * callback runs as a SideEffect only when that hash changed. The size of the three lower items
 * depends on the ordinal of the screen width type.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import es.zenritec.core.presentation.composable.component.LottieExternal
import es.zenritec.core.presentation.extensions.ScreenWidthType
import es.zenritec.core.presentation.extensions.isWideScreen
import es.zenritec.core.presentation.theme.PrimaryTextColor
import es.zenritec.coretemp.presentation.compose.component.IconTextItem
import es.zenritec.weather.domain.model.DayPeriodType
import es.zenritec.weather.domain.model.WeatherSegmentDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PrecipitationType
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType
import com.clima.weatherapp.R

/**
 * Holds the inputs of one layout pass, and nothing is cached between invocations, so each invoke()
 * rebuilds every reference and constraint from these fields.
 */
internal class DayResumeConstraintLayoutContent(

    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onSideEffect: () -> Unit,
    private val model: WeatherSegmentDisplayModel,
    private val type: ScreenWidthType,

) {

    @Composable
    operator fun invoke() {

        // Unit carries no data, so this assignment only touches the shared state at the start of
        // every pass.
        state.value = Unit

        // Helpers are rebuilt on every pass; a changed hash means the layout must be re-measured
        val previousHelpersHashCode = scope.helpersHashCode
        // Clears the references and helpers from the previous pass so createRefs starts fresh. It
        // must follow the hash read above, or the final comparison would see the reset value
        // instead of the old one.
        scope.reset()

        with(scope) {

            // The two createRefs calls yield five references, and each one is bound to exactly one
            // child through constrainAs below.
            val (dayPeriodRef, dropRef) = createRefs()
            val (temperatureRowRef, precipitationRef, windRef) = createRefs()

            // On wide screens the title fills the width, so the centred alignment and the ellipsis
            // act across the full width. Otherwise the title wraps its content and is centred by
            // the constraint alone.
            val dayPeriodModifier = if (isWideScreen()) {
                Modifier.fillMaxWidth().constrainAs(dayPeriodRef) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
            } else {
                Modifier.constrainAs(dayPeriodRef) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
            }

            val textColor = PrimaryTextColor

            // This when is exhaustive over the four DayPeriodType constants, so adding a constant
            // breaks compilation until it is mapped to a string here.
            Text(
                text = stringResource(
                    when (model.dayPeriodType) {
                        DayPeriodType.EARLY_MORNING -> R.string.day_period_early_morning
                        DayPeriodType.MORNING -> R.string.day_period_morning
                        DayPeriodType.AFTERNOON -> R.string.day_period_afternoon
                        DayPeriodType.NIGHT -> R.string.day_period_night
                    }
                ),
                modifier = dayPeriodModifier,
                color = textColor,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h5,
            )

            val hDim = dimensionResource(id = R.dimen.default_x_small_margin)

            // The row sits directly under the title, and its icon and temperature are spaced by
            // the x-small margin.
            Row(
                modifier = Modifier.constrainAs(temperatureRowRef) {
                    top.linkTo(dayPeriodRef.bottom)
                    centerHorizontallyTo(parent)
                },
                horizontalArrangement = Arrangement.spacedBy(space = hDim),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box {
                    LottieExternal(
                        modifier = Modifier.size(dimensionResource(id = R.dimen.default_icon_size)),
                        url = model.icon?.url,
                        placeholderRes = R.drawable.ic_weather_error,
                    )
                }

                // orEmpty means a null current temperature leaves only the appended suffix
                // character on screen.
                Text(
                    text = "${model.temperature.actual.orEmpty()}\u00ba",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    lineHeight = 31.sp,
                    style = MaterialTheme.typography.h2,
                )
            }

            // Text style and icon size per ScreenWidthType ordinal
            val (typographyId, dimen) = when (type.ordinal) {
                // Ordinals 0 and 1 share 12sp text and the medium dimension, ordinal 2 gets 16sp
                // and 18dp, and any higher ordinal gets 18sp and 24dp. For example, ordinal 3
                // yields 18sp and 24dp. Reordering the enum constants would change which branch a
                // width type takes.
                0, 1 -> Pair(
                    MaterialTheme.typography.body1.copy(fontSize = 12.sp),
                    dimensionResource(id = R.dimen.default_med_dim)
                )
                2 -> Pair(MaterialTheme.typography.body1.copy(fontSize = 16.sp), 18.dp)
                else -> Pair(MaterialTheme.typography.body1.copy(fontSize = 18.sp), 24.dp)
            }

            val precipitation = model.precipitation

            // This item is declared before the wind item but linked below windRef. The
            // constraints, not the call order, set the vertical position, and the forward
            // reference works because all references were created above.
            IconTextItem(
                Modifier.constrainAs(precipitationRef) {
                    top.linkTo(windRef.bottom)
                    centerHorizontallyTo(parent)
                },
                precipitation.text,
                null,
                // The precipitation type's icon, as the weather detail items draw it.
                when (precipitation.type) {
                    // Each WeatherItemType is built with null only to read its icon.
                    PrecipitationType.RAIN -> WeatherItemType.RainPrecipitation(null).icon
                    PrecipitationType.SNOW -> WeatherItemType.SnowPrecipitation(null).icon
                    PrecipitationType.RAIN_SNOW -> WeatherItemType.MixedPrecipitation(null).icon
                    PrecipitationType.NONE -> WeatherItemType.NoPrecipitation(null).icon
                },
                textColor,
                textColor,
                dimen,
                typographyId,
            )

            // For ordinals 0 and 1 the wind text keeps body1 at its theme size, unlike the 12sp
            // used by the precipitation item.
            val (typographyId2, dimen2) = when (type.ordinal) {
                0, 1 -> Pair(
                    MaterialTheme.typography.body1,
                    dimensionResource(id = R.dimen.default_med_dim)
                )
                2 -> Pair(
                    MaterialTheme.typography.body1.copy(fontSize = 16.sp),
                    dimensionResource(id = R.dimen.default_small_icon_size)
                )
                else -> Pair(MaterialTheme.typography.body1.copy(fontSize = 18.sp), 32.dp)
            }

            val wind = model.wind
            // A title of 12 with units km/h produces "12 km/h".
            val textValue = "${wind.title} ${wind.units}"

            // A null direction passes a null icon, so the wind item gets no direction icon.
            IconTextItem(
                Modifier.constrainAs(windRef) {
                    top.linkTo(temperatureRowRef.bottom)
                    centerHorizontallyTo(parent)
                },
                textValue,
                null,
                wind.direction?.icon,
                textColor,
                textColor,
                dimen2,
                typographyId2,
            )

            // These sizes apply to the probability item, which is the last in the vertical chain.
            val (typographyId3, dimen3) = when (type.ordinal) {
                0, 1 -> Pair(
                    MaterialTheme.typography.body1,
                    dimensionResource(id = R.dimen.default_x_med_dim)
                )
                2 -> Pair(
                    MaterialTheme.typography.body1.copy(fontSize = 16.sp),
                    dimensionResource(id = R.dimen.default_med_dim)
                )
                else -> Pair(MaterialTheme.typography.body1.copy(fontSize = 18.sp), 24.dp)
            }

            // The probability item is anchored under the precipitation item and always uses the
            // fixed drop drawable, whatever the precipitation type.
            IconTextItem(
                Modifier.constrainAs(dropRef) {
                    top.linkTo(precipitationRef.bottom)
                    centerHorizontallyTo(parent)
                },
                precipitation.prob,
                null,
                R.drawable.ic_drop_fill,
                textColor,
                textColor,
                dimen3,
                typographyId3,
            )
        }

        // The callback is registered only when this pass changed the helpers. SideEffect runs it
        // after the composition is applied, and an unchanged hash skips it entirely.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            SideEffect(onSideEffect)
        }
    }
}
