/*
 * Shows an error message for the home screen, picking its text from an optional string resource
 * name passed in by the caller. The name is resolved against the app's resources at composition
 * time, and the generic error string is used when it cannot be resolved. The message is drawn as
 * one styled, padded text inside a column sized by the caller's modifier.
 */
package es.zenritec.weatherapp.presentation.composable.home

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.clima.weatherapp.R
import es.zenritec.core.presentation.theme.errorTextColor

@Composable
fun HomeErrorData(modifier: Modifier, identifier: String? = null) {

    // Looks up a string resource by its name; falls back to the generic error text when absent
    val msg = identifier?.let{
        // getIdentifier returns 0 when no resource matches, so takeIf turns 0 into null. For
        // example, an identifier naming no string resource, or a null identifier, both end at the
        // fallback text.
        LocalContext.current.resources.getIdentifier(it, "string", LocalContext.current.packageName).takeIf { it != 0 }?.let{ stringResource(it)}}?: stringResource(id = R.string.feedback_current_meteo_error)

    // The caller's modifier sets the column's size, and the text is centred vertically within it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The padding gives the text top and side space but none below it.
        Text(
            text = msg,
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.default_med_dim),
                top = dimensionResource(R.dimen.home_box_padding_top),
                end = dimensionResource(R.dimen.default_med_dim),
                bottom = 0.dp
            ),
            color = errorTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            ),
        )
    }
}
