/*
 * Draws a skeleton row with no input or state, so it can be shown and removed at any time. The tab
 * count and sizes are constants here and are not taken from the real tabs.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

/** Placeholder of the category tab row while the categories load: three shimmering tabs. */
@Composable
fun EditorialTabsShimmer() {
    // The 16 dp padding applies on every side, and spacedBy puts 16 dp only between neighbours. So
    // the three bars take 3×80 + 2×16 = 272 dp, plus the padding.
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        repeat(3) {
            // Each bar is a fixed 80 by 20 dp box, and the shared shimmerEffect modifier supplies
            // its animated fill.
            Box(modifier = Modifier.width(80.dp).height(20.dp).shimmerEffect())
        }
    }
}
