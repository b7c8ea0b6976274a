/*
 * Draws a loading skeleton for a warnings detail screen, in which shimmering blocks stand in for a
 * title, a divider, a section heading and a list of regions. WarningsOldDetailShimmer builds a
 * header and a lower section, each with its own ConstraintLayout. The lower list calls
 * WarningRegionListShimmer twice, and each of those calls WarningRegionShimmer twice, so four
 * region placeholders appear. No state is kept: the composables only read dimension resources and
 * theme colours.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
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
fun WarningsOldDetailShimmer() {
    // The dimensions are read once here so the constraint lambdas below can use them.
    // maxTabletWidth caps how wide the stretched blocks may grow on large screens.
    val maxTabletWidth = dimensionResource(R.dimen.max_tablet_width)
    val defaultMedDim = dimensionResource(R.dimen.default_med_dim)
    val defaultLargeDim = dimensionResource(R.dimen.default_large_dim)
    val defaultXLargeDim = dimensionResource(R.dimen.default_x_large_dim)
    val defaultXMedDim = dimensionResource(R.dimen.default_x_med_dim)

    //Content
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = getColorFromAttr(R.attr.defaultBackground)
            )
    ) {
        // The header is painted in the surface colour, while the outer Column's defaultBackground
        // shows behind the lower section.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
        ) {
            // These are the only two children that get constraints; the plain Spacer below is not
            // referenced by either of them.
            val (shimmerTitle, shimmerDivider) = createRefs()
            //Shimmer title
            Spacer(
                modifier = clipWithDimension(Modifier
                    .height(40.dp)
                    .constrainAs(shimmerTitle) {
                        top.linkTo(parent.top, margin = defaultXMedDim)
                        start.linkTo(parent.start, margin = defaultMedDim)
                        end.linkTo(parent.end, margin = defaultMedDim)
                        // The block fills the gap between its margins but never exceeds
                        // maxTabletWidth. For example, a 400dp parent with 16dp margins gives
                        // 368dp, unless maxTabletWidth is smaller.
                        width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                    }
                    , R.dimen.default_small_margin)
                    .shimmerEffect()
            )

            // Neither the title nor the divider links to this Spacer, so it does not move them.
            // The gap between them comes from the divider's top margin.
            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.default_x_med_dim)))

            //Divider
            HorizontalDivider(
                Modifier.constrainAs(shimmerDivider) {
                    // The divider sits defaultXMedDim below the title and spans the full width,
                    // with no side margins.
                    top.linkTo(shimmerTitle.bottom, margin = defaultXMedDim)
                    start.linkTo(
                        parent.start,
                    )
                    end.linkTo(parent.end)
                },
                false
            )
        }

        // This section has no background of its own, so the outer defaultBackground shows through
        // it.
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            val (
                shimmerCounty,
                shimmerList,
            ) = createRefs()
            //Section title shimmer
            Spacer(
                modifier = clipWithDimension(Modifier
                    .height(dimensionResource(R.dimen.default_large_dim))
                    .constrainAs(shimmerCounty) {
                        top.linkTo(parent.top, margin = defaultLargeDim)
                        start.linkTo(parent.start, margin = defaultMedDim)
                        end.linkTo(parent.end, margin = defaultMedDim)
                        width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                    }
                    , R.dimen.default_small_margin)
                    .shimmerEffect()
            )

            //List of shimmers
            Column(
                modifier = Modifier.constrainAs(shimmerList) {
                    // The second argument is the top margin, so the list starts defaultXLargeDim
                    // below the section heading.
                    top.linkTo(
                        shimmerCounty.bottom,
                        defaultXLargeDim,
                    )
                    start.linkTo(parent.start, margin = defaultMedDim)
                    end.linkTo(parent.end, margin = defaultMedDim)
                    width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                },
            ) {
                // Two groups are drawn, each with a heading bar and two region placeholders.
                repeat(2) {
                    WarningRegionListShimmer()
                }
            }
        }
    }
}

@Composable
fun WarningRegionListShimmer() {
    // A fixed 113 by 27 dp block stands in for the group heading. A small gap follows, then two
    // region shimmers.
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(
            modifier = clipWithDimension(Modifier
                .width(113.dp)
                .height(27.dp)
                , R.dimen.default_small_margin)
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.default_small_margin)))
        WarningRegionShimmer()
        WarningRegionShimmer()
    }
}

@Composable
fun WarningRegionShimmer() {
    // There is no wrapping container, so these Spacers become siblings in the caller's Column.
    // Each call therefore adds a default_med_dim-high bar, a gap, a 235dp card and another gap,
    // stacked vertically.
    Spacer(
        modifier = Modifier
            .width(211.dp)
            .height(dimensionResource(R.dimen.default_med_dim))
            .shimmerEffect()
    )
    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.default_x_large_dim)))
    Spacer(
        modifier = clipWithDimension(Modifier
            .fillMaxWidth()
            .height(235.dp)
            , R.dimen.default_small_margin)
            .shimmerEffect()
    )
    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.default_x_large_dim)))
}
