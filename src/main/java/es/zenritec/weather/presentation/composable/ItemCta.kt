package es.zenritec.weather.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.CustomButton

/**
 * The call-to-action row at the end of the hours list: the same "show forecast graphic" button
 * that the list's RecyclerView holder (CtaHolder) binds.
 */
@Composable
internal fun ItemCta(modifier: Modifier, onClick: () -> Unit) {
    CustomButton(modifier = modifier, text = stringResource(R.string.show_forecast_graphic), onClick = onClick)
}
