/*
 * Shows an informational panel on a surface-colored background with one padded, full-width
 * paragraph loaded from the poluttion_european_message_not_available string resource. Its size and
 * placement come entirely from the caller's modifier.
 */
package es.zenritec.weatherapp.presentation.composable.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.clima.weatherapp.R

@Composable
fun SettingInfoIcaScale(
    modifier: Modifier,
) {
    // The background is chained after the caller's modifier, and padding is applied on the inner
    // Column. As a result the surface color reaches the box edges while the text is inset by
    // default_med_dim.
    Box(
        modifier = modifier
            .background(
                MaterialTheme.colors.surface
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // spacedBy only inserts gaps between children, so with the single Text it adds no space.
        Column(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.default_med_dim))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(id = R.dimen.default_med_dim)
            ),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(
                    id = R.string.poluttion_european_message_not_available
                ),
                style = MaterialTheme.typography.body1,
            )
        }
    }
}
