/*
 * Shows a loading placeholder for the day list: a shimmering title followed by count placeholder
 * day rows, stacked from the top on the surface color. With the default count this is 10 rows.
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
fun DayListShimmer(
    modifier: Modifier = Modifier,
    count: Int = 10,
) {
    Column(
        modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the title gets the medium top padding; the rows below sit directly under it.
        TitleSectionDaysOrHoursShimmer(
            Modifier.padding(top = dimensionResource(R.dimen.default_med_dim)),
        )

        repeat(count) {
            // withTopPadding = false drops the rows' horizontal padding and hides the divider
            // after each row.
            DayWeatherItemShimmer(withTopPadding = false)
        }
    }
}
