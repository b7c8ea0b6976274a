/*
 * Shows a debug section title with SimpleTextItem, drawn in the theme's onPrimary colour so it
 * matches the other debug rows.
 */
package es.zenritec.weatherapp.presentation.composable.debug

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import es.zenritec.core.presentation.composable.component.SimpleTextItem

@Composable
fun DebugTitleHeader(
    text: String,
    modifier: Modifier = Modifier
) {
    SimpleTextItem(
        modifier = modifier,
        text = text,
        color = MaterialTheme.colors.onPrimary
    )
}
