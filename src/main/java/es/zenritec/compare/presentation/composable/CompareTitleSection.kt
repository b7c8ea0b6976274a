/*
 * Shows a comparison type's title as a section heading by resolving its string resource and
 * passing it to ItemTitleSection in body1 style.
 */
package es.zenritec.compare.presentation.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.clima.weatherapp.R

import es.zenritec.compare.presentation.model.CompareType
import es.zenritec.core.presentation.composable.component.ItemTitleSection

@Composable
fun CompareTitleSection(modifier: Modifier = Modifier, compareType: CompareType) {
    ItemTitleSection(
        modifier =
        modifier.padding(
            top = dimensionResource(R.dimen.default_med_dim)
        ),
        title = stringResource(compareType.title),
        style = MaterialTheme.typography.body1
    )
}
