/*
 * Renders a settings section header as a simple text item with a fixed height taken from a
 * dimension resource. It passes the title's string resource id, which is null when the model has
 * no title or no titleResId.
 */
package es.zenritec.weatherapp.presentation.adapter.composable

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.SimpleTextItem
import es.zenritec.coretemp.presentation.model.SettingsDisplayModel

@Composable
fun SettingsTitleItem(settingsDisplayModel: SettingsDisplayModel) {
    SimpleTextItem(
        modifier = Modifier.height(dimensionResource(id = R.dimen.settings_item_title_height)),
        textRes = settingsDisplayModel.title?.titleResId
    )
}
