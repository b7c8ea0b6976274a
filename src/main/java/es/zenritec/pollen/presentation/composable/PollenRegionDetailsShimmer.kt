/*
 * Draws a full-width padded column of six equal-height shimmering placeholder boxes, spaced by a
 * small-margin dimension, to fill the space until the region list is ready.
 */
package es.zenritec.pollen.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

/**
 * Placeholder rows shown while a region's pollen levels load.
 */
@Composable
fun PollenRegionDetailsShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.default_med_dim)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_small_margin))
    ) {
        // The row count is fixed at six, whatever number of regions later arrives.
        repeat(6) {
            // Each box takes the column's width and a fixed dimension height. shimmerEffect comes
            // last in the chain, so it applies to the already sized box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.old_section_small_recycler_list_height))
                    .shimmerEffect()
            )
        }
    }
}
