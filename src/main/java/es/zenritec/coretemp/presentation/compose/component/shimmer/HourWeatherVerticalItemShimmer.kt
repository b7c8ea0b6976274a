/*
 * Draws one placeholder row of fixed hour-item height: a rounded shimmering bar centred vertically
 * in a column, followed by a full-width divider.
 */
package es.zenritec.coretemp.presentation.compose.component.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

@Composable
fun HourWeatherVerticalItemShimmer(
    modifier: Modifier = Modifier,
    withTopPadding: Boolean = true
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.hour_item_height))
            .padding(horizontal = if (withTopPadding) dimensionResource(R.dimen.default_med_dim) else 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            Modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.default_small_margin)))
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.default_xx_large_dim))
                .shimmerEffect()
        )
    }
    // The divider is emitted next to the Column rather than inside it, so the caller's layout
    // places it. Inside HourListShimmer's Column it lands directly below each row.
    HorizontalDivider(modifier = Modifier.fillMaxWidth(), false)
}
