/*
 * Draws a two-section loading placeholder on a background colour read from a theme attribute. The
 * first section sits on the surface colour and holds a 40dp bar with a divider anchored below it.
 * The second holds a column of three card placeholders built by WarningCtaShimmer. Both sections
 * cap their content width at max_tablet_width, so on wide screens the bar and cards stop growing
 * while the side margins stay fixed.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.composable.clipWithDimension
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

@Composable
fun WarningDetailFilterShimmer() {
    // Shared upper bound for the bar and the card column; fillToConstraints.atMost takes the space
    // between the margins, but never more than this.
    val maxWidth = dimensionResource(R.dimen.max_tablet_width)
    val medMargin = dimensionResource(R.dimen.default_med_dim)
    val largeMargin = dimensionResource(R.dimen.default_large_dim)
    val xMedMargin = dimensionResource(R.dimen.default_x_med_dim)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = getColorFromAttr(R.attr.defaultBackground)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
        ) {
            val (icon, divider) = createRefs()

            Spacer(
                modifier = clipWithDimension(Modifier
                    .height(40.dp)
                    .constrainAs(icon) {
                        top.linkTo(parent.top, margin = xMedMargin)
                        start.linkTo(parent.start, margin = medMargin)
                        end.linkTo(parent.end, margin = medMargin)
                        // For example, a 1000dp parent with 16dp margins leaves 968dp, and a 600dp
                        // cap would make the bar 600dp wide.
                        width = Dimension.fillToConstraints.atMost(maxWidth)
                    }
                    , R.dimen.default_small_margin)
                    .shimmerEffect()
            )
            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.default_x_med_dim)))

            HorizontalDivider(
                Modifier.constrainAs(divider) {
                    // Linking to the bar's bottom makes the divider move with the bar height plus
                    // xMedMargin.
                    top.linkTo(icon.bottom, margin = xMedMargin)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                false
            )
        }
        // Filter Cards Shimmer
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            val cardsCol = createRef()

            Column(
                modifier = Modifier
                    .constrainAs(cardsCol) {
                        top.linkTo(parent.top, margin = largeMargin)
                        start.linkTo(parent.start, margin = medMargin)
                        end.linkTo(parent.end, margin = medMargin)
                        width = Dimension.fillToConstraints.atMost(maxWidth)
                    }
            ) {
                // The number of placeholder cards is fixed here and does not depend on any data.
                repeat(3) {
                    WarningCtaShimmer()
                }
            }
        }
    }
}

/**
 * Draws one card placeholder: a full-width bar of warning_cta_size height followed by a
 * default_med_dim gap. The gap also follows the last card.
 */
@Composable
fun WarningCtaShimmer() {
    Spacer(
        modifier = clipWithDimension(Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.warning_cta_size))
            , R.dimen.default_small_margin)
            .shimmerEffect()
    )
    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.default_med_dim)))
}
