/*
 * Wraps content in a Material theme whose colors come from the caller, while typography and shapes
 * stay fixed.
 */
package es.zenritec.core.presentation.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun composeTheme(
    colors: Colors,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = colors,
        typography = poppinsTypography,
        shapes = shapes,
        content = content
    )
}
