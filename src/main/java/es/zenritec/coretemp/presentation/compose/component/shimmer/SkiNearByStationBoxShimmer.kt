/*
 * Draws a loading placeholder for a nearby-station card: a fixed-width column with one rounded
 * image block followed by three pill-shaped shimmer bars. Every child fills the column width, so
 * the width parameter sets the width of the whole placeholder.
 */
package es.zenritec.coretemp.presentation.compose.component.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.clima.weatherapp.R

import es.zenritec.coretemp.presentation.extensions.shimmerEffect

/**
 * The default width reuses card_default_height, so when no width is passed the first block is as
 * wide as it is tall.
 */
@Composable
@JvmName("SkiNearByStationBoxShimmer")
fun SkiNearByStationBoxShimmer(modifier: Modifier = Modifier, width:Dp = dimensionResource(
    id = R.dimen.card_default_height)) {
    Column(
        modifier = modifier
            .width(width),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_min_dim)),
        horizontalAlignment = Alignment.Start
    ) {
        // RoundedCornerShape(5) is given in percent, so each corner is rounded by 5% of the
        // block's shorter side.
        Spacer(
            modifier = Modifier
                .clip(RoundedCornerShape(5))
                .height(dimensionResource(R.dimen.card_default_height))
                .shimmerEffect()
                .fillMaxWidth()
        )
        // Padding comes after height, so the top gap is taken out of the 25dp. Only the remaining
        // area is clipped to a pill and shimmered.
        Spacer(
            modifier = Modifier
                .height(25.dp)
                .padding(top = dimensionResource(R.dimen.default_x_small_margin))
                .clip(CircleShape)
                .shimmerEffect()
                .fillMaxWidth()
        )
        // The same pattern applies here: 2dp of top padding leaves a 14dp bar.
        Spacer(
            modifier = Modifier
                .height(16.dp)
                .padding(top = 2.dp)
                .clip(CircleShape)
                .shimmerEffect()
                .fillMaxWidth()
        )
        // 4dp of top padding leaves a 54dp shimmer bar.
        Spacer(
            modifier = Modifier
                .height(58.dp)
                .padding(top = 4.dp)
                .clip(CircleShape)
                .shimmerEffect()
                .fillMaxWidth()
        )
    }
}
