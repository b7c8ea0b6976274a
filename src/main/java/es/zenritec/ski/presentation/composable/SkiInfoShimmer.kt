/*
 * Builds a loading skeleton for a ski information screen from shimmering placeholder shapes
 * instead of real content. An outer ConstraintLayout stacks a fixed-height bar at the top and,
 * below it, a column of full-width blocks. The row inside the bar and the column both keep default
 * side margins and are capped at the tablet width. All sizes come from dimension resources. The
 * hideAds flag is the only input that changes which blocks appear, and it removes the two ad
 * placeholders.
 */
package es.zenritec.ski.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

/**
 * Output depends only on the modifier, hideAds and the current resources and theme. The caller's
 * modifier is applied to the outer layout only, ahead of its background and full width.
 */
@Composable
fun SkiInfoShimmer(modifier: Modifier = Modifier, hideAds: Boolean) {

    // Upper bound on the width of the bar row and the column, so on wide screens the content stays
    // in a centred strip instead of stretching.
    val tabletWidth = dimensionResource(id = R.dimen.max_tablet_width)
    val defaultMargin = dimensionResource(id = R.dimen.default_med_dim)
    // Used as top padding inside every column block, which is what separates the blocks from each
    // other and from the bar.
    val sourceCommentarySpacing = dimensionResource(id = R.dimen.default_x_large_dim)

    ConstraintLayout(
        modifier = modifier
            .background(getColorFromAttr(R.attr.defaultBackground))
            .fillMaxWidth(),
    ) {

        // The column's top is linked to skiAppBar's bottom, so changing the bar's height moves the
        // whole column.
        val (skiAppBar, skiInfo) = createRefs()

        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .height(dimensionResource(id = R.dimen.toolbar_height_shimmer))
                .constrainAs(skiAppBar) {
                    // Pinned to the top and stretched across the parent, with the surface colour
                    // setting it apart from the page background.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
        ) {
            ConstraintLayout(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .constrainAs(skiAppBar) {
                        // The row is anchored to the bar's bottom edge, lifted by defaultMargin,
                        // rather than centred vertically in the bar.
                        bottom.linkTo(parent.bottom, defaultMargin)
                        start.linkTo(parent.start, defaultMargin)
                        end.linkTo(parent.end, defaultMargin)
                        // Width fills the space between the two margins but never exceeds
                        // tabletWidth. For example, with 1200dp available and a 600dp cap, the row
                        // is 600dp and, being linked on both sides, sits centred.
                        width = Dimension.fillToConstraints.atMost(tabletWidth)
                    },
            ) {
                val (icon, title) = createRefs()

                Spacer(
                    modifier =
                    Modifier
                        .size(dimensionResource(id = R.dimen.default_icon_size))
                        .clip(CircleShape)
                        .shimmerEffect(inversedColors = false)
                        .constrainAs(icon) {
                            // The icon placeholder sits in the row's bottom-start corner. clip
                            // runs before shimmerEffect so that whatever the effect draws is cut
                            // to the circle.
                            start.linkTo(parent.start)
                            bottom.linkTo(parent.bottom)
                        },
                )

                Spacer(
                    modifier =
                    Modifier
                        .width(dimensionResource(id = R.dimen.ski_detail_toolbar_title_shimmer_width))
                        .height(dimensionResource(id = R.dimen.ski_detail_toolbar_title_shimmer_height))
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.home_rounded_corner_shimmer)))
                        .shimmerEffect(inversedColors = false)
                        .constrainAs(title) {
                            // Linking both sides to the parent centres the fixed-width title
                            // across the whole row, not beside the icon. Linking its top and
                            // bottom to the icon centres it vertically on the icon.
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(icon.top)
                            bottom.linkTo(icon.bottom)
                        },
                )
            }
        }

        Column(
            modifier = Modifier.constrainAs(skiInfo) {
                // Uses the same margins and tabletWidth cap as the bar row, so the column lines up
                // under it.
                end.linkTo(parent.end, defaultMargin)
                // There is no margin here. The gap below the bar comes from the first block's top
                // padding.
                top.linkTo(skiAppBar.bottom)
                start.linkTo(parent.start, defaultMargin)
                width = Dimension.fillToConstraints.atMost(tabletWidth)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // padding comes after height, so the top spacing is taken out of the block's own
            // height. For example, a 100dp height with 24dp spacing leaves a 76dp shimmer with a
            // 24dp gap above it. Each block after this one follows the same pattern.
            Spacer(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.ski_detail_calendar_shimmer_height))
                    .padding(top = sourceCommentarySpacing)
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.home_rounded_corner_shimmer)))
                    .shimmerEffect(inversedColors = false),
            )
            Spacer(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.ski_detail_open_tracks_shimmer_height))
                    .padding(top = sourceCommentarySpacing)
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.home_rounded_corner_shimmer)))
                    .shimmerEffect(inversedColors = false),
            )
            // When hideAds is true this block is not composed at all, so the blocks below it move
            // up by its full height.
            if (!hideAds) {
                Spacer(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(id = R.dimen.ski_detail_ad_shimmer_height))
                        .padding(top = sourceCommentarySpacing)
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.home_rounded_corner_shimmer)))
                        .shimmerEffect(inversedColors = false),
                )
            }
            Spacer(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.ski_detail_activities_tracks_shimmer_height))
                    .padding(top = sourceCommentarySpacing)
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.home_rounded_corner_shimmer)))
                    .shimmerEffect(inversedColors = false),
            )
            // Second ad slot, also dropped when hideAds is true. The remaining blocks keep their
            // order and close up.
            if (!hideAds) {
                Spacer(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(id = R.dimen.ski_detail_small_ad_shimmer_height))
                        .padding(top = sourceCommentarySpacing)
                        .clip(RoundedCornerShape(dimensionResource(id = R.dimen.home_rounded_corner_shimmer)))
                        .shimmerEffect(inversedColors = false),
                )
            }
            Spacer(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.ski_detail_opened_sectors_shimmer_height))
                    .padding(top = sourceCommentarySpacing)
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.home_rounded_corner_shimmer)))
                    .shimmerEffect(inversedColors = false),
            )
            // Last block. Nothing follows it, so the column ends at its bottom edge with no
            // spacing below.
            Spacer(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.ski_detail_source_shimmer_height))
                    .padding(top = sourceCommentarySpacing)
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.home_rounded_corner_shimmer)))
                    .shimmerEffect(inversedColors = false),
            )
        }
    }
}
