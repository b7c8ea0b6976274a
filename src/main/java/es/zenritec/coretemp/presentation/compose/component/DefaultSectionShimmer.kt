package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.clima.weatherapp.R

import es.zenritec.coretemp.presentation.extensions.shimmerEffect

/**
 * Loading placeholder of a section screen: a title bar and list rows; the flu, air quality and
 * pollen sections first show the block of their level card.
 */
@Composable
fun DefaultSectionShimmer(shimmerType: ShimmerType = ShimmerType.DEFAULT) {
    val margin = dimensionResource(R.dimen.default_med_dim)
    val corner = RoundedCornerShape(dimensionResource(R.dimen.default_small_margin))
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
            .padding(margin),
        verticalArrangement = Arrangement.spacedBy(margin)
    ) {
        Box(
            modifier = Modifier
                .width(180.dp)
                .height(24.dp)
                .clip(corner)
                .shimmerEffect()
        )
        if (shimmerType != ShimmerType.DEFAULT) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp)
                    .clip(corner)
                    .shimmerEffect()
            )
        }
        repeat(SECTION_SHIMMER_ROWS) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(corner)
                    .shimmerEffect()
            )
        }
    }
}

private const val SECTION_SHIMMER_ROWS = 6
