/*
 * Renders one region filter as a full-width radio-button row with square corners on the surface
 * color. A tap hands the same model back to the caller.
 */
package es.zenritec.filters.presentation.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.RadioButtonCtaItem
import es.zenritec.coretemp.presentation.model.filter.FilterRegionDisplayModel

/**
 * The row keeps no state of its own. Its mark follows filter.selected, so the caller must supply a
 * model with the new selected value before a tap shows.
 */
@Composable
fun FilterRegionItem(
    modifier: Modifier = Modifier,
    filter: FilterRegionDisplayModel,
    onItemSelected: (FilterRegionDisplayModel) -> Unit
) {
    RadioButtonCtaItem(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.zero_dp)),
        title = filter.name,
        selected = filter.selected,
        backgroundColor = MaterialTheme.colors.surface,
        titleColor = MaterialTheme.colors.onPrimary,
        onClick = { onItemSelected(filter) }
    )
}
