/*
 * Renders a beach's characteristics as a grid of icon-and-text entries by handing them to the
 * shared GridTitleBox, with no header icon.
 */
package es.zenritec.beaches.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import es.zenritec.beaches.presentation.model.BeachInfoBoxTypeDisplayModel
import es.zenritec.coretemp.presentation.compose.component.GridTitleBox
import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel

@Composable
internal fun BeachCharacteristicsBox(
    modifier: Modifier = Modifier,
    characteristics: BeachInfoBoxTypeDisplayModel.Characteristics
) {
    // Only items that are IconTextDetailsDisplayModel reach the grid, and any other item type is
    // dropped. The filtered result is copied into a new ArrayList, which is empty when no items
    // match.
    GridTitleBox(
        modifier = modifier,
        itemList = ArrayList(characteristics.items.filterIsInstance<IconTextDetailsDisplayModel>()),
        headerIconRes = null,
        false,
    )
}
