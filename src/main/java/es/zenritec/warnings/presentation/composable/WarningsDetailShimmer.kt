/*
 * Builds a static loading skeleton for a warnings detail screen out of Spacers, each with the
 * shimmerEffect modifier. A top strip on the surface colour holds one bar and a divider below it.
 * The body holds another bar, then a column of two header groups. Each header group is a title
 * chip followed by two blocks, and each block is a text line over a large card. The block
 * composable emits bare Spacers with no container of its own, so it relies on being called inside
 * a Column.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.getThemeBgColor
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

@Composable
fun WarningsDetailShimmer() {
    // These are read once and reused as constraint margins; maxTabletWidth also serves as a
    // preferred height and as the width cap of the body column.
    val maxTabletWidth = dimensionResource(id = R.dimen.max_tablet_width)
    val medDim = dimensionResource(id = R.dimen.default_med_dim)
    val largeDim = dimensionResource(id = R.dimen.default_large_dim)
    val xLargeDim = dimensionResource(id = R.dimen.default_x_large_dim)
    val xMedDim = dimensionResource(id = R.dimen.default_x_med_dim)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(getThemeBgColor(R.attr.defaultBackground)),
        verticalArrangement = Arrangement.Top
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colors.surface)
        ) {
            val (topBar, divider) = createRefs()
            Spacer(
                modifier = Modifier
                    .height(40.dp)
                    .constrainAs(topBar) {
                        top.linkTo(parent.top, margin = xMedDim)
                        end.linkTo(parent.end, margin = medDim)
                        start.linkTo(parent.start, margin = medDim)
                        // The width spans the gap between the start and end anchors minus their
                        // margins. For example, a 400dp parent with a 16dp medDim gives a 368dp
                        // bar.
                        width = Dimension.fillToConstraints
                        height = Dimension.preferredValue(maxTabletWidth)
                    }
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.default_small_margin)))
                    .shimmerEffect()
            )
            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.default_x_med_dim)))
            HorizontalDivider(Modifier.constrainAs(divider) {
                start.linkTo(parent.start, margin = xMedDim)
                end.linkTo(parent.end, margin = xMedDim)
                // The divider is anchored to the bar's bottom, so moving or resizing the bar
                // shifts the divider with it.
                top.linkTo(topBar.bottom, margin = xMedDim)
                width = Dimension.fillToConstraints
            }, false)
        }
        // This layout sets no background of its own, so the outer Column's theme background shows
        // behind the body.
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            val (block, divider) = createRefs()
            Spacer(modifier = Modifier
                .height(dimensionResource(id = R.dimen.default_large_dim))
                .constrainAs(block) {
                    top.linkTo(parent.top, margin = largeDim)
                    end.linkTo(parent.end, margin = medDim)
                    start.linkTo(parent.start, margin = medDim)
                    width = Dimension.fillToConstraints
                    height = Dimension.preferredValue(maxTabletWidth)
                }
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.default_small_margin)))
                .shimmerEffect())
            Column(modifier = Modifier
                .constrainAs(divider) {
                    // The width fills the space between the side margins but never exceeds
                    // maxTabletWidth. On a screen wider than that cap, the column stays at the cap
                    // and is centred between its anchors.
                    width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                    start.linkTo(parent.start, margin = medDim)
                    end.linkTo(parent.end, margin = medDim)
                    top.linkTo(block.bottom, margin = xLargeDim)
                },
                verticalArrangement = Arrangement.Top) {
                // Two header groups with two blocks each give four text-line and card pairs.
                repeat(2){
                    WarningsDetailHeaderShimmer()
                }
            }
        }
    }
}

/**
 * Stacks a 113x27dp rounded title chip, a small gap and two blocks inside a full-width Column.
 */
@Composable
fun WarningsDetailHeaderShimmer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(
            modifier = Modifier
                .width(113.dp)
                .height(27.dp)
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.default_small_margin)))
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.default_small_margin)))
        WarningsDetailBlockShimmer()
        WarningsDetailBlockShimmer()
    }
}

/**
 * This emits four Spacers straight into the caller's layout. Inside the header's Column they stack
 * vertically, so one block is 16dp + x-large gap + 235dp + x-large gap tall.
 */
@Composable
fun WarningsDetailBlockShimmer() {
    Spacer(
        modifier = Modifier
            .width(211.dp)
            .height(16.dp)
            .shimmerEffect()
    )
    Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.default_x_large_dim)))
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(235.dp)
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.default_small_margin)))
            .shimmerEffect()
    )
    // The trailing gap separates this block from the next one, or from the next header group.
    Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.default_x_large_dim)))
}
