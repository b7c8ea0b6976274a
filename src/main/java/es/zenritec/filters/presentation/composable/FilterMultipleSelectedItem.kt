/*
 * Renders one multiple-choice filter group from a MultipleSelectDisplayModel and reports taps back
 * by option index. When data.show is false nothing is drawn. Otherwise an optional semi-bold title
 * comes first, followed by the options laid out according to data.filterType. In the Tab layout
 * each entry of optionList becomes a TabButtonItem in a wrapping row, labelled from a string
 * resource that may be formatted with titleArgs. The caller owns selection state: onSelect
 * receives a position in optionList, and the item only mirrors the selected and enabled flags it
 * is given.
 */
package es.zenritec.filters.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.clima.weatherapp.R

import es.zenritec.coretemp.presentation.compose.component.TabButtonItem
import es.zenritec.coretemp.presentation.model.display.common.FilterMultipleTypeSelected
import es.zenritec.coretemp.presentation.model.display.common.FilterTypeDisplayModel

@Composable
fun FilterMultipleSelectedItem(data: FilterTypeDisplayModel.MultipleSelectDisplayModel, onSelect: (Int) -> Unit) {
    if (data.show) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.default_med_dim),
                    top = dimensionResource(id = R.dimen.default_large_dim),
                    end = dimensionResource(id = R.dimen.default_med_dim)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // A null title simply omits the heading, and the options start right below the top
            // padding.
            data.title?.let {
                Text(
                    text = stringResource(it),
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.SemiBold)
                )
            }

            when (data.filterType) {
                FilterMultipleTypeSelected.CheckBox -> {
                }
                FilterMultipleTypeSelected.Tab -> {
                    // FlowRow wraps buttons onto new lines when they don't fit the width, with
                    // small-margin spacing both horizontally and vertically.
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(
                            space = dimensionResource(
                                id = R.dimen.default_small_margin
                            )
                        ),
                        verticalArrangement = Arrangement.spacedBy(
                            space = dimensionResource(
                                id = R.dimen.default_small_margin
                            )
                        ),
                    ) {
                        // The index passed to onSelect is the option's position in optionList, so
                        // it identifies the same option only while the caller's list keeps the
                        // same order.
                        data.optionList.forEachIndexed { index, tabModelItem ->
                            var name = tabModelItem.titleRes.let { stringResource(it) }
                            // Only labels with one to three format arguments are formatted
                            if (name != null && tabModelItem.titleArgs != null && tabModelItem.titleArgs.size in 1..3) {
                                // The arguments are spread as varargs into String.format; for
                                // example, a text "%1$s km" with args ["5"] becomes "5 km". An
                                // empty list or more than three args leaves the raw text
                                // unformatted.
                                name = String.format(name, *tabModelItem.titleArgs.toTypedArray())
                            }
                            TabButtonItem(
                                text = name ?: "",
                                isSelected = tabModelItem.selected,
                                isEnabled = tabModelItem.enabled,
                                onClick = {
                                    onSelect(index)
                                }
                            )
                        }
                    }
                }
            }

        }
    }
}
