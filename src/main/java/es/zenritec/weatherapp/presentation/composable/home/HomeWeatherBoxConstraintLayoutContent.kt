/*
 * Lays out the home weather box inside a ConstraintLayout scope: a date title, the temperature
 * block, the sensation row, the info buttons and a bottom slot that holds a shimmer, a day summary
 * or an error view. Each element is chained vertically below the previous one through constraint
 * references. Spacing and text size are chosen from the ordinal of the screen width type, with
 * ordinals 0 and 1 treated alike, 2 on its own, and any higher value taking the largest sizes. The
 * composable resets the layout before emitting children, closes that group afterwards, and may
 * schedule a side effect once composition finishes.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.clima.weatherapp.R

import es.zenritec.airquality.presentation.composable.resetConstraintLayout
import es.zenritec.core.presentation.composable.component.ErrorView
import es.zenritec.core.presentation.extensions.ScreenWidthType
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.core.presentation.theme.textColor
import es.zenritec.coretemp.presentation.helpers.WrapHelper
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel

class HomeWeatherBoxConstraintLayoutContent(
    val state: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onSideEffect: () -> Unit,
    val widthType: ScreenWidthType,
    val model: WeatherHomeBoxDisplayModel,
    val offset: Float,
    val onPrimaryAction: (InfoButtonType) -> Unit,
    val onSecondaryAction: (Int) -> Unit,
    val showShimmer: Boolean,
    val wrapModel: WrapDisplayModel?,
    val onDayClick: (DaysSummary) -> Unit
) : @Composable () -> Unit {

    /**
     * Order matters here: the state write, then the reset, then the children, then the closing of
     * the replace group, then the optional side effect.
     */
    @Composable
    override fun invoke() {
        // Assigned at the start of every invocation, before any child is emitted; whether
        // observers see a change depends on the equality policy of the state passed in.
        state.value = Unit

        // Running inside the scope lets createRefs and constrainAs attach each child to this
        // ConstraintLayout.
        scope.apply {
            // RESET UI
            val resetRef = resetConstraintLayout(scope, currentComposer, -2141008572)

            // REFERENCES
            val (titleRef, temperatureRef, sensationRef) = createRefs()
            // The shimmer reference is shared by the three bottom-slot variants; only one of them
            // is emitted in a given composition.
            val (infoButtonsRef, shimmerRef) = createRefs()

            // START CONFIGURATION
            val (titleTextSize, distanceToTemperature) = when (widthType.ordinal) {
                // Ordinals 0 and 1 shrink the title to 12sp with no top gap; ordinal 2 keeps body1
                // and an 8dp gap; anything higher uses 16sp and 16dp.
                0, 1 -> {
                    Pair(robotoCondensedTypography.body1.copy(fontSize = 12.sp), 0.dp)
                }

                2 -> {
                    Pair(robotoCondensedTypography.body1, 8.dp)
                }

                else -> {
                    Pair(robotoCondensedTypography.body1.copy(fontSize = 16.sp), 16.dp)
                }
            }

            // DATE
            Text(
                text = model.date,
                modifier = Modifier.constrainAs(titleRef) {
                    // Despite its name, distanceToTemperature is the title's margin from the
                    // parent top, not from the temperature block.
                    top.linkTo(parent.top, distanceToTemperature)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                color = textColor,
                style = titleTextSize
            )

            // The temperature height comes from dimension resources, and the margin below the
            // title grows from 12dp to 18dp to 24dp with the width ordinal.
            val (temperatureSize, temperatureMargin) = when (widthType.ordinal) {
                0, 1 -> Pair(
                    dimensionResource(R.dimen.home_weather_info_height),
                    12.dp
                )

                2 -> Pair(
                    dimensionResource(R.dimen.home_weather_info_large_height),
                    18.dp
                )

                else -> Pair(dimensionResource(R.dimen.home_weather_info_x_large_height), 24.dp)
            }

            //TEMPERATURE
            HomeTemperatureInfoWeather(
                modifier = Modifier
                    .height(temperatureSize)
                    .constrainAs(temperatureRef) {
                        // The gap adds the caller's offset to the width-based margin, for example
                        // an offset of 10f at ordinal 2 gives 10dp + 18dp = 28dp below the title.
                        top.linkTo(
                            titleRef.bottom,
                            offset.dp + temperatureMargin
                        )
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                model = model,
                screenWidth = widthType
            )

            // Ordinals 0 and 1 give 8dp, 2 gives 16dp, and higher ordinals give 24dp.
            val verticalMargins = when (widthType.ordinal) {
                0, 1 -> 8.dp
                2 -> 16.dp
                else -> 24.dp
            }

            //SENSATION
            HomeWeatherSensation(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(
                            R.dimen.home_top_weather_horizontal_margins
                        )
                    )
                    .constrainAs(sensationRef) {
                        // The sensation row sits below the temperature block, centred across the
                        // parent width and inset by the horizontal margin resource.
                        top.linkTo(
                            temperatureRef.bottom,
                            margin = verticalMargins
                        )
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                model = model, screenWidth = widthType
            )

            // Same values as verticalMargins, so the buttons use the same anchor and margin below
            // the temperature block as the sensation row.
            val buttonsMargin = when (widthType.ordinal) {
                0, 1 -> 8.dp
                2 -> 16.dp
                else -> 24.dp
            }

            //BUTTONS
            InfoButtons(
                Modifier.constrainAs(infoButtonsRef) {
                    top.linkTo(
                        temperatureRef.bottom,
                        margin = buttonsMargin
                    )
                    // Horizontal bounds follow the sensation row's edges, so the buttons centre on
                    // that row's span rather than on the parent.
                    start.linkTo(sensationRef.start)
                    end.linkTo(sensationRef.end)
                },
                model.buttonsInfo,
                model.primaryButton,
                model.secondaryButton,
                model.tertiaryButton,
                model.poiRegion,
                widthType,
                onPrimaryAction,
                onSecondaryAction
            )

            //WRAP
            when {
                // The branches are tested in order: while the shimmer flag is set, nothing from
                // wrapModel is shown, even if it holds data or an error.
                showShimmer -> {
                    HomeDayResumeShimmer(
                        modifier = Modifier.constrainAs(shimmerRef) {
                            top.linkTo(infoButtonsRef.bottom, margin = buttonsMargin)
                            start.linkTo(temperatureRef.start)
                            end.linkTo(temperatureRef.end)
                            // Linking the bottom to the parent makes the bottom slot the last
                            // element in the vertical chain.
                            bottom.linkTo(parent.bottom)
                        },
                        isTablet = LocalContext.current.isTablet(),
                        screenWidth = widthType
                    )
                }

                // If hasData passes but displayModel is null, the let skips and the bottom slot
                // stays empty for this composition.
                WrapHelper.hasData(wrapModel) -> {
                    wrapModel?.displayModel?.let { model ->
                        HomeDayResume(
                            modifier = Modifier.constrainAs(
                                ref = shimmerRef
                            ) {
                                top.linkTo(anchor = infoButtonsRef.bottom, margin = buttonsMargin)
                                start.linkTo(temperatureRef.start)
                                end.linkTo(temperatureRef.end)
                                bottom.linkTo(parent.bottom)
                            },
                            daysInfo = model as List<DaysSummary>,
                            screenWidth = widthType,
                            onSecondaryAction = onSecondaryAction,
                            onDayClick = onDayClick
                        )
                    }
                }

                // Reached only when there is no shimmer and hasData is false; a null error inside
                // wrapModel again leaves the slot empty.
                WrapHelper.hasError(wrapModel) -> {
                    wrapModel?.error?.let { error ->
                        ErrorView(
                            mainErrorViewModifier = Modifier
                                .height(dimensionResource(id = R.dimen.home_resume_width))
                                .constrainAs(
                                    ref = shimmerRef
                                ) {
                                    top.linkTo(anchor = infoButtonsRef.bottom, margin = buttonsMargin)
                                    // Unlike the shimmer and day summary, which span the
                                    // temperature block's width, the error view spans the full
                                    // parent width.
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    bottom.linkTo(parent.bottom)
                                },
                            isFullScreen = true,
                            errorAction = error.action
                        )
                    }
                }
            }

            // closes the group opened by resetConstraintLayout
            currentComposer.endReplaceGroup()

            //UI SIDE EFFECT
            if (helpersHashCode != resetRef) {
                // SideEffect runs onSideEffect after this composition is applied, and only when
                // the scope's helpersHashCode differs from the value returned by
                // resetConstraintLayout.
                SideEffect(onSideEffect)
            }
        }
    }
}
