/*
 * Draws a static loading placeholder for a page that takes no parameters and holds no state. A
 * padded, full-width column stacks placeholder blocks made by roundedClipModifier with corner size
 * margin, separated by fixed spacers. Near the bottom, a row pairs a shimmering circle with two
 * short bars, and one last tall block follows. Spacing comes from dimension resources and block
 * sizes from fixed dp values.
 */
package es.zenritec.webview.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.clima.weatherapp.R

import es.zenritec.airquality.presentation.composable.roundedClipModifier
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

@Composable
fun NewsWebViewShimmer() {
    // These spacings come from dimension resources, so they resolve for the current configuration,
    // while the sizes below are fixed dp.
    val largePadding = dimensionResource(R.dimen.default_large_dim)
    val xLargePadding = dimensionResource(R.dimen.default_x_large_dim)
    val margin = dimensionResource(R.dimen.default_small_margin)
    val sideMargin = dimensionResource(R.dimen.default_med_dim)
    // toolWidth is used as the height of the first block, which gives an 80 dp tall bar rather
    // than a width.
    val toolWidth = 80.dp
    val toolPrimary = 79.dp
    val toolSecondary = 117.dp
    val toolHeight = 16.dp
    val boxRelatedHeight = 200.dp
    Column(
        modifier = Modifier
            .padding(
                start = sideMargin,
                top = xLargePadding,
                end = sideMargin,
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The first block fills the width and is 80 dp tall.
        Spacer(
            roundedClipModifier(
                cornerSize = margin,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = toolWidth),
            ),
        )
        Spacer(Modifier.size(largePadding))
        // The second block is 84 dp tall, set by a literal rather than a named value.
        Spacer(
            roundedClipModifier(
                cornerSize = margin,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 84.dp),
            ),
        )
        Spacer(Modifier.size(xLargePadding))
        // boxRelatedHeight is reused by the last block, so both tall blocks stay 200 dp.
        Spacer(
            roundedClipModifier(
                cornerSize = margin,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = boxRelatedHeight),
            ),
        )
        Spacer(Modifier.size(largePadding))
        // Items in this row are spaced by largePadding and centered vertically, so the circle
        // lines up with the middle of the two-bar column.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(largePadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This circle applies shimmerEffect directly after clipping to CircleShape, with its
            // size taken from the xx-large dimension.
            Spacer(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.default_xx_large_dim))
                    .clip(CircleShape)
                    .shimmerEffect(),
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(margin),
                horizontalAlignment = Alignment.Start,
            ) {
                // Two 16 dp bars, 117 dp wide and then 79 dp wide, are separated by margin through
                // spacedBy.
                Spacer(
                    roundedClipModifier(
                        cornerSize = margin,
                        modifier = Modifier
                            .width(toolSecondary)
                            .height(height = toolHeight),
                    ),
                )
                Spacer(
                    roundedClipModifier(
                        cornerSize = margin,
                        modifier = Modifier
                            .width(toolPrimary)
                            .height(height = toolHeight),
                    ),
                )
            }
        }
        Spacer(Modifier.size(largePadding))
        // The closing 200 dp block matches the third block above.
        Spacer(
            roundedClipModifier(
                cornerSize = margin,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = boxRelatedHeight),
            ),
        )
    }
}
