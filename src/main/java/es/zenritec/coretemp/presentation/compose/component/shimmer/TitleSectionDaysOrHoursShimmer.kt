package es.zenritec.coretemp.presentation.compose.component.shimmer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

/** Placeholder of the title above the days or hours list: one pill where the title goes. */
@Composable
fun TitleSectionDaysOrHoursShimmer(modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier
            .padding(start = dimensionResource(R.dimen.default_med_dim))
            .width(dimensionResource(R.dimen.hours_shimmer_width))
            .height(20.dp)
            .clip(CircleShape)
            .shimmerEffect(),
    )
}
