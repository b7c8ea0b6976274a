/*
 * Renders one beach feature as an ActiveDetailItem row. The icon, title resource and active state
 * come from the display model, and the icon is tinted with the theme's onPrimary colour.
 */
package es.zenritec.beaches.presentation.composable

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import es.zenritec.beaches.presentation.model.BeachActiveDetailDisplayModel

@Composable
internal fun BeachEnabledItem(
    modifier: Modifier = Modifier,
    item: BeachActiveDetailDisplayModel,
    enabled: Boolean
) {
    // The title is resolved from its resource during composition; availability comes from the
    // item.
    ActiveDetailItem(
        modifier = modifier,
        iconRes = item.iconRes,
        title = stringResource(id = item.titleRes),
        iconTint = MaterialTheme.colors.onPrimary,
        available = item.isActive
    )
}
