/*
 * Draws a full-width shimmering box with rounded corners, sized by the air_quality_poi_map_height
 * dimension.
 */
package es.zenritec.airquality.presentation.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import es.zenritec.core.presentation.extensions.shimmerEffect
import com.clima.weatherapp.R

@Composable
internal fun MapPlaceholder() {
    // Clip comes before shimmerEffect in the chain, so the shimmer is drawn inside the rounded
    // shape instead of over square corners.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.air_quality_poi_map_height))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.default_small_margin)))
            .shimmerEffect()
    )
}
