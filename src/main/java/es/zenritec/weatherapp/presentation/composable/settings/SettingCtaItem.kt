/*
 * Turns one settings entry into a tappable row through SimpleCtaItem, with the theme's surface
 * colour as background and onPrimary for title and icon. An entry whose value is null draws
 * nothing. Only Inbox elements supply a badge count; every other element type passes null. The
 * click is bound to the entry, so the caller learns which element was tapped.
 */
package es.zenritec.weatherapp.presentation.composable.settings

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import es.zenritec.core.presentation.composable.component.SimpleCtaItem
import es.zenritec.core.presentation.model.IconTypeDisplayModel
import es.zenritec.coretemp.presentation.model.SettingsConfigElement
import es.zenritec.coretemp.presentation.model.SettingsDisplayModel

@Composable
fun SettingCtaItem(
    modifier: Modifier,
    settingsDisplayModel: SettingsDisplayModel,
    onClick: ((SettingsConfigElement) -> Unit)?
) {
    settingsDisplayModel.value?.let { config ->
        val icon = config.iconResId?.let { IconTypeDisplayModel.IconDrawable(resource = it) }
        val bg = MaterialTheme.colors.surface
        val tint = MaterialTheme.colors.onPrimary
        // The safe cast yields null for non-Inbox elements, so they get no badge.
        val counter = (config as? SettingsConfigElement.Inbox)?.notificationsCounter
        // Keyed on onClick and config, so the lambda is rebuilt only when either changes; a null
        // onClick gives a callback that does nothing.
        val onClickCallback = remember<() -> Unit>(onClick, config) { { onClick?.invoke(config) } }
        SimpleCtaItem(
            modifier = modifier,
            title = config.titleResId,
            backgroundColor = bg,
            contentColor = tint,
            leadingIcon = icon,
            iconTint = tint,
            badgeCount = counter,
            onClick = onClickCallback,
        )
    }
}
