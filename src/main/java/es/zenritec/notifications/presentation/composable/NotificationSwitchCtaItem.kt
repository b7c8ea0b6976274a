package es.zenritec.notifications.presentation.composable

import androidx.annotation.StringRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import es.zenritec.core.presentation.composable.component.SwitchCtaItem
import es.zenritec.core.presentation.model.IconTypeDisplayModel

/**
 * A switch-type CTA item for notifications.
 *
 * @param modifier The modifier to be applied to the layout.
 * @param shape The shape of the item, or null to use the default rounded shape.
 * @param enabled Whether the switch is enabled.
 * @param checked The current state of the switch.
 * @param iconRes The resource ID of the icon to display, or null if no icon is needed.
 * @param labelRes The resource ID of the label text to display.
 * @param description The description to display, or null if no description is needed.
 * @param onCheckedChange A callback that will be invoked when the switch state changes.
 */
@Composable
fun NotificationSwitchCtaItem(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape? = null,
    enabled: Boolean = true,
    checked: Boolean,
    iconRes: Int?,
    @StringRes labelRes: Int,
    description: String?,
    onCheckedChange: () -> Unit,
) {
    // A shape passed in is used as given; otherwise all four corners get the small-margin radius,
    // so a lone item reads as its own rounded card.
    val switchCtaShape =
        shape ?:
        RoundedCornerShape(dimensionResource(com.clima.weatherapp.R.dimen.default_small_margin))
    // A null iconRes stays null so no icon is drawn; any id is wrapped as a drawable icon model.
    val metricIcon = iconRes?.let { IconTypeDisplayModel.IconDrawable(it) }

    // Divider is off here; stacked layouts draw their own HorizontalDivider between rows.
    SwitchCtaItem(
        modifier = modifier,
        shape = switchCtaShape,
        icon = metricIcon,
        title = stringResource(labelRes),
        subtitle = description,
        checked = checked,
        enabled = enabled,
        thumbColorOff = MaterialTheme.colors.surface,
        trackColor = MaterialTheme.colors.onPrimary,
        onClick = onCheckedChange,
    )
}

/**
 * Variant taking the description as a string resource; a null descriptionRes yields no description
 * text.
 */
@Composable
fun NotificationSwitchCtaItemWithResId(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    checked: Boolean,
    iconRes: Int?,
    @StringRes labelRes: Int,
    @StringRes descriptionRes: Int?,
    onCheckedChange: () -> Unit,
) {
    // Resolved inside composition, as stringResource requires; null passes through without loading
    // a resource.
    val contentDescription = descriptionRes?.let { stringResource(it) }
    NotificationSwitchCtaItem(
        modifier = modifier,
        enabled = enabled,
        checked = checked,
        iconRes = iconRes,
        labelRes = labelRes,
        description = contentDescription,
        onCheckedChange = onCheckedChange,
    )
}
