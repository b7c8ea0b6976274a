/*
 * Draws one pollen legend row. A 12dp dot tinted with the colour PollenLevelType.fromLevel(level)
 * gives sits 8dp before ItemLegendData, which gets both texts resolved from the pair's string
 * resource ids.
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
import es.zenritec.coretemp.presentation.model.boxes.PollenLevelType

/**
 * A row of the pollen legend: the colour of pollen level `level`, then the row's label and
 * description (string resources).
 */
@Composable
internal fun ItemPollenLegendData(
    modifier: Modifier,
    level: Int,
    item: Pair<Int, Int>
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The colour depends only on level, not on the row's position in the legend.
        Box(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(12.dp)
                .background(PollenLevelType.fromLevel(level).color, CircleShape)
        )
        // item.first is the title resource and item.second the description. An id that is not a
        // string resource makes stringResource throw.
        ItemLegendData(
            modifier = Modifier,
            title = stringResource(item.first),
            description = stringResource(item.second)
        )
    }
}
