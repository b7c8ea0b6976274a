package es.zenritec.weatherapp.presentation.composable.debug

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import es.zenritec.core.presentation.composable.component.SwitchCtaItem

/**
 * The switch shows isFakeLocationActive. onSwitch gets no new value, so the caller must flip the
 * state itself.
 */
@Composable
fun DebugSwitchItem(
    modifier: Modifier = Modifier,
    text: String,
    isFakeLocationActive: Boolean,
    onSwitch: () -> Unit
) {
    SwitchCtaItem(
        modifier = modifier,
        titleText = text,
        isSwitchActive = isFakeLocationActive,
        color = MaterialTheme.colors.surface,
        titleColor = MaterialTheme.colors.onPrimary,
        showDivider = false,
        onSwitch = onSwitch
    )

}
