/*
 * Declares a tooling preview of the settings row for an Inbox entry under the Notifications title,
 * with a counter of zero and no click handler, so tapping it does nothing.
 */
package es.zenritec.weatherapp.presentation.composable.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import es.zenritec.coretemp.presentation.model.SettingsConfigElement
import es.zenritec.coretemp.presentation.model.SettingsConfigStruct
import es.zenritec.coretemp.presentation.model.SettingsDisplayModel

/**
 * Private, so it serves only preview rendering and cannot be called from other files.
 */
@Preview
@Composable
private fun SettingInboxCtaPreview() {
    SettingCtaItem(
        modifier = Modifier.fillMaxWidth(),
        settingsDisplayModel = SettingsDisplayModel(
            title = SettingsConfigStruct.Notifications,
            value = SettingsConfigElement.Inbox(0)
        ),
        onClick = null
    )
}
