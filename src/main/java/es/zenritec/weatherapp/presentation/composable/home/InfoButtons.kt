/*
 * Draws the home screen's row of up to three gauge-shaped buttons for warnings, pollen and air
 * quality. InfoButtons picks the gauge size from the screen width class and builds each button
 * through ArcIconText. Each click first sends an analytics event to onWarningsClick and then
 * passes a route string to onNavigate. When showRight is false only the air-quality gauge is
 * drawn, centred. Otherwise warnings sits at the start, air quality at the end and pollen in the
 * gap between them.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R

import es.zenritec.core.presentation.extensions.ScreenWidthType
import es.zenritec.core.presentation.extensions.clickableSingle
import es.zenritec.core.presentation.theme.ActiveColor
import es.zenritec.core.presentation.theme.InactiveColor
import es.zenritec.core.presentation.warnings.getWarningColor
import es.zenritec.coretemp.domain.model.InfoButtonDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.PollenLevelType

/**
 * Stacks a tinted gauge image with centred content inside it and a one-line title pinned to the
 * bottom of the layout. A non-null text wins and iconRes is ignored. With both text and iconRes
 * null the gauge is drawn empty.
 */
@Composable
fun ArcIconText(
    modifier: Modifier,
    title: String,
    type: ScreenWidthType,
    showText: Boolean = false,
    text: String? = null,
    @DrawableRes iconRes: Int? = null,
    tintColor: Color,
    textColor: Color
) {
    // Pushes the count or icon down so it sits inside the gauge's arc rather than at the box's
    // exact centre.
    val topMargin = dimensionResource(R.dimen.default_x_med_dim)

    ConstraintLayout(
        modifier = modifier
    ) {
        // Two references: the gauge box and the title under it.
        val (container, label) = createRefs()

        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.constrainAs(container) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                height = Dimension.fillToConstraints
            }
        ) {
            Image(
                painter = painterResource(R.drawable.ic_gauge),
                contentDescription = "",
                colorFilter = ColorFilter.tint(tintColor)
            )

            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.padding(top = topMargin)
            ) {
                // Text branch. The null case falls through to the run block below, which draws the
                // icon instead.
                text?.let {
                    // Remembered so recompositions keep the running value instead of snapping back
                    // to the 26 sp starting size.
                    val fontSize = remember { Animatable(26f) }
                    // Keyed on Unit, so the effect runs only when this text first enters
                    // composition. showText is read only at that moment, and later changes to it
                    // neither start nor stop a pulse.
                    LaunchedEffect(Unit) {
                        // Pulse the text size three times to draw attention
                        if (showText) {
                            // Each pass grows the size from 26 to 30 sp over 500 ms, then shrinks
                            // it back over another 500 ms. Three passes take about 3 s and end at
                            // the starting size.
                            repeat(3) {
                                fontSize.animateTo(
                                    targetValue = 30f,
                                    animationSpec = tween(500, easing = LinearOutSlowInEasing)
                                )
                                fontSize.animateTo(
                                    targetValue = 26f,
                                    animationSpec = tween(500, easing = LinearOutSlowInEasing)
                                )
                            }
                        }
                    }

                    // Reading fontSize.value here recomposes the Text on every animation frame,
                    // which is what makes the size change visible.
                    Text(
                        text = text,
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h5.copy(
                            fontSize = fontSize.value.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                } ?: run {
                    // Reached only when text is null. If iconRes is also null, nothing is drawn
                    // inside the gauge.
                    if (iconRes != null) {
                        // The icon is tinted with textColor rather than tintColor, so it follows
                        // the active or inactive state while the gauge carries the status colour.
                        Image(
                            painter = painterResource(iconRes),
                            contentDescription = "",
                            colorFilter = ColorFilter.tint(
                                color = textColor
                            )
                        )
                    }
                }
            }
        }
        // SMALL and MEDIUM use body1 unchanged, LARGE uses 16 sp and XLARGE 20 sp, all at medium
        // weight. Titles longer than one line are cut with an ellipsis.
        Text(
            text = title,
            color = textColor,
            style = when (type) {
                ScreenWidthType.SMALL, ScreenWidthType.MEDIUM -> MaterialTheme.typography.body1
                ScreenWidthType.LARGE -> MaterialTheme.typography.body1.copy(fontSize = 16.sp)
                ScreenWidthType.XLARGE -> MaterialTheme.typography.body1.copy(fontSize = 20.sp)
            }.copy(fontWeight = FontWeight.Medium),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.constrainAs(label) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )
    }
}

/**
 * Route strings passed to onNavigate are "warnings.uri", "pollen" with an optional region suffix,
 * and "pollution". Both callbacks are nullable and invoked with a safe call, so a null callback is
 * simply skipped.
 */
