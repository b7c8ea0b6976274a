/*
 * Shows a settings section title as one text row of fixed height, taking its string resource from
 * the display model's optional title.
 */
package es.zenritec.weatherapp.presentation.composable.settings

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.SimpleTextItem
import es.zenritec.coretemp.presentation.model.SettingsDisplayModel

@Composable
fun SettingsTitleItem(modifier: Modifier, settingsDisplayModel: SettingsDisplayModel) {
    // A missing title gives a null textRes, which is passed through unchanged.
    SimpleTextItem(
        modifier = modifier.height(dimensionResource(id = R.dimen.settings_item_title_height)),
        textRes = settingsDisplayModel.title?.titleResId
    )
}
