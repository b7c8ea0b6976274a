/*
 * Wraps SimpleCtaItem with the add-location title, a surface background and an onPrimary content
 * color. Callers supply only the modifier, an optional corner shape and the click handler.
 */
package es.zenritec.weatherapp.presentation.composable.settings

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.SimpleCtaItem

/**
 * Creates the add location Cta of the home settings screen.
 */
@Composable
fun SettingsHomeCtaItem(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape? = null,
    onClick: () -> Unit,
) {
    // A null shape falls back to corners rounded by the default_small_margin dimension.
    val ctaShape = shape ?: RoundedCornerShape(dimensionResource(id = R.dimen.default_small_margin))
    SimpleCtaItem(
        modifier = modifier,
        shape = ctaShape,
        title = R.string.settings_home_screen_add_location,
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onPrimary,
        onClick = onClick,
    )
}
