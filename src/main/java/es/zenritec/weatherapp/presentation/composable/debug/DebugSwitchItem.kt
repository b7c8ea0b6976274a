/*
 * A debug toggle row that delegates to SwitchCtaItem, using surface background and onPrimary
 * content colours. The checked state mirrors isFakeLocationActive, and each tap calls onSwitch, so
 * the caller must flip the state itself.
 */
package es.zenritec.weatherapp.presentation.composable.debug

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import es.zenritec.core.presentation.composable.component.SwitchCtaItem

@Composable
fun DebugSwitchItem(
    modifier: Modifier = Modifier,
    text: String,
    isFakeLocationActive: Boolean,
    onSwitch: () -> Unit
) {
    SwitchCtaItem(
        modifier = modifier,
        title = text,
        checked = isFakeLocationActive,
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onPrimary,
        onClick = onSwitch
    )

}
