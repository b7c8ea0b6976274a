/*
 * Builds one ski legend row. The row index is mapped to a station-status colour, drawn as a 12dp
 * dot with an 8dp end gap, and the pair's two string resource ids are handed to ItemLegendData for
 * the texts.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import es.zenritec.core.presentation.theme.skiClosedColor
import es.zenritec.core.presentation.theme.skiNoStatusColor
import es.zenritec.core.presentation.theme.skiOpenColor

/**
 * A row of the ski legend: the station-status colour of row `index` (1 open, 2 closed, any other
 * no status), then the row's label and description (string resources).
 */
@Composable
internal fun ItemSkiLegendData(
    modifier: Modifier,
    index: Int,
    item: Pair<Int, Int>
) {
    // Only the literals 1 and 2 get a status colour. Indices 0, 1, 2, 3 give no status, open,
    // closed and no status, so a legend indexed from 0 shows no status on its first row.
    val color = when (index) {
        1 -> skiOpenColor
        2 -> skiClosedColor
        else -> skiNoStatusColor
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(12.dp)
                .background(color, CircleShape)
        )
        // The colour is picked inside this row rather than passed in. Reordering the legend's rows
        // therefore changes which colour sits next to each text.
        ItemLegendData(
            modifier = Modifier,
            title = stringResource(item.first),
            description = stringResource(item.second)
        )
    }
}