@Composable
fun InfoButtons(
    modifier: Modifier,
    poiRegion: String,
    pollenLevelType: PollenLevelType,
    color: Color?,
    warnings: InfoButtonDisplayModel,
    showRight: Boolean,
    screenWidthType: ScreenWidthType,
    onNavigate: ((String) -> Unit)?,
    onWarningsClick: ((EventTrackDisplayModel) -> Unit)?
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // leftArch and rightArch are used only when showRight is true; bottomArch always holds the
        // air-quality gauge.
        val (leftArch, rightArch, bottomArch) = createRefs()
        // Pair order is (height, width): first feeds .height and second feeds .width on every
        // gauge below.
        val boxArchSize: Pair<Dp, Dp> = when (screenWidthType) {
            ScreenWidthType.SMALL, ScreenWidthType.MEDIUM -> dimensionResource(R.dimen.home_box_arch_height) to dimensionResource(
                R.dimen.home_box_arch_width
            )

            ScreenWidthType.LARGE -> dimensionResource(R.dimen.home_box_arch_large_height) to dimensionResource(
                R.dimen.home_box_arch_large_width
            )

            ScreenWidthType.XLARGE -> dimensionResource(R.dimen.home_box_arch_x_large_height) to dimensionResource(
                R.dimen.home_box_arch_x_large_width
            )
        }
        // With showRight the air-quality gauge is pinned to the parent's end. Alone, it is linked
        // to both start and end, so it centres horizontally. It is vertically centred in both
        // cases.
        val rightArchModifier: Modifier = if (showRight) {
            Modifier.constrainAs(bottomArch) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }
        } else {
            Modifier.constrainAs(bottomArch) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        }

        // The warnings and pollen gauges exist only in this branch.
        if (showRight) {
            // Animates the warnings count only on the first composition
            val booleanState = remember {
                // The initial value is computed once. A later change to warnings.showed in the
                // same composition does not bring the pulse back.
                mutableStateOf(!warnings.showed)
            }
            // Warnings gauge. It is clickable unless quantity is "--". Its text is grey for "--"
            // or "0", so a quantity of "0" gives a grey but still clickable gauge. The gauge tint
            // comes from getWarningColor on the severity.
            ArcIconText(
                modifier = Modifier
                    .width(boxArchSize.second)
                    .height(boxArchSize.first)
                    .padding(vertical = dimensionResource(R.dimen.default_x_small_margin))
                    .constrainAs(leftArch) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
                    .clickableSingle(
                        onClick = {
                            onWarningsClick?.invoke(
                                EventTrackDisplayModel(
                                    event = "click",
                                    name = "access",
                                    interactionProductView = "forecast",
                                    interactionProfileType = "alerts",
                                    informationType = "alerts",
                                    interactionActionDetail = "access_detail_info_warnings",
                                    interactionDestination = "warnings_list"
                                )
                            )
                            onNavigate?.invoke(warnings.uri)
                        },
                        enabled = warnings.quantity != "--"
                    ),
                title = stringResource(R.string.settings_notifications_warnings_title),
                type = screenWidthType,
                showText = booleanState.value,
                text = warnings.quantity,
                tintColor = getWarningColor(warnings.severity),
                textColor = if (warnings.quantity == "--" || warnings.quantity == "0") InactiveColor else ActiveColor,
            )

            // Runs after each successful composition. The first frame has already passed true to
            // ArcIconText, whose unkeyed LaunchedEffect keeps pulsing. Every later recomposition
            // sees false.
            SideEffect { booleanState.value = false }
            // Pollen gauge. Its start is linked to the warnings gauge's end and its end to the
            // air-quality gauge's start, so it centres in the gap. For NOTHING it is disabled and
            // grey, and the route is plain "pollen". Otherwise, with poiRegion "abc", the route is
            // "pollen/region/abc". The gauge is tinted with pollenLevelType.color.
            ArcIconText(
                modifier = Modifier
                    .width(boxArchSize.second)
                    .height(boxArchSize.first)
                    .padding(vertical = dimensionResource(R.dimen.default_x_small_margin))
                    .constrainAs(rightArch) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(leftArch.end)
                        end.linkTo(bottomArch.start)
                    }
                    .clickableSingle(
                        onClick = {
                            onWarningsClick?.invoke(
                                EventTrackDisplayModel(
                                    event = "click",
                                    name = "access",
                                    interactionActionDetail = "access_detail_info_pollen"
                                )
                            )
                            onNavigate?.invoke(
                                "pollen" + if (pollenLevelType == PollenLevelType.NOTHING) {
                                    ""
                                } else {
                                    "/region/$poiRegion"
                                }
                            )
                        },
                        enabled = pollenLevelType != PollenLevelType.NOTHING
                    ),
                title = stringResource(R.string.settings_notifications_pollen_title),
                type = screenWidthType,
                iconRes = R.drawable.ic_pollen,
                tintColor = pollenLevelType.color,
                textColor = if (pollenLevelType == PollenLevelType.NOTHING) InactiveColor else ActiveColor
            )
        }

        // Air-quality gauge, placed by rightArchModifier. A null color disables the click, tints
        // the gauge with InactiveColor and greys the label. Any other value tints the gauge with
        // that colour and routes to "pollution".
        ArcIconText(
            modifier = rightArchModifier
                .width(boxArchSize.second)
                .height(boxArchSize.first)
                .padding(vertical = dimensionResource(R.dimen.default_x_small_margin))
                .clickableSingle(
                    onClick = {
                        onWarningsClick?.invoke(
                            EventTrackDisplayModel(
                                event = "click",
                                name = "access",
                                interactionActionDetail = "access_detail_info_pollution"
                            )
                        )
                        onNavigate?.invoke("pollution")
                    },
                    enabled = color != null
                ),
            title = stringResource(R.string.settings_notifications_air_quality_title_short),
            type = screenWidthType,
            iconRes = R.drawable.ic_air_quality,
            tintColor = color ?: InactiveColor,
            textColor = if (color == null) InactiveColor else ActiveColor
        )
    }
}
