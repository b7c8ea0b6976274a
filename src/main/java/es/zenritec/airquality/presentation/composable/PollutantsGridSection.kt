package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.model.AirQualityPollutantDisplayModel
import es.zenritec.core.presentation.composable.component.HorizontalDivider

/**
 * Pollutants section of the air quality summary: a title, a divider and a
 * fixed-height adaptive grid with one entry per pollutant.
 *
 * @param horizontalPadding Horizontal padding of the whole section
 * @param verticalPadding Vertical padding around the title
 * @param pollutants List of [AirQualityPollutantDisplayModel] objects to display in the grid
 *
 * @see AirQualityPollutantDisplayModel
 * @see LazyVerticalGrid For grid layout implementation
 */
@Composable
fun PollutantsGridSection(
    horizontalPadding: Dp,
    verticalPadding: Dp,
    pollutants: List<AirQualityPollutantDisplayModel>,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(R.string.pollution_pollutants),
            modifier = Modifier.padding(vertical = verticalPadding),
            style = MaterialTheme.typography.body2.copy(lineHeight = 21.sp)
        )

        HorizontalDivider(visible = false)

        // The height is fixed at 230.dp, so extra rows scroll inside the grid instead of growing
        // the section. A lazy grid cannot take an unbounded height, and the fixed height also
        // keeps it valid inside a vertically scrolling parent. Adaptive fits as many columns as
        // the minimum width allows, for example (360 + 6) / (100 + 6) = 3 columns for a 360dp
        // width and a 100dp minimum.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(dimensionResource(R.dimen.air_quality_summary_daily_column_min_width)),
            modifier = Modifier
                .height(230.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // With an empty list the title and divider still show above an empty grid that keeps
            // its 230.dp. Because every content type is null, all items share one reuse pool.
            items(
                count = pollutants.size,
                contentType = ItemKey(NullItemKey, pollutants),
            ) { index ->
                ItemContent(index,pollutants)
            }
        }
    }
}
