/*
 * Draws one shimmering pill, a fixed 140 by 24 dp, standing in for a days or hours title until it
 * loads.
 */
package es.zenritec.coretemp.presentation.compose.component.shimmer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.clima.weatherapp.R

import es.zenritec.coretemp.presentation.extensions.shimmerEffect

/**
 * Placeholder of the title of a days or hours list: one rounded bar at the list's start inset.
 */
@Composable
fun TitleSectionDaysOrHoursShimmer(
    modifier: Modifier = Modifier
) {
    // Padding comes before width, so the inset sits outside the 140dp bar. clip comes before
    // shimmerEffect, so the effect is cut to the 24dp corner radius, which makes a full pill at
    // 24dp height.
    Box(
        modifier = modifier
            .padding(horizontal = dimensionResource(R.dimen.default_med_dim))
            .width(140.dp)
            .height(24.dp)
            .clip(RoundedCornerShape(24.dp))
            .shimmerEffect()
    )
}
