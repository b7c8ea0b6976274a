/*
 * Renders the compare screen as one scrollable column on the surface colour, drawing each
 * CompareType entry with its matching view. User actions in a row are sent to the caller through
 * optional callbacks. Each callback gets a pair made of the row's position and a value from inside
 * the row. A callback left null turns that action into a no-op. The enabled flag only decides
 * whether the points-of-interest rows hide their third point.
 */
package es.zenritec.compare.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.clima.weatherapp.R

import es.zenritec.compare.presentation.model.CompareType

/**
 * In each callback pair, the second value is the first element of the selected data pair, the
 * point value from the points-of-interest view, or -1 for the save button. The save callback also
 * receives the button's isEnabled value at the time it is clicked.
 */
@Composable
fun CompareList(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    items: List<CompareType>,
    onSaveClick: ((Pair<Int, Int>, Boolean) -> Unit)?,
    onSelectDataChange: ((Pair<Int, Int>, String) -> Unit)?,
    onPoisSelect: ((Pair<Int, Int>) -> Unit)?,
    onPoisToggle: ((Pair<Int, Int>) -> Unit)?
) =
    LazyColumn(
        modifier = modifier
            .background(color = MaterialTheme.colors.surface)
            .padding(horizontal = dimensionResource(id = R.dimen.default_med_dim))
            .fillMaxWidth()
    ) {
        // Callbacks report the position of the item as its first index in the list
        items(items) { item ->
            when (item) {
                // Title rows send no events, so only the other three variants use the row-position
                // pair.
                CompareType.Title -> CompareTitleSection(compareType = item)
                is CompareType.SelectData -> CompareSelectView(
                    data = item,
                    onSelect = {data ->
                        onSelectDataChange?.invoke(Pair(items.indexOf(item), data.first), data.second)
                    }
                )
                is CompareType.SelectPois -> CompareSelectPoisView(
                    hideThirdPoi = enabled,
                    selectPois = item,
                    onChangePoi = {
                        onPoisSelect?.invoke(Pair(items.indexOf(item), it))
                    },
                    onRemovePoi = {
                        onPoisToggle?.invoke(Pair(items.indexOf(item), it))
                    }
                )
                is CompareType.SaveButton -> CompareButton(
                    buttonType = item.title,
                    enabled = item.isEnabled,
                    onClick = { onSaveClick?.invoke(Pair(items.indexOf(item), -1), item.isEnabled) }
                )
            }
        }
    }
