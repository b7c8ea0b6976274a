/*
 * Renders a full-width filter section header whose text is resolved from the string resource in
 * data.title. It uses the theme's h3 typography, medium side insets and an extra-large top inset.
 */
package es.zenritec.filters.presentation.composable

import androidx.compose.foundation.layout.Arrangement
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

import es.zenritec.coretemp.presentation.model.display.common.FilterTypeDisplayModel

@Composable
fun FilterHeaderItem(data: FilterTypeDisplayModel.HeaderText) {

    // No bottom padding is set, so the only spacing this header adds is its top and side insets.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.default_med_dim),
                top = dimensionResource(id = R.dimen.default_x_large_dim),
                end = dimensionResource(id = R.dimen.default_med_dim)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(data.title),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.h3,
        )
    }
}
