/*
 * Composable content that draws a DayListShimmer with a fixed count of 5, padded on left and right
 * by the amount given when the object is built.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import es.zenritec.coretemp.presentation.compose.component.shimmer.DayListShimmer

private class HomeShimmerDayListContent(
    private val horizontalPadding: Dp,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The count is fixed here, so only the horizontal padding can differ between uses.
        DayListShimmer(
            count = 5,
            modifier = Modifier.padding(horizontal = horizontalPadding),
        )
    }
}
