/*
 * Renders a BoxCardContainer with the caller's modifier and zero padding, passing an empty content
 * lambda, so the card holds no child composables.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.BoxCardContainer

@Composable
fun InfoIcaScale(
    modifier: Modifier,
) {
    BoxCardContainer(
        modifier = modifier,
        padding = PaddingValues(dimensionResource(R.dimen.zero_dp)),
        content = {
        },
    )
}
