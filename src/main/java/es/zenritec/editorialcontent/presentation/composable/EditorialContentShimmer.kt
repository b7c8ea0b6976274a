/*
 * Builds loading placeholders for editorial content with Compose. EditorialContentShimmer stacks
 * two copies of EditorialContentBoxShimmer in a width-capped column. When showDetails is false, it
 * puts a larger 300×250 dp block between them. Each box lays out Spacer blocks in a fixed-height
 * ConstraintLayout. Most blocks are sized through roundedClipModifier with the small margin, and
 * the top area and circle go through shimmerEffect. The function reads no state and takes no data,
 * so every call draws the same layout.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import es.zenritec.airquality.presentation.composable.roundedClipModifier
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.coretemp.presentation.extensions.shimmerEffect
import com.clima.weatherapp.R

@Composable
fun EditorialContentBoxShimmer() {
    val defaultSmallMargin = dimensionResource(id = R.dimen.default_small_margin)
    val defaultLargeDim = dimensionResource(id = R.dimen.default_large_dim)
    val defaultMediumMargin = dimensionResource(id = R.dimen.default_med_dim)

    BoxCardContainer(
        modifier = Modifier.fillMaxWidth(),
        PaddingValues(dimensionResource(id = R.dimen.default_med_dim)),
    ) {
        // The height is fixed to editorial_content_item_height. The children are chained top to
        // bottom, ending with the block linked to parent.bottom, so they all have to fit inside
        // that height.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.editorial_content_item_height)),
        ) {
            // Six references are created across two calls, and each one is bound exactly once by a
            // constrainAs below.
            val (icon, titleStart, titleEnd) = createRefs()
            val (description, divider, sourceRow) = createRefs()

            Spacer(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.default_details_image_height))
                    .shimmerEffect()
                    .constrainAs(icon) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        // Linking both start and end to the parent with fillToConstraints makes
                        // this top block span the full width, with no side margin. That differs
                        // from the blocks under it, which keep defaultMediumMargin on both sides.
                        width = Dimension.fillToConstraints
                    }
            )

            Spacer(
                roundedClipModifier(
                    defaultSmallMargin,
                    Modifier
                        .width(60.dp)
                        .height(16.dp)
                )
                    .constrainAs(titleStart) {
                        // Both title blocks hang from icon.bottom with the same gap, so they share
                        // one baseline. One is pinned to the start edge and the other to the end
                        // edge, leaving free space between them.
                        top.linkTo(icon.bottom, defaultLargeDim)
                        start.linkTo(parent.start, defaultMediumMargin)
                    }
            )
            Spacer(
                roundedClipModifier(
                    defaultSmallMargin,
                    Modifier
                        .width(60.dp)
                        .height(16.dp)
                )
                    .constrainAs(titleEnd) {
                        top.linkTo(icon.bottom, defaultLargeDim)
                        end.linkTo(parent.end, defaultMediumMargin)
                    }
            )

            Spacer(
                roundedClipModifier(
                    defaultSmallMargin,
                    Modifier
                        .height(81.dp)
                )
                    .constrainAs(description) {
                        // The description is anchored only to titleStart. Changing the height of
                        // titleEnd would not move anything below it.
                        top.linkTo(titleStart.bottom, defaultMediumMargin)
                        start.linkTo(parent.start, defaultMediumMargin)
                        end.linkTo(parent.end, defaultMediumMargin)
                        width = Dimension.fillToConstraints
                    }
            )

            // The row's width is bounded by the parent margins, so its contents are laid out
            // inside that inset width.
            Row(
                modifier = Modifier
                    .constrainAs(sourceRow) {
                        top.linkTo(description.bottom, defaultMediumMargin)
                        start.linkTo(parent.start, defaultMediumMargin)
                        end.linkTo(parent.end, defaultMediumMargin)
                        width = Dimension.fillToConstraints
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(defaultLargeDim),
            ) {
                // clip comes before shimmerEffect in the chain, so whatever shimmerEffect draws is
                // cut to the circle. Swapping the two would let it draw as a square.
                Spacer(
                    Modifier
                        .size(
                            dimensionResource(R.dimen.default_xx_large_dim),
                        )
                        .clip(CircleShape)
                        .shimmerEffect()
                )

                // Inside the Row, fillMaxWidth gives this column whatever width is left after the
                // circle and the defaultLargeDim gap.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(
                        defaultSmallMargin,
                    ),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(
                        roundedClipModifier(
                            defaultSmallMargin,
                            Modifier
                                .width(117.dp)
                                .height(16.dp)
                        )
                    )
                    Spacer(
                        roundedClipModifier(
                            defaultSmallMargin,
                            Modifier
                                .width(79.dp)
                                .height(16.dp)
                        )
                    )
                }
            }

            Spacer(
                roundedClipModifier(
                    defaultSmallMargin,
                    Modifier
                        .height(42.dp)
                )
                    .constrainAs(divider) {
                        top.linkTo(sourceRow.bottom, defaultMediumMargin)
                        // This block is linked both to sourceRow and to the parent bottom but has
                        // a fixed 42 dp height. If the space between those anchors is larger,
                        // ConstraintLayout centres it there. Example: with 20 dp of slack, it gets
                        // 10 dp above and 10 dp below, on top of the margins.
                        bottom.linkTo(parent.bottom, defaultMediumMargin)
                        start.linkTo(parent.start, defaultMediumMargin)
                        end.linkTo(parent.end, defaultMediumMargin)
                        width = Dimension.fillToConstraints
                    }
            )
        }
    }
}

/**
 * showDetails only decides whether the large middle block and its two gaps are drawn.
 */
@Composable
fun EditorialContentShimmer(
    showDetails: Boolean,
) {
    val maxWidth = dimensionResource(R.dimen.max_tablet_width)
    val defaultSmallMargin = dimensionResource(id = R.dimen.default_small_margin)
    val defaultLargeDim = dimensionResource(id = R.dimen.default_large_dim)

    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val mainContainer = createRef()

        Column(
            modifier = Modifier
                .constrainAs(mainContainer) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // The width fills the parent but is capped at max_tablet_width, and the start
                    // and end links centre it once capped. Example: with a 1000 dp parent and a
                    // 600 dp cap, the column is 600 dp wide with 200 dp on each side.
                    width = Dimension.fillToConstraints
                        .atMost(maxWidth)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            EditorialContentBoxShimmer()

            // When showDetails is false, a 300×250 dp block is inserted with a defaultLargeDim gap
            // on each side. The column's CenterHorizontally keeps it centred.
            if (!showDetails) {
                Spacer(Modifier.size(defaultLargeDim))

                Spacer(
                    roundedClipModifier(
                        defaultSmallMargin,
                        Modifier
                            .width(300.dp)
                            .height(250.dp)
                    )
                )

                Spacer(Modifier.size(defaultLargeDim))
            }

            // Without the middle block, the two boxes sit directly against each other with no gap.
            EditorialContentBoxShimmer()
        }
    }
}
