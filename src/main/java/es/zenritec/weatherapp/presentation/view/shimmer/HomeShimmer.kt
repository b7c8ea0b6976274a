/*
 * Draws a loading placeholder for the home screen out of fixed rounded blocks, each given the
 * shimmerEffect modifier. A full-width gradient band holds a header laid out with this package's
 * constraint lambdas: a row of icon, title bar and icon above a large square block. Below the
 * band, a column capped at the tablet width stacks two card placeholders, each optionally preceded
 * by an ad-sized block. Sizes come from dimension resources and from the screen width type, and
 * the band's colors depend on whether the context is a tablet.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.extensions.ScreenWidthType
import es.zenritec.core.presentation.extensions.getActivityFromContext
import es.zenritec.core.presentation.extensions.getGradientBackgroundBrush
import es.zenritec.core.presentation.extensions.getScreenWidthType
import es.zenritec.core.presentation.extensions.isTabletContext
import es.zenritec.core.presentation.model.BackgroundDisplayModel
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

/**
 * When hideAds is true, both ad-sized blocks are left out, so the cards move up and no space is
 * kept for ads.
 */
@Composable
fun HomeShimmer(modifier: Modifier = Modifier, hideAds: Boolean) {
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val maxTabletWidth = dimensionResource(R.dimen.max_tablet_width)
        val defaultSmallMargin = dimensionResource(R.dimen.default_small_margin)
        val medDim = dimensionResource(R.dimen.default_med_dim)
        val context = LocalContext.current
        val isTablet = isTabletContext(context)
        val activity = context.getActivityFromContext()
        // If no activity can be reached from the context, the width type falls back to MEDIUM,
        // which gives 40 dp icons below.
        val screenWidthType = activity?.getScreenWidthType() ?: ScreenWidthType.MEDIUM

        // Tablets put the surface color at both ends of the brush, while phones take the top and
        // bottom colors of the ClearDay model, resolved as color resource ids.
        val colors = if (isTablet) {
            MaterialTheme.colors.surface to MaterialTheme.colors.surface
        } else {
            BackgroundDisplayModel.ClearDay.let {
                colorResource(it.topColor) to colorResource(it.bottomColor)
            }
        }

        val bgModifier = Modifier
            .fillMaxWidth()
            .background(
                brush = getGradientBackgroundBrush(colors.first, colors.second),
            )

        // Only the header is constrained inside this band: BottomMarginConstraint pins it to the
        // bottom with a medDim margin and caps it at max_tablet_width.
        ConstraintLayout(modifier = bgModifier) {
            val header = createRef()
            // Tablets pad the sides of the header by medDim, and phones by the smaller default
            // margin.
            val horizontalPadding = if (isTablet) medDim else defaultSmallMargin
            // The icon size follows the width type: SMALL gives 32 dp, MEDIUM 40 dp and any other
            // value 48 dp. The title bar and temperature block are sized from it.
            val iconSize = when (screenWidthType) {
                ScreenWidthType.SMALL -> 32.dp
                ScreenWidthType.MEDIUM -> 40.dp
                else -> 48.dp
            }

            // The padding comes after constrainAs, so it insets the content within the width
            // BottomMarginConstraint allows instead of widening it.
            Column(
                modifier = Modifier
                    .constrainAs(header, BottomMarginConstraint(medDim, maxTabletWidth))
                    .padding(horizontal = horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(medDim),
            ) {
                // All three refs are created together because the title's constraint needs both
                // the leading and trailing refs to stretch between them.
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    val (leading, title, trailing) = createRefs()
                    // clip comes before shimmerEffect, so the effect is drawn inside the rounded
                    // corners.
                    Spacer(
                        modifier = Modifier
                            .constrainAs(leading, TopBottomStartConstraint)
                            .size(iconSize)
                            .clip(RoundedCornerShape(defaultSmallMargin))
                            .shimmerEffect(),
                    )
                    // The title bar is half the icon height (20 dp for MEDIUM) and takes the width
                    // left between the two icons, minus defaultSmallMargin on each side.
                    Spacer(
                        modifier = Modifier
                            .constrainAs(title, SpacedBetweenConstraint(defaultSmallMargin, leading, trailing))
                            .height(iconSize / 2)
                            .clip(RoundedCornerShape(defaultSmallMargin))
                            .shimmerEffect(),
                    )
                    Spacer(
                        modifier = Modifier
                            .constrainAs(trailing, TopBottomEndConstraint)
                            .size(iconSize)
                            .clip(RoundedCornerShape(defaultSmallMargin))
                            .shimmerEffect(),
                    )
                }

                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    val temperature = createRef()
                    // The temperature block is a square twice the icon size (80 dp for MEDIUM),
                    // placed by TopMarginConstraint.
                    Spacer(
                        modifier = Modifier
                            .constrainAs(temperature, TopMarginConstraint(defaultSmallMargin))
                            .size(iconSize * 2)
                            .clip(RoundedCornerShape(defaultSmallMargin))
                            .shimmerEffect(),
                    )
                }
            }
        }

        // widthIn keeps the lower section no wider than max_tablet_width, which matches the
        // header's cap.
        Column(
            modifier = Modifier.widthIn(min = 0.dp, max = maxTabletWidth),
            verticalArrangement = Arrangement.spacedBy(medDim),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (!hideAds) {
                // The padding follows the fixed height, so the top medDim of this block stays
                // empty and the shimmer fills only the rest. The second ad block has no such
                // padding.
                Spacer(
                    modifier =
                        Modifier
                            .width(dimensionResource(R.dimen.home_ad_shimmer_width))
                            .height(dimensionResource(R.dimen.home_ad_shimmer_height))
                            .padding(top = medDim)
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.home_rounded_corner_shimmer)))
                            .shimmerEffect(),
                )
            }

            BoxCardContainer {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(medDim),
                    verticalArrangement = Arrangement.spacedBy(medDim),
                ) {
                    // A single bar six times medDim tall stands in for the first card's content.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(medDim * 6)
                            .clip(RoundedCornerShape(medDim))
                            .shimmerEffect(),
                    )
                }
            }

            if (!hideAds) {
                Spacer(
                    modifier =
                        Modifier
                            .width(dimensionResource(R.dimen.home_ad_shimmer_width))
                            .height(dimensionResource(R.dimen.home_ad_shimmer_height))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.home_rounded_corner_shimmer)))
                            .shimmerEffect(),
                )
            }

            BoxCardContainer {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(medDim),
                    verticalArrangement = Arrangement.spacedBy(medDim),
                ) {
                    // The second card stacks a bar two medDim tall above one four medDim tall,
                    // with medDim between them.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(medDim * 2)
                            .clip(RoundedCornerShape(medDim))
                            .shimmerEffect(),
                    )
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(medDim * 4)
                            .clip(RoundedCornerShape(medDim))
                            .shimmerEffect(),
                    )
                }
            }
        }
    }
}
