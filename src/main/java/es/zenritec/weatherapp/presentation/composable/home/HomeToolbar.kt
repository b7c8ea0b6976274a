/*
 * Builds the home screen's top bar in Compose. It shows a settings button with an optional red
 * unread dot on the left, a share button or an empty spacer on the right, and a rounded search bar
 * stretched between them. HomeToolbar places these pieces with ConstraintLayout. It reads the
 * visibility flags and click actions from one WeatherHomeBoxDisplayModel and passes the same model
 * to HomeSearchBar. Each tap sends a fixed EventTrackDisplayModel through the optional onEvent
 * callback and runs the model's matching nullable action, so both may be null without failing.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R

import es.zenritec.core.presentation.theme.iconTintColor
import es.zenritec.core.presentation.theme.primaryTextColor
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherHomeBoxDisplayModel

/**
 * Pill-shaped search entry that shows the current place name. Its height comes from a dimension
 * resource, and its width comes from the caller's modifier.
 */
@Composable
fun HomeSearchBar(
    modifier: Modifier,
    model: WeatherHomeBoxDisplayModel,
    onEvent: ((EventTrackDisplayModel) -> Unit)?
) {
    // Zero elevation keeps the card flat, so only the translucent fill and the 28dp rounded
    // corners set it apart from the background.
    Card(
        modifier =
            modifier.height(
                dimensionResource(R.dimen.home_search_box_height)
            ),
        shape = RoundedCornerShape(28.dp),
        // Translucent white background
        backgroundColor = Color(0x33FFFFFF),
        elevation = dimensionResource(R.dimen.zero_dp)
    ) {
        // The whole row is the click target, so a tap on the icon, the name or the padding opens
        // search. The tracking event is sent before onSearchRequested, and if both are null the
        // tap does nothing.
        Row(
            modifier =
                Modifier
                    .fillMaxSize()
                    .clickable(
                        onClick = {
                            onEvent?.invoke(EventTrackDisplayModel("click", "access", "access_search", "home"))
                            model.onSearchRequested?.invoke()
                        }
                    ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier =
                    Modifier.padding(
                        horizontal = dimensionResource(R.dimen.default_small_margin)
                    )
            ) {
                // The leading icon reflects the location state: the line-location icon when
                // isLocationEnabled is true, otherwise the pin icon.
                Icon(
                    painter =
                        painterResource(
                            if (model.isLocationEnabled) {
                                R.drawable.icon_line_location
                            } else {
                                R.drawable
                                    .icon_micro_pin
                            }
                        ),
                    modifier =
                        Modifier.size(
                            dimensionResource(
                                R.dimen
                                    .default_icon_size
                            )
                        ),
                    contentDescription = "home_location",
                    tint = iconTintColor
                )
            }
            // Weight 1f gives the name all the width left between the two padded icons. A long
            // name is cut to one line with an ellipsis instead of pushing the search icon out of
            // the bar.
            Text(
                modifier = Modifier.weight(1f),
                text = model.poiName,
                style = robotoCondensedTypography.h3.copy(fontWeight = FontWeight.Normal),
                color = primaryTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The end padding uses the medium dimension rather than the small margin, so the
            // search icon sits further from the rounded edge than from the text.
            Box(
                modifier =
                    Modifier.padding(
                        start = dimensionResource(R.dimen.default_small_margin),
                        end = dimensionResource(R.dimen.default_med_dim)
                    )
            ) {
                Icon(
                    painter = painterResource(R.drawable.icon_micro_search),
                    modifier =
                        Modifier.size(
                            dimensionResource(
                                R.dimen.default_small_icon_size
                            )
                        ),
                    contentDescription = "search_icon",
                    tint = iconTintColor
                )
            }
        }
    }
}

/**
 * Generic tappable icon used for both the settings and share buttons. The caller supplies the
 * drawable, the accessibility label and the click action.
 */
@Composable
fun HomeSearchIcon(
    modifier: Modifier,
    icon: Int,
    contentDescription: String,
    onClick: () -> Unit
) {
    val iconSize = dimensionResource(R.dimen.default_icon_size)
    // Remembered so the same interaction source, and any ripple in progress, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // The ripple is unbounded with a radius equal to the icon size, so it draws as a circle twice
    // the icon's width and can spill past the box. Role.Button tells accessibility services that
    // the box is a button.
    Box(
        modifier =
            modifier.clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = iconSize),
                role = Role.Button,
                onClick = { onClick() }
            )
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = iconTintColor
        )
    }
}

