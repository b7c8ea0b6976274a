/*
 * Draws a loading skeleton for a card: a row of three shimmering blocks split by vertical
 * dividers, then a horizontal divider, a large shimmering block and a shimmering bar pinned to the
 * bottom. An outer ConstraintLayout places the card at the top and caps its width at the maximum
 * tablet width. Inside the card, a second ConstraintLayout stacks the pieces, and the large block
 * is sized by linking its edges to the divider above it and the bar below it. All sizes come from
 * dimension resources, and on tablets the card height is fixed and the bar's side inset depends on
 * the screen width.
 */
package es.zenritec.pss.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.core.presentation.theme.dividerColor
import es.zenritec.coretemp.presentation.extensions.getScreenWidth
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

@Composable
internal fun PssShimmer(modifier: Modifier = Modifier) {
    val maxTabletWidth = dimensionResource(id = R.dimen.max_tablet_width)
    val smallMargin = dimensionResource(id = R.dimen.default_small_margin)
    val defaultLargeDim = dimensionResource(id = R.dimen.default_large_dim)
    val big = dimensionResource(id = R.dimen.default_med_dim)
    val chartBoxHeight = dimensionResource(id = R.dimen.pss_chart_box_height)

    val isTablet = isTablet()

    // On tablets the side inset centers the content within the max tablet width
    val bigform2 = if (isTablet()) {
        // Example: a 1200 px wide screen at density 2 is 600 dp, so with a 500 dp maximum width
        // each side gets (600 - 500) / 2 = 50 dp.
        with(LocalDensity.current) { (getScreenWidth().toDp() - maxTabletWidth) / 2 }
    } else {
        big
    }
    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        val box = createRef()

        BoxCardContainer(
            modifier = Modifier.constrainAs(box) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The card fills the space between the parent's edges but stops at maxTabletWidth.
                // Because both start and end are linked, a 600 dp cap on an 800 dp parent leaves
                // the card centred with 100 dp free on each side.
                width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                // Only tablets get a fixed card height. On phones the card takes its height from
                // its content, which the inner minimum height below keeps at least chartBoxHeight
                // tall.
                if (isTablet) {
                    height = Dimension.value(chartBoxHeight)
                }
            },
            padding = PaddingValues(
                horizontal = big,
                vertical = defaultLargeDim
            )
        ) {
            // defaultMinSize gives the fill-to-constraints chart block room to stretch even when
            // the card has no fixed height.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = chartBoxHeight)
            ) {

                val (topContainer, chart, barLeftLabel) = createRefs()
                val (topDivider) = createRefs()

                Row(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.default_icon_container_size))
                        .constrainAs(topContainer) {
                            top.linkTo(parent.top, smallMargin)
                            end.linkTo(parent.end)
                            start.linkTo(parent.start)
                        }, horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The three blocks have equal weight, so each takes a third of the width the
                    // dividers leave.
                    repeat(3) { index ->
                        Spacer(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f)
                                .padding(start = smallMargin, end = smallMargin, bottom = smallMargin)
                                .clip(RoundedCornerShape(dimensionResource(R.dimen.default_small_margin)))
                                .shimmerEffect()
                        )
                        // A divider follows only the blocks at index 0 and 1, which puts two
                        // dividers between the three blocks and none after the last.
                        if (index < 2) {
                            Divider(
                                modifier = Modifier
                                    .width(dimensionResource(R.dimen.default_min_dim))
                                    .padding(bottom = smallMargin)
                                    .fillMaxHeight(),
                                color = dividerColor
                            )
                        }
                    }
                }

                // The horizontal divider sits directly under the row of blocks, and the chart
                // block is placed relative to its bottom edge.
                HorizontalDivider(
                    modifier = Modifier.constrainAs(topDivider) {
                        top.linkTo(topContainer.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    false
                )

                // The chart block takes its width from the bottom bar, so it shares the bar's side
                // inset. Its height is whatever space is left between the divider and the bar,
                // minus defaultLargeDim on each side.
                Spacer(
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.default_small_margin)))
                        .shimmerEffect()
                        .constrainAs(chart) {
                            // The constraints can point at barLeftLabel before that Spacer is
                            // declared, because the refs were created up front by createRefs.
                            top.linkTo(topDivider.bottom, defaultLargeDim)
                            start.linkTo(barLeftLabel.start)
                            end.linkTo(barLeftLabel.end)
                            bottom.linkTo(barLeftLabel.top, defaultLargeDim)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        },
                )

                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.default_icon_container_size))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.default_small_margin)))
                        .shimmerEffect()
                        .constrainAs(barLeftLabel) {
                            // The bar is held off the card's bottom edge by big and is inset by
                            // bigform2 on each side. On phones bigform2 equals big.
                            bottom.linkTo(parent.bottom, big)
                            start.linkTo(parent.start, bigform2)
                            end.linkTo(parent.end, bigform2)
                            width = Dimension.fillToConstraints
                        }
                )
            }
        }
    }
}
