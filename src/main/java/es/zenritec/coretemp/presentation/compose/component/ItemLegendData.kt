/*
 * Lays out a legend entry as one row: the title in h3 and the description in body1, both in the
 * onPrimary color and aligned at the bottom.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun ItemLegendData(
    modifier: Modifier,
    title: String,
    description: String
) {
    Row(
        modifier =
            modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // Both texts have weight 1f, so each takes half the row width whatever its length, and the
        // description always starts at the midpoint.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            text = title,
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.h3
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            text = description,
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.body1
        )
    }
}
