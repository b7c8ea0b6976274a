/*
 * Wraps the shared SimpleCtaItem as the add-location button for widget settings. The title and
 * surface colours are fixed, so callers only choose the modifier, the shape and the click handler.
 */
package es.zenritec.weatherapp.presentation.composable.widget

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.SimpleCtaItem

@Composable
fun WidgetSimpleCta(
    modifier: Modifier,
    shape: RoundedCornerShape?,
    onClick: () -> Unit
) {
    SimpleCtaItem(
        modifier,
        shape = shape ?: dimensionResource(id = R.dimen.default_small_margin).run {
            RoundedCornerShape(this)
        },
        title = R.string.settings_home_screen_add_location,
        contentColor = MaterialTheme.colors.onPrimary,
        backgroundColor = MaterialTheme.colors.surface,
        iconTint = MaterialTheme.colors.onPrimary,
        onClick = onClick
    )
}
