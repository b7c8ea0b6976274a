package es.zenritec.coretemp.presentation.view.feature.legend

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import es.zenritec.coretemp.presentation.model.AirQualityLevel

/**
 * Air quality levels of the chosen scale (European or American), each with its colour and name,
 * and the description where the level has one.
 */
@Composable
fun AirQualityLegend(flavorName: String, levels: List<AirQualityLevel>, isEuropean: Boolean) {
    LegendRows(levels.sortedBy { it.order }.map { level ->
        Triple(level.color, stringResource(level.titleResId), level.descResourceId?.let { stringResource(it) })
    })
}
