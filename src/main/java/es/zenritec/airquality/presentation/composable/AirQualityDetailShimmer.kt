/*
 * Draws a placeholder for the air quality detail screen while it loads: blank blocks, a partly
 * hidden circle, a divider and fifteen rows, stacked in a ConstraintLayout. An outer layout spans
 * the screen on the surface colour, and an inner one holds every block. Each block's top links to
 * the bottom of the block above it, so moving or resizing one shifts all blocks below. A
 * surface-coloured box hides the circle's lower part, and every block from that box down is drawn
 * 100dp higher to close the gap the box leaves.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.CustomDivider
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

@Composable
fun AirQualityDetailShimmer(){
    val maxWidthTablet = dimensionResource(id = R.dimen.max_tablet_width)
    val starsHorizontalPadding = dimensionResource(id = R.dimen.default_med_dim)
    val smallSpacing = dimensionResource(id = R.dimen.default_small_margin)
    val largeSpacing = dimensionResource(id = R.dimen.default_large_dim)
    val semicircleMargin = dimensionResource(id = R.dimen.air_quality_details_margin_semicircle)
    ConstraintLayout(modifier = Modifier
        .background(MaterialTheme.colors.surface)
        .fillMaxWidth()) {
        val info = createRef()
        ConstraintLayout(
            modifier = Modifier.constrainAs(info) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // preferredValue uses the tablet maximum width when the parent allows it and
                // shrinks to the parent's width on narrower screens, keeping the content centred
                // by the start and end links.
                width = Dimension.preferredValue(maxWidthTablet)
            }) {
            // Refs are split across three destructuring lines and all belong to this inner layout,
            // so they can only be linked to siblings here or to parent.
            val (description, shortDescription, markerStars) = createRefs()
            val (stars, divider, starsTitle) = createRefs()
            val (starsSubTitle, botDescription) = createRefs()

            Spacer(
                roundedClipModifier(smallSpacing, Modifier
                    .constrainAs(description) {
                        top.linkTo(parent.top, margin = starsHorizontalPadding)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .width(100.dp)
                    .height(25.dp)
                    .padding(horizontal = starsHorizontalPadding, vertical = 0.dp), false, 3))
            Spacer(
                roundedClipModifier(smallSpacing, Modifier
                    .constrainAs(shortDescription) {
                        top.linkTo(description.bottom, margin = starsHorizontalPadding)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .width(200.dp)
                    .height(42.dp)
                    .padding(horizontal = starsHorizontalPadding, vertical = 0.dp), false, 3))
            // Sets the top of the 238dp circle below the short description by semicircleMargin;
            // the mask below is positioned from this circle's bottom edge.
            Spacer(
                modifier = Modifier
                    .constrainAs(markerStars) {
                        top.linkTo(shortDescription.bottom, margin = semicircleMargin)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .size(238.dp)
                    .clip(CircleShape)
                    .shimmerEffect()
            )
            // Covers the lower half of the circle so it reads as a semicircle
            Box(
                modifier = Modifier
                    .constrainAs(stars) {
                        // Only the top is constrained; fillMaxWidth together with centre alignment
                        // puts the 238dp mask directly under the centred circle. The layout places
                        // it at the circle's bottom, and the -100dp offset then draws it over the
                        // circle's lowest 100dp, leaving 138dp of the circle visible.
                        top.linkTo(markerStars.bottom)
                    }
                    .fillMaxWidth()
                    .offset(y = (-100).dp),
                contentAlignment = Alignment.Center
            ) {
                Spacer(
                    modifier = Modifier
                        .background(MaterialTheme.colors.surface)
                        .height(100.dp)
                        .width(238.dp)
                )
            }
            // Offsets move a block only when drawn, not in the constraint layout, so the divider
            // still sits below the full 100dp mask plus padding. Shifting it up 100dp draws it
            // just padding below the circle's visible edge. Every block below uses the same offset
            // to keep its spacing.
            CustomDivider(
                modifier = Modifier
                    .offset(y = (-100).dp)
                    .constrainAs(divider) {
                        top.linkTo(stars.bottom, margin = starsHorizontalPadding)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                false
            )

            Spacer(
                roundedClipModifier(smallSpacing, Modifier
                    .offset(y = (-100).dp)
                    .constrainAs(starsTitle) {
                        top.linkTo(divider.bottom, margin = smallSpacing)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .width(238.dp)
                    .height(25.dp), false, 3))

            // Inset from both sides by starsHorizontalPadding, unlike the titles above, which are
            // centred at a fixed width.
            Spacer(
                roundedClipModifier(smallSpacing, Modifier
                    .offset(y = (-100).dp)
                    .constrainAs(starsSubTitle) {
                        top.linkTo(starsTitle.bottom, margin = smallSpacing)
                        start.linkTo(parent.start, margin = starsHorizontalPadding)
                        end.linkTo(parent.end, margin = starsHorizontalPadding)
                    }
                    .fillMaxWidth()
                    .height(200.dp), false, 3))
            Column (modifier = Modifier
                .offset(y = (-100).dp)
                .constrainAs(botDescription) {
                    // Only the top is linked, so the column stays at the start of the inner
                    // layout; its rows fill the width, so no horizontal centring is needed.
                    top.linkTo(starsSubTitle.bottom, margin = smallSpacing)
                }){
                // Each of the 15 rows is followed by a smallSpacing gap, so the column ends with
                // one gap after the last row.
                repeat(15) {
                    Spacer(
                        roundedClipModifier(smallSpacing, Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(id = R.dimen.old_section_small_recycler_list_height))
                            .padding(horizontal = starsHorizontalPadding, vertical = 0.dp), false, 3)
                    )
                    Spacer (modifier = Modifier.size(smallSpacing))
                }
            }
        }


    }
}
