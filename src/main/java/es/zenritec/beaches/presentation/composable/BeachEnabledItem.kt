package es.zenritec.beaches.presentation.composable

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import es.zenritec.beaches.presentation.model.BeachActiveDetailDisplayModel
import es.zenritec.coretemp.presentation.compose.component.ActiveDetailItem

@Composable
internal fun BeachEnabledItem(
    modifier: Modifier = Modifier,
    item: BeachActiveDetailDisplayModel,
    enabled: Boolean
) {
    // The title is resolved from its resource during composition; isActive comes from the item,
    // while the caller sets enabled independently.
    ActiveDetailItem(
        modifier = modifier,
        iconId = item.iconRes,
        title = stringResource(id = item.titleRes),
        color = MaterialTheme.colors.onPrimary,
        isActive = item.active,
        enabled = enabled
    )
}
