/*
 * Draws one list row for a region's air quality: the region and station names stacked on the left,
 * a rounded badge coloured by the quality level, a chevron at the end and a divider along the
 * bottom. An outer ConstraintLayout fixes the row height and side padding and handles clicks. An
 * inner layout fills that height and holds all the content, and its width is set by
 * constraintWidthWithMargin using the tablet maximum width. The badge takes both its background
 * and text colours from the display model's level resources.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R

import es.zenritec.airquality.presentation.model.AirQualityRegionDisplayModel
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.CustomDivider
import es.zenritec.core.presentation.theme.IconTintColor

@Composable
fun ItemAirQualityRegion(
    modifier: Modifier = Modifier,
    displayModel: AirQualityRegionDisplayModel,
    onClick: (() -> Unit)? = null
) {
    // Read here in composable scope because the constrainAs block below is a plain lambda where
    // dimensionResource cannot be called.
    val maxWidth = dimensionResource(id = R.dimen.max_tablet_width)
    // The clickable modifier is enabled only when onClick is non-null, so a row built without a
    // handler ignores taps; otherwise a tap calls the handler.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.air_quality_region_height))
            .padding(
                horizontal = dimensionResource(R.dimen.default_med_dim)
            )
            .clickable(enabled = onClick.isNotNull()) { onClick?.invoke() },
    ) {
        val container = createRef()

        ConstraintLayout(
            modifier = Modifier
                .fillMaxHeight()
                .constrainAs(container) {
                    constraintWidthWithMargin(maxWidth)
                },
        ) {
            // The dateTime reference is attached to the quality badge Box, not to any date text.
            // The divider gets its own createRef call alongside these three.
            val (
                info,
                dateTime,
                chevron
            ) = createRefs()
            val divider = createRef()

            ConstraintLayout(
                modifier = Modifier
                    .constrainAs(info) {
                        // Spans from the row's start to the badge, so the region name takes that
                        // width; with no vertical link it sits at the top.
                        start.linkTo(parent.start)
                        end.linkTo(dateTime.start)
                        width = Dimension.fillToConstraints
                    }
            ) {
                val (
                    title,
                    subtitle,
                ) = createRefs()

                Text(
                    modifier = Modifier
                        .constrainAs(title) {
                            // The title is pinned to both sides of the info block and fills it, so
                            // a long region name is cut to one ellipsized line within the space
                            // left before the badge.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                    text = displayModel.regionName,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.h3.copy(fontSize = 14.sp),
                )

                Text(
                    modifier = Modifier
                        .constrainAs(subtitle) {
                            // Only the top is linked, so the station line sits directly under the
                            // title and keeps its own wrapped width.
                            top.linkTo(title.bottom)
                        },
                    text = displayModel.stationName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1,
                )
            }

            Icon(
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.default_icon_size))
                    .constrainAs(chevron) {
                        // Linking top and bottom centres the chevron vertically at the row's end.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                painter = painterResource(id = R.drawable.icon_line_chevron_right),
                contentDescription = "chevron",
                tint = IconTintColor
            )

            // The clip comes before background so the level colour is drawn inside the rounded
            // shape. The fixed badge width decides how much room the info block keeps.
            Box(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.item_level_value_width))
                    .height(dimensionResource(id = R.dimen.item_level_value_height))
                    .clip(
                        shape = RoundedCornerShape(
                            dimensionResource(id = R.dimen.default_med_dim)
                        )
                    )
                    .background(colorResource(id = displayModel.level.backgroundColorRes))
                    .constrainAs(dateTime) {
                        // The badge has no vertical link, so it sits at the top of the inner
                        // layout, just left of the chevron.
                        end.linkTo(chevron.start)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The text colour comes from the same level as the badge background.
                Text(
                    text = displayModel.airQuality,
                    color = colorResource(id = displayModel.level.textColorRes),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5
                )
            }

            CustomDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(divider) {
                        // The inner layout fills the row height, so this link places the divider
                        // at the bottom edge of the row.
                        bottom.linkTo(parent.bottom)
                    },
                false
            )
        }
    }
}
