/*
 * Composable content that draws an HourListShimmer of 5 items, padded on left and right by the
 * value given when the object is built.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import es.zenritec.coretemp.presentation.compose.component.shimmer.HourListShimmer

private class HomeShimmerHourListContent(
    private val horizontalPadding: Dp,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Same fixed count of 5 as the day list shimmer; only the horizontal padding varies.
        HourListShimmer(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            count = 5,
        )
    }
}
