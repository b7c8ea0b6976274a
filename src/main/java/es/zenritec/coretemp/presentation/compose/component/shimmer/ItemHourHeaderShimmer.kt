/*
 * Draws a fixed 200 by 20 dp pill-shaped shimmering bar used as the hour list header placeholder.
 * Its modifier has no default, so callers must pass one.
 */
package es.zenritec.coretemp.presentation.compose.component.shimmer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import es.zenritec.coretemp.presentation.extensions.shimmerEffect

@Composable
fun ItemHourHeaderShimmer(
    modifier: Modifier
) {
    // A 20.dp corner radius on a 20.dp-high box rounds each end into a full semicircle.
    Box(
        modifier = modifier
            .width(200.dp)
            .height(20.dp)
            .clip(RoundedCornerShape(20.dp))
            .shimmerEffect()
    )
}
