/*
 * Wraps RadioButtonCtaItem with h5 title text, a surface background and an onPrimary title color,
 * passing the caller's checked flag as its selected state.
 */
package es.zenritec.weatherapp.presentation.composable.settings

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import es.zenritec.core.presentation.composable.component.RadioButtonCtaItem

@Composable
fun SettingsHomeRadioButtonCtaItem(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    onClick: () -> Unit,
) {
    // No state is kept here, so the selection changes only when the caller passes a new checked
    // value.
    RadioButtonCtaItem(
        modifier = modifier,
        selected = checked,
        title = title,
        titleStyle = MaterialTheme.typography.h5,
        backgroundColor = MaterialTheme.colors.surface,
        titleColor = MaterialTheme.colors.onPrimary,
        onClick = onClick,
    )
}
