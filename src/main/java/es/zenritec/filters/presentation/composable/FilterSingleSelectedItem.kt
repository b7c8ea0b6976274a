/*
 * Draws one single-choice filter group: an optional heading, then its options as radio rows,
 * switch rows or wrapping tabs, chosen by the group's filterType. Nothing is drawn when the
 * group's show flag is false. Every tap reports the tapped option copied with filterType set to
 * the enclosing group, so one callback can tell which group an option came from. The composable
 * holds no state: what looks selected comes only from each option's selected flag.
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
import es.zenritec.core.presentation.composable.component.RadioButtonCtaItem
import es.zenritec.core.presentation.composable.component.SwitchCtaItem
import es.zenritec.coretemp.presentation.compose.component.TabButtonItem
import es.zenritec.coretemp.presentation.model.display.common.FilterSingleTypeSelected
import es.zenritec.coretemp.presentation.model.display.common.FilterTypeDisplayModel
import es.zenritec.coretemp.presentation.model.filter.FilterItemDisplayModel

@Composable
fun FilterSingleSelectedItem(
    model: FilterTypeDisplayModel.SingleSelectDisplayModel,
    onItemSelected: (FilterItemDisplayModel) -> Unit
) {
    // With show false nothing is emitted, not even the padded Column, so a hidden group takes no
    // space.
    if (model.show) {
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
            // The title is a string resource id. When it is null the heading is skipped and the
            // options start directly under the top padding.
            model.title?.let {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = it),
                    style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.SemiBold)
                )
            }
            // The branches differ only in the control drawn per option. Radio and switch rows go
            // straight into the Column, so they stack one per line.
            when (model.filterType) {
                FilterSingleTypeSelected.RadioButton -> model.optionList.map { item ->
                    RadioButtonCtaItem(
                        title = item.titleRes.let { stringResource(id = it) } ?: "",
                        selected = item.selected,
                        titleStyle = MaterialTheme.typography.body1,
                        onClick = { onItemSelected(item.copy(filterType = model)) }
                    )
                }
                // The switch's checked state is the option's selected flag. A tap only reports the
                // option, and the caller decides the new value.
                FilterSingleTypeSelected.Switch -> model.optionList.map { item ->
                    SwitchCtaItem(
                        title = item.titleRes.let { stringResource(id = it) } ?: "",
                        checked = item.selected,
                        titleStyle = MaterialTheme.typography.body1,
                        onClick = { onItemSelected(item.copy(filterType = model)) }
                    )
                }
                // Tabs run across the width and wrap to a new line when space runs out. The same
                // small-margin gap separates tabs and lines.
                FilterSingleTypeSelected.Tab -> FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_small_margin)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_small_margin)),
                ) {
                    // Besides the label and selection, tabs also take the option's enabled flag.
                    // Their label is built from the resource string plus the option's optional
                    // titleArgs.
                    model.optionList.map { item ->
                        TabButtonItem(
                            text = item.titleRes.let { labelRes ->
                                val label = stringResource(labelRes)
                                val formatArgs = item.titleArgs
                                // Formatting runs only with one to three args; with none or any
                                // other count the label shows unformatted. E.g. args ["5", "10"]
                                // fill a two-placeholder label, and ["5"] a one-placeholder label.
                                if (formatArgs != null && formatArgs.size in 1..3) String.format(
                                    label,
                                    *formatArgs.toTypedArray()
                                ) else label
                            } ?: "",
                            isSelected = item.selected,
                            isEnabled = item.enabled,
                            onClick = { onItemSelected(item.copy(filterType = model)) }
                        )
                    }
                }
            }
        }
    }
}
