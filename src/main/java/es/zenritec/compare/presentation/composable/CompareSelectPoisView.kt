/*
 * Renders the step where points are picked for a comparison: a heading built from the selection's
 * title resource, then two or three SearchView slots, one for each position in the selected list.
 * Each slot shows the name stored at its index, if there is one. Its callbacks send only that
 * index, so the caller owns the list and must update it in response.
 */
package es.zenritec.compare.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.clima.weatherapp.R

import es.zenritec.compare.presentation.model.CompareType
import es.zenritec.core.presentation.composable.component.SearchView

@Composable
fun CompareSelectPoisView(
    modifier: Modifier = Modifier,
    hideThirdPoi: Boolean,
    selectPois: CompareType.SelectPois,
    onRemovePoi: (Int) -> Unit,
    onChangePoi: (Int) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_large_dim)),
        horizontalAlignment = Alignment.Start,
        modifier =
        modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(R.dimen.default_x_large_dim),
                bottom = dimensionResource(R.dimen.default_med_dim)
            )
    ) {
        Text(
            text = stringResource(selectPois.title),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.h3
        )
        // A slot is enabled only when the list size equals its position plus one, so only the most
        // recently filled slot accepts input. With an empty list no slot is enabled. For example,
        // with two points selected only the second slot is enabled.
        selectPois.selectedPois.also {
            SearchView(
                modifier = Modifier.fillMaxWidth(),
                query = it.getOrNull(0)?.getName(),
                enabled = it.size == 1,
                onClose = { onChangePoi(0) },
                onSearch = { onRemovePoi(0) })
            // This slot drops to half opacity while nothing is selected. Its callbacks pass index
            // 1, so the caller must read indexes as positions in the list.
            SearchView(
                modifier = Modifier
                    .alpha(if (it.isEmpty()) 0.5f else 1f)
                    .fillMaxWidth(),
                query = it.getOrNull(1)?.getName(),
                enabled = it.size == 2,
                onClose = { onChangePoi(1) },
                onSearch = { onRemovePoi(1) })
            // The third slot appears only when hideThirdPoi is false. It stays dimmed until at
            // least two points are selected, so with one selected it is dimmed while slot two is
            // fully opaque but still disabled.
            if (hideThirdPoi.not()) {
                SearchView(
                    modifier = Modifier
                        .alpha(if (it.isEmpty() || it.size == 1) 0.5f else 1f)
                        .fillMaxWidth(),
                    query = it.getOrNull(2)?.getName(),
                    enabled = it.size == 3,
                    onClose = { onChangePoi(2) },
                    onSearch = { onRemovePoi(2) }
                )
            }
        }
    }
}
