/*
 * Renders a title string through SimpleTextItem in the theme's onPrimary colour and h3 typography,
 * passing the caller's modifier straight through.
 */
package es.zenritec.weatherapp.presentation.composable.widget

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import es.zenritec.core.presentation.composable.component.SimpleTextItem

@Composable
fun WidgetTitle(text: String, modifier: Modifier) {
    SimpleTextItem(
        modifier,
        text,
        color = MaterialTheme.colors.onPrimary,
        textStyle = MaterialTheme.typography.h3
    )
}
