/*
 * Draws the selected-tab underline for a tab row as a thin primary-coloured bar under the tab at
 * tabIndex.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.clima.weatherapp.R

internal class PollutantTabIndicator(
    private val tabIndex: Int
) : @Composable (List<TabPosition>) -> Unit {

    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // tabPositions must hold an entry for tabIndex, or the lookup throws. Padding comes before
        // height and background, so the top margin stays transparent and only the bar itself is
        // coloured.
        Box(
            modifier = with(TabRowDefaults) {
                Modifier.tabIndicatorOffset(
                    tabPositions[tabIndex]
                )
            }
                .padding(
                    start = 0.dp,
                    top = dimensionResource(id = R.dimen.default_small_margin),
                    end = 0.dp,
                    bottom = 0.dp
                )
                .height(dimensionResource(id = R.dimen.default_x_small_margin))
                .background(MaterialTheme.colors.primary)
        )
    }
}
