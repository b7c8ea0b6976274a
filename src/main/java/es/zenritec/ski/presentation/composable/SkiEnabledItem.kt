/*
 * Shows one ski extra-info entry as an ActiveDetailItem, passing on its title and open state with
 * an onPrimary icon tint.
 */
package es.zenritec.ski.presentation.composable

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import es.zenritec.beaches.presentation.composable.ActiveDetailItem
import es.zenritec.ski.presentation.model.SkiExtraInfoDisplayModel

/**
 * The modifier goes straight to ActiveDetailItem, so callers size and place the row through it.
 */
@Composable
public fun SkiEnabledItem(
    modifier: Modifier = Modifier,
    item: SkiExtraInfoDisplayModel,
    enabled: Boolean
) {
    // The item's isOpen drives the availability mark.
    ActiveDetailItem(
        modifier = modifier,
        title = item.title,
        iconTint = MaterialTheme.colors.onPrimary,
        available = item.isOpen
    )
}
