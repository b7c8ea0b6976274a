/*
 * Draws the historical climogram section as a centred column: a title, a bar graph, a divider and
 * a legend, with spacers between them. The graph appears only when both chart models are present.
 * Its bar and line selections go straight to the caller's callbacks, and itemSelected marks the
 * highlighted item. The legend colour follows the system dark theme.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.allElementsNonNull
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.theme.fallbackColor
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.compose.component.BarGraph
import es.zenritec.coretemp.presentation.compose.model.BarChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineInfoChartDisplayModel

@Composable
fun ClimogramItem(
    modifier: Modifier, barChartModel: BarChartDisplayModel?,
    lineInfoModel: LineInfoChartDisplayModel?,
    itemSelected: String,
    onLineSelected: (Any) -> Unit,
    onBarSelected: (Any) -> Unit,
) {
    // The caller's modifier sizes and places the whole column.
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.default_x_large_dim)))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.historical_climogram),
            style = MaterialTheme.typography.h2,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.default_med_dim)))
        // The graph is drawn only when this check passes, and the two !! below assume it found
        // both models non-null. If either model is null, the divider follows the title and its
        // spacer directly.
        if (listOf(barChartModel, lineInfoModel).allElementsNonNull()) {
            // The graph's height is fixed at 273.dp whatever its data. The lambdas simply pass
            // each selected value on.
            BarGraph(
                modifier = Modifier.height(273.dp),
                barChartDisplayModel = barChartModel!!,
                lineInfoChartDisplayModel = lineInfoModel!!,
                selected = itemSelected,
                onBarSelected = { onBarSelected(it) },
                onLineSelected = { onLineSelected(it) }
            )
        }
        // The divider and the legend are drawn whether or not the graph is shown.
        HorizontalDivider()
        Spacer(Modifier.height(dimensionResource(R.dimen.default_med_dim)))
        // In dark theme the legend uses onPrimary; otherwise it uses fallbackColor.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.historical_legend),
            color = if (isSystemInDarkTheme()) MaterialTheme.colors.onPrimary else fallbackColor,
            style = robotoCondensedTypography.body1
        )
    }
}
