/*
 * Renders one air-quality scale option as a radio-button row in settings, passing the model's
 * label resource and checked flag directly to RadioButtonCtaItem. Selection state lives in the
 * model, and the row only reports taps through onClick.
 */
package es.zenritec.weatherapp.presentation.composable.settings

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import es.zenritec.airquality.presentation.model.AirQualityMethodDisplayModel
import es.zenritec.core.presentation.composable.component.RadioButtonCtaItem

@Composable
fun SettingAirQualityScaleItem(
    modifier: Modifier = Modifier,
    airQualityMethodDisplayModel: AirQualityMethodDisplayModel,
    onClick: () -> Unit
) {
    // Surface background with onPrimary title matches the colours SettingCtaItem uses for its
    // rows.
    RadioButtonCtaItem(
        modifier = modifier,
        title = stringResource(airQualityMethodDisplayModel.labelRes),
        selected = airQualityMethodDisplayModel.isChecked,
        titleStyle = MaterialTheme.typography.h5,
        backgroundColor = MaterialTheme.colors.surface,
        titleColor = MaterialTheme.colors.onPrimary,
        onClick = onClick
    )
}
