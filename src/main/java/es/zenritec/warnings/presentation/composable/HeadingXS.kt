package es.zenritec.warnings.presentation.composable

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.clima.weatherapp.R

/**
 * The small heading over the warnings filter list (written from its caller in
 * WarningDetailFilterScreen): the string in the theme's smallest heading style.
 */
@Composable
fun headingXS(@StringRes textRes: Int) {
    Text(
        text = stringResource(textRes),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.default_large_dim)),
        style = MaterialTheme.typography.h3,
        color = MaterialTheme.colors.onSurface
    )
}
