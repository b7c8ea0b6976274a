/*
 * Builds a filter screen's action button, whose label counts the results of the current filter.
 * Each filterType maps to a singular and plural string pair, and CustomButton receives the label,
 * visibility and enabled state.
 */
package es.zenritec.filters.presentation.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.clima.weatherapp.R

import es.zenritec.core.presentation.composable.component.CustomButton

@Composable
fun FilterButton(
    count: Int,
    selected: Boolean,
    filterType: String?,
    onClick: () -> Unit,
) {
    // The button stays enabled when selected, even with a count of 0.
    val isEnable = (selected || count >= 1)

    var resourcesFilterId = mutableMapOf(
        "SKI" to Pair(R.string.filter_result_ski_singular, R.string.filter_result_ski_plural),
        "BEACHES" to Pair(R.string.filter_results_beach_singular, R.string.filter_results_beach_plural)
    )

    // Any other filter type falls back to the sea sport texts
    if(filterType != null && !resourcesFilterId.containsKey(filterType)){
        resourcesFilterId[filterType] = Pair(R.string.filter_result_seasport_singular, R.string.filter_result_seasport_plural)
    }

    val label = when {
        // Every non-null type has an entry by now, so only a null filterType gets the generic
        // apply label.
        filterType == null || !resourcesFilterId.contains(filterType) -> stringResource(
            id = R.string.apply_filters
        )
        else -> {
            when {
                // For example, count 1 with SKI uses the ski singular text and count 3 uses the
                // plural; zero or a negative count gives the no-results label.
                count == 1 -> stringResource(R.string.filter_results, count, stringResource(resourcesFilterId[filterType]!!.first))
                count > 1 -> stringResource(R.string.filter_results, count, stringResource(resourcesFilterId[filterType]!!.second))
                else -> stringResource(R.string.filter_button_no_results)
            }
        }
    }


    CustomButton(
        modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.default_med_dim),
            vertical = 0.dp
        ),
        text = label,
        visible = selected,
        enabled = isEnable,
        onClick = onClick
    )
}
