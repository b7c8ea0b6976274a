/*
 * Shows a filter option group as an optional semibold heading above a tab row, rebuilding the tab
 * models from the options on every recomposition. The highlighted tab comes only from the options'
 * own selected flags, so the caller must update data after onClick for the highlight to move.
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
import androidx.compose.ui.text.font.FontWeight

import com.clima.weatherapp.R

import es.zenritec.core.domain.extensions.indexOfFirstOrNull
import es.zenritec.core.presentation.composable.component.TabLayout
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.FilterTypeDisplayModel

@Composable
fun FilterTabLayoutItem(
    data: FilterTypeDisplayModel.TabLayoutFilterDisplayModelDisplayModel,
    onClick: (Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(id = R.dimen.default_large_dim),
                start = dimensionResource(id = R.dimen.default_med_dim),
                end = dimensionResource(id = R.dimen.default_med_dim)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each option keeps its id, selected flag and title resource, and its title arguments are
        // turned into strings with toString() before TabLayout receives them.
        val tabItems =
            data.optionList.map {
                TabItemDisplayModel(
                    id = it.id,
                    selected = it.selected,
                    titleId = it.titleRes,
                    titleParams = it.titleArgs.map { arg -> arg.toString() },
                )
            }
        // A null title skips the heading entirely. Otherwise the title goes through toInt() to get
        // the string resource id that stringResource looks up.
        data.title?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                style = MaterialTheme.typography.h5.copy(
                    fontWeight = FontWeight.SemiBold
                ),
                text = stringResource(id = it.toInt())
            )
        }
        // If no option is selected, tab 0 is highlighted. If several are selected, the first one
        // in list order wins. Whatever TabLayout reports on selection is passed unchanged to
        // onClick.
        TabLayout(
            items = tabItems,
            selectedIndex = tabItems.indexOfFirstOrNull { it.selected } ?: 0,
            onTabSelected = { onClick(it) }
        )
    }
}
