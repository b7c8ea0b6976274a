/*
 * Adapts the shared RadioButtonCtaItem to notification settings rows. The caller supplies the
 * text, icon, tint, state and click handler, and this function adds a default shape, a fixed check
 * drawable and the theme's surface and onPrimary colours.
 */
package es.zenritec.notifications.presentation.composable

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.RadioButtonCtaItem
import es.zenritec.core.presentation.model.IconTypeDisplayModel

@Composable
fun NotificationRadioButtonCtaItem(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape? = null,
    checked: Boolean = false,
    iconRes: Int?,
    title: String,
    description: String,
    color: Color?,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit
) {
    // A null shape falls back to corners rounded by the small default margin, and a null iconRes
    // leaves the model null. The blue circle check drawable is always passed as iconRes, the
    // caller's color becomes the tint, and description becomes the subtitle.
    RadioButtonCtaItem(
        modifier = modifier,
        shape = shape ?: RoundedCornerShape(dimensionResource(id = R.dimen.default_small_margin)),
        model = iconRes?.let { IconTypeDisplayModel.IconDrawable(it) },
        iconRes = R.drawable.ic_blue_circle_check,
        title = title,
        subtitle = description, tint = color,
        enabled = enabled, selected = selected,
        backgroundColor = MaterialTheme.colors.surface,
        titleColor = MaterialTheme.colors.onPrimary,
        onClick = onClick
    )
}
