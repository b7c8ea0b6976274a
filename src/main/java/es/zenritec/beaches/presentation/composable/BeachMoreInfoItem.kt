/*
 * Renders one beach information entry as a MoreInfoItem. It shows the entry's icon tinted with the
 * theme's primary colour, a title looked up from a string resource, and the entry's description as
 * text.
 */
package es.zenritec.beaches.presentation.composable

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import es.zenritec.beaches.presentation.model.BeachInfoDisplayModel

@Composable
internal fun BeachMoreInfoItem(
    modifier: Modifier = Modifier,
    beachInfoDisplayModel: BeachInfoDisplayModel
) {
    MoreInfoItem(
        modifier = modifier,
        iconRes = beachInfoDisplayModel.iconResId,
        title = stringResource(id = beachInfoDisplayModel.titleResId),
        text = beachInfoDisplayModel.description,
        iconTint = MaterialTheme.colors.primary
    )
}
