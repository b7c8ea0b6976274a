/*
 * Wraps content in composeTheme with the given colors. Inside it, a Surface fills the background
 * with the theme's background color and uses onBackground as the content color.
 */
package es.zenritec.core.presentation.composable

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import es.zenritec.core.presentation.theme.composeTheme

@Composable
fun Screen(
    colors: Colors,
    content: @Composable ()-> Unit
) = composeTheme(colors = colors) {
    Surface(
        color = MaterialTheme.colors.background,
        contentColor = MaterialTheme.colors.onBackground,
        content = content
    )
}
