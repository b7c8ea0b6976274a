/*
 * Draws a row of three same-size placeholder blocks that shimmer until the data is loaded. The
 * screen width class picks the block height, and tablets use the max width dimension instead of
 * the regular one. The outer blocks are pinned to the parent's start and end, and the middle one
 * is constrained between them.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.ScreenWidthType
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

@Composable
fun HomeDayResumeShimmer(
    modifier: Modifier,
    isDataLoaded: Boolean,
    screenWidthType: ScreenWidthType,
) {
    // Read once so every branch of the size choice below uses the same tablet flag.
    val isTablet = isTablet()
    ConstraintLayout(modifier = modifier) {
        // Both values are dimension resource ids, resolved by dimensionResource on each block;
        // LARGE on a phone, for example, gives the large height with the regular width.
        val (randomHeight, randomWidth) = when (screenWidthType) {
            ScreenWidthType.SMALL, ScreenWidthType.MEDIUM -> R.dimen.home_resume_height to if (isTablet) R.dimen.home_resume_max_width else R.dimen.home_resume_width
            ScreenWidthType.LARGE -> R.dimen.home_resume_large_height to if (isTablet) R.dimen.home_resume_max_width else R.dimen.home_resume_width
            else -> R.dimen.home_resume_x_large_height to if (isTablet) R.dimen.home_resume_max_width else R.dimen.home_resume_width
        }
        // Each reference names one block so the middle block can link to its neighbours' edges.
        val (periodOne, periodTwo, periodThree) = createRefs()
        // The clip comes before the shimmer, so whatever the shimmer draws keeps the rounded
        // corners; once loaded, the Spacer draws nothing but keeps its size.
        Spacer(
            modifier = Modifier
                .width(dimensionResource(randomWidth))
                .height(dimensionResource(randomHeight))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.default_small_margin)))
                .then(if (!isDataLoaded) Modifier.shimmerEffect() else Modifier)
                .constrainAs(periodOne) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
        )
        Spacer(
            modifier = Modifier
                .width(dimensionResource(randomWidth))
                .height(dimensionResource(randomHeight))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.default_small_margin)))
                .then(if (!isDataLoaded) Modifier.shimmerEffect() else Modifier)
                .constrainAs(periodTwo) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Linking both sides centers the middle block in the space between the outer
                    // blocks.
                    start.linkTo(periodOne.end)
                    end.linkTo(periodThree.start)
                },
        )
        Spacer(
            modifier = Modifier
                .width(dimensionResource(randomWidth))
                .height(dimensionResource(randomHeight))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.default_small_margin)))
                .then(if (!isDataLoaded) Modifier.shimmerEffect() else Modifier)
                .constrainAs(periodThree) {
                    // Mirrors the first block on the end side.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
        )
    }
}
