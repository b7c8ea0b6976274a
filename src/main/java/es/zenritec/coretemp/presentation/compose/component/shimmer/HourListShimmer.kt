/*
 * Draws a loading placeholder for a list of hours. A full-width column on the surface colour
 * stacks an optional title bar, a header bar, and then a run of hour row placeholders.
 */
package es.zenritec.coretemp.presentation.compose.component.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.clima.weatherapp.R

@Composable
fun HourListShimmer(
    modifier: Modifier = Modifier,
    count: Int = 10,
    hideTitle: Boolean = false,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // With hideTitle set, the header bar becomes the first child and still keeps its own top
        // padding.
        if (!hideTitle) {
            TitleSectionDaysOrHoursShimmer(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.default_med_dim))
            )
        }

        ItemHourHeaderShimmer(
            modifier = Modifier.padding(
                top = dimensionResource(R.dimen.default_med_dim)
            )
        )

        // One row is drawn per count, and a count of zero or below leaves only the title and
        // header. Rows pass withTopPadding = false, which drops their horizontal inset so they
        // span the full column width.
        repeat(count) {
            HourWeatherVerticalItemShimmer(withTopPadding = false)
        }
    }
}