/**
 * Lays out settings, an optional unread dot, share or a placeholder, and the search bar in one
 * ConstraintLayout. The search bar's width depends on the references created here.
 */
@Composable
fun HomeToolbar(
    modifier: Modifier,
    weatherHomeBoxDisplayModel: WeatherHomeBoxDisplayModel,
    onEvent: ((EventTrackDisplayModel) -> Unit)?
) {
    val mediumMargin = dimensionResource(R.dimen.default_med_dim)
    ConstraintLayout(modifier = modifier, content = {
        val (
            settingsRef,
            hasUnreadNotificationsRef,
            shareArea
        ) = createRefs()
        val searchBar = createRef()
        HomeSearchIcon(
            modifier = Modifier.constrainAs(settingsRef) {
                // Linking both top and bottom to the parent centres the icon vertically. The share
                // slot uses the same pattern.
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            icon = R.drawable.icon_line_settings,
            contentDescription = "settings",
            onClick = {
                onEvent?.invoke(
                    EventTrackDisplayModel("click", "access", "access_settings", "home")
                )
                weatherHomeBoxDisplayModel.onSettingsClick?.invoke()
            }
        )
        if (weatherHomeBoxDisplayModel.hasUnreadNotifications) {
            // Aligning the dot's top and end edges with those of the settings icon puts it inside
            // that icon's top-right corner.
            NotificationDot(Modifier.constrainAs(hasUnreadNotificationsRef) {
                top.linkTo(settingsRef.top)
                end.linkTo(settingsRef.end)
            })
        }

        if (weatherHomeBoxDisplayModel.precipitation.text != "-") {
            // Share is offered only when the precipitation text is not exactly "-". Here the model
            // action runs before the tracking event is sent, the reverse of the order used for
            // settings and search.
            HomeSearchIcon(
                modifier = Modifier.constrainAs(shareArea) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                icon = R.drawable.icon_line_share,
                contentDescription = "share",
                onClick = {
                    weatherHomeBoxDisplayModel.onShareClick?.invoke()
                    onEvent?.invoke(
                        EventTrackDisplayModel(
                            "share",
                            "share",
                            "share_forecast",
                            "home",
                            null,
                            null,
                            null,
                            null,
                            "forecast",
                            null,
                            "home",
                            null,
                            "poi",
                            "share_forecast_header",
                        )
                    )
                }
            )
        } else {
            // When share is hidden, this fixed-size spacer still claims the shareArea reference.
            // The search bar's end link stays anchored to the right edge, so the bar keeps the
            // same layout.
            Spacer(modifier = Modifier
                .size(dimensionResource(R.dimen.default_med_dim))
                .constrainAs(shareArea) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                })
        }

        HomeSearchBar(
            modifier = Modifier.constrainAs(searchBar) {
                // fillToConstraints stretches the bar from the end of settings to the start of the
                // share slot, with a medium margin on each side, so its width shrinks or grows
                // with those two items.
                start.linkTo(settingsRef.end, margin = mediumMargin)
                end.linkTo(shareArea.start, margin = mediumMargin)
                width = Dimension.fillToConstraints
            },
            model = weatherHomeBoxDisplayModel,
            onEvent = onEvent
        )
    })
}

/**
 * Small red circle drawn in a square canvas whose side is the small margin. The circle is centred
 * by default.
 */
@Composable
fun NotificationDot(
    modifier: Modifier
) {
    // drawCircle takes its radius in pixels, so the extra-small margin is converted with the
    // current density. The circle exactly fills the canvas only when that margin is half the small
    // margin; a larger radius draws past the canvas edges, since Canvas does not clip.
    val smallMarginPx = with(LocalDensity.current) { dimensionResource(R.dimen.default_x_small_margin).toPx() }
    Canvas(
        modifier = modifier
            .width(dimensionResource(R.dimen.default_small_margin))
            .height(dimensionResource(R.dimen.default_small_margin)),
        onDraw = { drawCircle(color = Color.Red, radius = smallMarginPx) }
    )
}
