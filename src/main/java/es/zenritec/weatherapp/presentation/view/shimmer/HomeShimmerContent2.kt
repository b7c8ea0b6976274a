/*
 * Holds a composable lambda that draws the day-list shimmer, padded horizontally by the
 * default_med_dim dimension resource, for any slot that takes a parameterless composable.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import es.zenritec.coretemp.presentation.compose.component.shimmer.DayListShimmer

import com.clima.weatherapp.R

class HomeShimmerContent2 {
    /**
     * The count follows the named modifier positionally, which Kotlin allows only if modifier is
     * DayListShimmer's first parameter.
     */
    companion object {
        // Daily forecast placeholder with five shimmer items
        val instance: @Composable () -> Unit = {
            DayListShimmer(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.default_med_dim)
                    ),
                5
            )
        }
    }
}
