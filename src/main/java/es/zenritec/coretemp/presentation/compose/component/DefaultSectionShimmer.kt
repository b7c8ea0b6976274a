package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.extensions.shimmerEffect

/** The section a list screen loads; it sets how many placeholder rows the shimmer draws. */
enum class ShimmerType(val rows: Int) {
    AIR_QUALITY(4),
    POLLEN(8),
    FLU(6),
}

/**
 * Placeholder of a section screen while it loads: a header block and then rows, as many as the
 * type's section shows (five when no type is given).
 */
@Composable
fun DefaultSectionShimmer(shimmerType: ShimmerType? = null) {
    val padding = dimensionResource(R.dimen.default_med_dim)
    Column(
        modifier = Modifier.fillMaxWidth().padding(padding),
        verticalArrangement = Arrangement.spacedBy(padding),
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .clip(RoundedCornerShape(padding))
                .shimmerEffect(),
        )
        repeat(shimmerType?.rows ?: 5) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clip(RoundedCornerShape(padding))
                    .shimmerEffect(),
            )
        }
    }
}
