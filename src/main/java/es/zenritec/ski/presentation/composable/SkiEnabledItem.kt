package es.zenritec.ski.presentation.composable

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import es.zenritec.coretemp.presentation.compose.component.ActiveDetailItem
import es.zenritec.ski.presentation.model.SkiExtraInfoDisplayModel

@Composable
public fun SkiEnabledItem(
    modifier: Modifier = Modifier,
    item: SkiExtraInfoDisplayModel,
    enabled: Boolean
) {
    // enabled is passed on as isSki, and the item's isOpen drives active.
    ActiveDetailItem(
        modifier = modifier,
        textContent = item.title,
        txtColor = MaterialTheme.colors.onPrimary,
        active = item.isOpen,
        isSki = enabled
    )
}
