/*
 * Shows the open pistes by level as a grid box, handing the pistes' items and title resource to
 * GridIconTextDetailBox with the caller's padding.
 */
package es.zenritec.ski.presentation.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import es.zenritec.coretemp.presentation.compose.component.GridIconTextDetailBox
import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel
import es.zenritec.ski.presentation.model.SkiInfoBoxTypeDisplayModel

@Composable
public fun SkiOpenPistesBox(
    modifier: Modifier = Modifier,
    pistes: SkiInfoBoxTypeDisplayModel.PistesOpenByLevel,
    values: PaddingValues
) {
    // The items must be an ArrayList at runtime, because the `as` cast throws ClassCastException
    // for any other List type.
    GridIconTextDetailBox(
        modifier = modifier,
        itemList = pistes.items as ArrayList<IconTextDetailsDisplayModel>,
        stringResTitle = pistes.titleResId,
        singleItem = false,
        contentPadding = values
    )
}
