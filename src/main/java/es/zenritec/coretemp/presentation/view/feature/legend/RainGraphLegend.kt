/*
 * Builds the rain graph legend as two LegendRows entries, rain and storm, each with null as its
 * first value and a title and description from string resources.
 */
package es.zenritec.coretemp.presentation.view.feature.legend

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.clima.weatherapp.R

/** Rain graph: what its bars show. */
@Composable
fun RainGraphLegend() {
    LegendRows(
        listOf(
            Triple(null, stringResource(R.string.main_legend_rain), stringResource(R.string.main_legend_rain_desc)),
            Triple(null, stringResource(R.string.main_legend_storm), stringResource(R.string.main_legend_storm_desc)),
        )
    )
}
