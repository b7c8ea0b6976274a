/*
 * Draws one language option as a radio row. The label is resolved from the display model's string
 * resource id and the checked state comes from its selected flag. A tap calls onSelect, and the
 * caller must update the model for the check mark to move.
 */
package es.zenritec.weatherapp.presentation.composable.settings

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import es.zenritec.core.presentation.composable.component.RadioButtonCtaItem
import es.zenritec.weatherapp.presentation.model.SettingsLanguageDisplayModel

@Composable
fun SettingLanguageItem(
    modifier: Modifier = Modifier,
    settingsLanguageDisplayModel: SettingsLanguageDisplayModel,
    onSelect: () -> Unit
) {
    RadioButtonCtaItem(
        modifier = modifier,
        title = stringResource(settingsLanguageDisplayModel.stringResId),
        selected = settingsLanguageDisplayModel.selected,
        titleStyle = MaterialTheme.typography.h5,
        backgroundColor = MaterialTheme.colors.surface,
        titleColor = MaterialTheme.colors.onPrimary,
        onClick = onSelect
    )
}
