/*
 * Shows an error placeholder: an error icon at the default icon size followed by a localized error
 * message in body1 style.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.clima.weatherapp.R

/**
 * Composable for error view holder, uses the basic holder with an image and some text
 */
@Composable
fun errorViewLambda() {
    // No layout container wraps the image and text, so the Column, Row or Box the caller invokes
    // this from arranges them.
    Image(
        painter = painterResource(id = R.drawable.icon_error_holder),
        contentDescription = "error",
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.default_icon_size)),
    )
    Text(
        text = stringResource(id = R.string.error_component_text),
        style = MaterialTheme.typography.body1
    )
}
