/*
 * Material shapes of the Compose theme, with corners rounded at 4, 8 and 16 dp from small to
 * large.
 */
package es.zenritec.core.presentation.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(16.dp)
)
