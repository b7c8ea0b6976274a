/*
 * Draws a loading placeholder for a moon item. A 60 dp wide column, at least 154 dp tall, stacks
 * three horizontally centred shimmering shapes: a pill-shaped top bar and two 40 dp circles below
 * it, each spaced 30 dp apart.
 */
package es.zenritec.coretemp.presentation.compose.component.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.ui.unit.dp

import es.zenritec.coretemp.presentation.extensions.shimmerEffect

@Composable
fun MoonItemShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .width(60.dp)
            .defaultMinSize(minHeight = 154.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The 10 dp of horizontal padding on the 60 dp column leaves a 40 by 20 dp box, which
        // CircleShape rounds into a pill.
        Spacer(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(20.dp)
                .clip(CircleShape)
                .shimmerEffect()
        )

        // Padding is applied before size, so the 30 dp gap sits above the 40 dp circle instead of
        // shrinking it.
        Spacer(
            modifier = Modifier
                .padding(top = 30.dp)
                .size(40.dp)
                .clip(CircleShape)
                .shimmerEffect()
        )

        // The 10 dp start and end padding again leave a 40 by 40 dp box, which CircleShape clips
        // to a circle. The children add up to 20 + 30 + 40 + 30 + 40 = 160 dp, which exceeds the
        // 154 dp minimum.
        Spacer(
            modifier = Modifier
                    .padding(
                        start = 10.dp,
                        top = 30.dp,
                        end = 10.dp,
                )
                .fillMaxWidth()
                .height(40.dp)
                .clip(CircleShape)
                .shimmerEffect()
        )

    }
}
