/*
 * Draws a static loading skeleton for the Poi detail screen: a fixed-height toolbar strip holding
 * a round back-button placeholder and a title bar, followed by a column of rounded blocks, each
 * passed through shimmerEffect. The outer ConstraintLayout places the toolbar at the top and the
 * column directly under it. Both the toolbar content and the column share the same side padding
 * and the same maxWidth cap, so their edges line up. The hideAd flag only decides whether the
 * ad-sized block is drawn.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.constraintlayout.compose.atMost
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.clipWithDimension
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

@Composable
fun PoiDetailShimmer(modifier: Modifier = Modifier, hideAd: Boolean) {
    // Read once and reused as the side and bottom margins of the toolbar content and as the side
    // margins of the column.
    val padding = dimensionResource(R.dimen.default_med_dim)
    // Upper bound for content width, so on wide screens the content stops growing and stays
    // centred between its start and end links.
    val maxWidth = dimensionResource(R.dimen.max_tablet_width)
    ConstraintLayout(
        modifier = modifier
            .background(color = getColorFromAttr(R.attr.defaultBackground))
            .fillMaxWidth()
    ) {
        // Refs for the toolbar strip and for the column of blocks below it.
        val (toolbar, mainContainer) = createRefs()
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .height(88.dp)
                .constrainAs(toolbar) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
        ) {
            // Inner layout that pins the placeholders to the bottom of the 88.dp strip, inset by
            // padding on three sides.
            ConstraintLayout(modifier = Modifier
                .fillMaxWidth()
                .constrainAs(toolbar) {
                    bottom.linkTo(parent.bottom, margin = padding)
                    start.linkTo(parent.start, margin = padding)
                    end.linkTo(parent.end, margin = padding)
                    // fillToConstraints spans the space between the start and end margins, and
                    // atMost caps it at maxWidth. For example, an 800dp-wide span with a 600dp cap
                    // gives a 600dp row.
                    width = Dimension.fillToConstraints.atMost(maxWidth)
                }) {
                val (backButton, title) = createRefs()
                // Circular placeholder: clip runs before shimmerEffect, so the effect is confined
                // to the circle.
                Spacer(
                    modifier = (
                        Modifier
                            .size((dimensionResource(R.dimen.default_icon_size)))
                            .clip(CircleShape)
                    ).shimmerEffect().constrainAs(backButton) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    }
                )
                // Linked to both parent edges, so the title bar is centred horizontally. Its top
                // and bottom are tied to the back button, so it is centred vertically on it.
                Spacer(
                    modifier = (
                        Modifier
                            .width(dimensionResource(R.dimen.poi_detail_toolbar_title_shimmer_width))
                            .height(dimensionResource(R.dimen.poi_detail_toolbar_title_shimmer_height))
                            .clipWithDimension(R.dimen.home_rounded_corner_shimmer)
                    ).shimmerEffect().constrainAs(title) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(backButton.top)
                        bottom.linkTo(backButton.bottom)
                    }
                )
            }
        }
        // Starts right under the toolbar and uses the same margins and width cap as the toolbar
        // content, so the blocks align with it.
        Column(
            modifier = Modifier.constrainAs(mainContainer) {
                top.linkTo(toolbar.bottom)
                end.linkTo(parent.end, margin = padding)
                start.linkTo(parent.start, margin = padding)
                width = Dimension.fillToConstraints.atMost(maxWidth)
            }
        ) {
            // The top padding sits inside the fixed height and comes before clip, so it acts as
            // the gap above the block and shrinks the shaded area. For example, a 120dp height
            // with 24dp padding leaves a 96dp rounded block. The same pattern repeats for each
            // block below.
            Spacer(
                modifier = (
                    Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.poi_detail_poi_weather_height))
                        .padding(top = dimensionResource(R.dimen.default_x_large_dim))
                        .clipWithDimension(R.dimen.home_rounded_corner_shimmer)
                ).shimmerEffect()
            )
            // Dropping this block moves the following blocks up by its full height, gap included.
            if (!hideAd) {
                Spacer(
                    modifier = (
                        Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.poi_detail_ad_shimmer_height))
                            .padding(top = dimensionResource(R.dimen.default_x_large_dim))
                            .clipWithDimension(R.dimen.home_rounded_corner_shimmer)
                    ).shimmerEffect()
                )
            }

            // Drawn whether or not the ad block is shown.
            Spacer(
                modifier = (
                    Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.poi_detail_current_conditions_height))
                        .padding(top = dimensionResource(R.dimen.default_x_large_dim))
                        .clipWithDimension(R.dimen.home_rounded_corner_shimmer)
                ).shimmerEffect()
            )
            // Last block in the column, with the same gap, corner clip and shimmer as the ones
            // above it.
            Spacer(
                modifier = (
                    Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.poi_detail_ski_group_height))
                        .padding(top = dimensionResource(R.dimen.default_x_large_dim))
                        .clipWithDimension(R.dimen.home_rounded_corner_shimmer)
                ).shimmerEffect()

            )

        }
    }
}
