/*
 * Shows a full-screen panel with a scrolling list of filter items above a row that holds one
 * button. Each list entry is drawn by the item composable that matches its display-model subtype.
 * Selections are reported through configuration.onSelected, when it is set, as a pair of the
 * entry's list index and the picked value. Drop-down entries get the whole configuration instead.
 */
package es.zenritec.filters.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.model.display.common.FilterTypeDisplayModel
import es.zenritec.coretemp.presentation.model.filter.FilterConfiguration

@Composable
fun FilterList(
    @Suppress("UNUSED_PARAMETER") modifier: Modifier = Modifier,
    filters: List<FilterTypeDisplayModel>,
    selected: Boolean,
    titleRes: Int,
    label: String?,
    configuration: FilterConfiguration,
    onButtonClick: () -> Unit
) {
    // The same margin keeps the button off the bottom edge and separates the list from the button
    // row.
    val buttonMargin = dimensionResource(id = R.dimen.default_med_dim)

    ConstraintLayout(
        modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .fillMaxSize()
    ) {
        val (list, row) = createRefs()

        LazyColumn(
            modifier = Modifier
                .constrainAs(list) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(row.top, margin = buttonMargin)
                    // With fillToConstraints the list takes exactly the height between the top and
                    // the button row, so long content scrolls rather than pushing the button off
                    // screen.
                    height = Dimension.fillToConstraints
                },
        ) {
            itemsIndexed(filters) { index, filter ->
                when (filter) {
                    is FilterTypeDisplayModel.HeaderText -> FilterHeaderItem(filter)
                    is FilterTypeDisplayModel.TabLayoutFilterDisplayModelDisplayModel -> FilterTabLayoutItem(
                        filter
                    ) {
                        // The first element of the pair is the position in filters, so callers can
                        // tell which filter changed.
                        configuration.onSelected?.invoke(Pair(index, it))
                    }
                    is FilterTypeDisplayModel.MultipleSelectDisplayModel -> FilterMultipleSelectedItem(
                        filter
                    ) {
                        configuration.onSelected?.invoke(Pair(index, it))
                    }
                    is FilterTypeDisplayModel.SingleSelectDisplayModel -> FilterSingleSelectedItem(
                        filter
                    ) {
                        // Converts the chosen option into its position in optionList by matching
                        // id. For ids a, b, c, choosing b sends Pair(index, 1). If no id matches,
                        // indexOfFirst yields -1.
                        configuration.onSelected?.invoke(Pair(index, filter.optionList.indexOfFirst { o -> o.id == it.id }))
                    }
                    is FilterTypeDisplayModel.DropDownDisplayModel -> FilterDropDownItem(
                        filter,
                        configuration
                    )
                }
            }
        }

        Row(
            modifier = Modifier.constrainAs(row) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The row is anchored only to the bottom and sides, so its height comes from the
                // button it holds.
                bottom.linkTo(parent.bottom, margin = buttonMargin)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            FilterButton(
                titleRes,
                selected,
                label,
                onButtonClick
            )
        }
    }
}
