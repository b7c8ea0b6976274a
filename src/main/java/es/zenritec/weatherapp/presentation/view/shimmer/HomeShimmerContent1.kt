/*
 * Holds a composable lambda that draws the hour-list shimmer, padded horizontally by the
 * default_med_dim dimension resource, for any slot that takes a parameterless composable.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import es.zenritec.coretemp.presentation.compose.component.shimmer.HourListShimmer

import com.clima.weatherapp.R

class HomeShimmerContent1 {
    /**
     * The lambda sits in the companion, so callers share one value without creating the class, and
     * the padding is resolved on each composition.
     */
    companion object {
        // Hourly forecast placeholder with five shimmer items
        val instance: @Composable () -> Unit = {
            HourListShimmer(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.default_med_dim)
                    ),
                5
            )
        }
    }
}
