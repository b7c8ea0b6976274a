/*
 * Shows a centred placeholder for missing data: an error-holder drawable sized by a dimension
 * resource above a localized, centred message. Any size or placement beyond this centring comes
 * from the caller's modifier.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.clima.weatherapp.R

@Composable
fun EmptyDataView(
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The contentDescription is a fixed literal rather than a string resource, so
        // accessibility services read the same word in every locale.
        Image(
            painter = painterResource(
                id = R.drawable.icon_error_holder
            ),
            contentDescription = "error",
            modifier = Modifier
                .size(
                    dimensionResource(id = R.dimen.default_x_large_dim)
                )
        )
        // TextAlign.Center centres each wrapped line, while the column's alignment only centres
        // the text block as a whole.
        Text(
            text = stringResource(id = R.string.error_component_empty_text),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}
