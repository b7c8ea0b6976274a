/*
 * Stacks a legend header in a full-width column, all in the theme's onPrimary colour: a bold h3
 * title, the value as body1, then an optional body1 line.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * Header of a legend list: its title, the explanation below it and, when given, a data line.
 */
@Composable
internal fun ItemLegendTitleList(
    data: String?,
    title: String,
    value: String
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.h3.copy(fontWeight = FontWeight.Bold)
        )
        Text(
            text = value,
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.body1
        )
        // Only null hides the third line. Any non-null string, even a blank one, still adds a Text
        // to the column.
        data?.let {
            Text(
                text = it,
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
