/*
 * Adapts the shared SwitchCtaItem for widget settings. It resolves the title from a string
 * resource, applies the surface and onPrimary colours, and turns the shadow off.
 */
package es.zenritec.weatherapp.presentation.composable.widget

import androidx.annotation.StringRes
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import es.zenritec.core.presentation.composable.component.SwitchCtaItem

@Composable
fun WidgetSwitchCtaItem(
    modifier: Modifier = Modifier,
    style: TextStyle,
    @StringRes titleResId: Int,
    checked: Boolean,
    onCheckedChange: () -> Unit
) {
    // onCheckedChange receives no Boolean and is passed on as onClick. The caller must therefore
    // flip its own checked state and recompose with the new value.
    SwitchCtaItem(
        modifier = modifier,
        title = stringResource(id = titleResId),
        checked = checked,
        titleStyle = style,
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onPrimary,
        withShadow = false,
        onClick = onCheckedChange
    )
}
