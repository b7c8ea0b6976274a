package es.zenritec.weather.presentation.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import es.zenritec.weather.presentation.model.WeatherDetailItemDisplayModel

/**
 * The data items of a day or hour detail box, two to a row (an odd last item keeps its half).
 */
@Composable
fun WeatherDetailGrid(
    modifier: Modifier,
    items: List<WeatherDetailItemDisplayModel>,
) {
    Column(modifier = modifier) {
        items.chunked(2).forEach { rowItems ->
            Row(modifier = Modifier.fillMaxWidth()) {
                rowItems.forEach { item ->
                    WeatherDetailItem(Modifier.weight(1f), item)
                }
                if (rowItems.size == 1) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
