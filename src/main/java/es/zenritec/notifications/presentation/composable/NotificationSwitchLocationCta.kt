/*
 * Builds the card where the user picks which locations notifications use. It shows a
 * current-location switch, up to four radio rows for saved places, a "see more" row when more
 * places exist, and a final add-location row. Only the first row rounds its top corners and only
 * the last rounds its bottom corners. The middle rows use a zero radius, so the stacked rows read
 * as one rounded card. All state comes from the parameters, and every tap is handed back through
 * the callbacks, so the caller owns both selection and the enabled flags.
 */
package es.zenritec.notifications.presentation.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.addShadow
import es.zenritec.core.presentation.extensions.alternativeRegion
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.extensions.getIDrawableByIdentifier
import es.zenritec.core.presentation.extensions.mainRegion
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.notifications.presentation.model.PoiNotificationDisplayModel

@Composable
fun NotificationSwitchLocationCta(
    modifier: Modifier,
    poi: PoiDisplayModel?,
    isEnabled: Boolean,
    isSelectionEnabled: Boolean,
    pois: List<PoiNotificationDisplayModel>,
    onPoiSelected: (PoiNotificationDisplayModel) -> Unit,
    onCurrentLocationClick: () -> Unit,
    onSeeMoreClick: () -> Unit,
    onAddLocationClick: () -> Unit,
) {
    val maxWidth = dimensionResource(com.clima.weatherapp.R.dimen.max_tablet_width)
    val minWidth = dimensionResource(com.clima.weatherapp.R.dimen.zero_dp)
    // When enabled, the subtitle shows the point's location label, falling back to the
    // error-location string if either the point or its label is null. When disabled, it always
    // shows that error string, whatever the point holds.
    val subtitle = if (isEnabled) {
        poi?.locationLabel ?: stringResource(com.clima.weatherapp.R.string.search_error_location)
    } else {
        stringResource(com.clima.weatherapp.R.string.search_error_location)
    }

    Card(
        modifier = modifier.addShadow(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.default_small_margin)),
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onPrimary,
        border = null,
        elevation = dimensionResource(com.clima.weatherapp.R.dimen.zero_dp)
    ) {
        // The width may grow up to the tablet maximum, and fillMaxWidth makes the column take all
        // the space allowed inside that bound.
        Column(
            modifier = Modifier
                .widthIn(min = minWidth, max = maxWidth)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The switch's checked state mirrors isEnabled. No enabled value is passed, so the
            // default of true applies and the switch stays tappable even when isSelectionEnabled
            // is false.
            NotificationSwitchCtaItem(
                shape = RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.default_small_margin),
                    topEnd = dimensionResource(R.dimen.default_small_margin),
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                ),
                checked = isEnabled,
                iconRes = R.drawable.icon_current_location,
                labelRes = com.clima.weatherapp.R.string.search_promoted_my_location,
                description = subtitle,
                onCheckedChange = onCurrentLocationClick,
            )
            if (pois.isNotEmpty()) {
                // No more than the first four points are drawn. For example, six points give four
                // radio rows plus the see-more row below.
                pois.take(4).forEach { notificationPoi ->
                    val poiData = notificationPoi.poi
                    // Uses the main region's name. If that name is null or empty, it uses the
                    // alternative region's name, and it ends up empty when both are missing.
                    val secondary =
                        poiData.regionList?.mainRegion()?.name.orEmpty().ifEmpty {
                            poiData.regionList?.alternativeRegion()?.name.orEmpty()
                        }
                    // Domestic points use their own type icon. Foreign points resolve a drawable
                    // from their region code and fall back to the city icon when the code or the
                    // lookup is null.
                    val icon =
                        if (!poiData.isForeign) {
                            poiData.typeResId
                        } else {
                            poiData.regionCode?.getIDrawableByIdentifier()
                                ?: com.clima.weatherapp.R.drawable.icon_poi_city
                        }
                    NotificationRadioButtonCtaItem(
                        shape = RoundedCornerShape(
                            dimensionResource(com.clima.weatherapp.R.dimen.zero_dp)
                        ),
                        iconRes = icon,
                        title = poiData.name,
                        subtitle = secondary,
                        tint = if (!poiData.isForeign) {
                            getColorFromAttr(com.appsflyer.R.attr.colorOnBackground)
                        } else {
                            null
                        },
                        onClick = { onPoiSelected(notificationPoi) },
                        enabled = isSelectionEnabled,
                        selected = notificationPoi.isSelected
                    )
                }
                // The see-more row appears only when some points are hidden, that is, when there
                // are more than four.
                if (pois.size > 4) {
                    HorizontalDivider(Modifier.fillMaxWidth(), false)
                    NotificationCtaItem(
                        shape = RoundedCornerShape(
                            dimensionResource(
                                com.clima.weatherapp.R.dimen.zero_dp
                            )
                        ),
                        lines = com.clima.weatherapp.R.string.settings_notifications_see_more_locations,
                        onClick = onSeeMoreClick,
                    )
                }
            }
            // The add-location row is always drawn, even when the list is empty, and its
            // bottom-rounded shape closes the card.
            HorizontalDivider(Modifier.fillMaxWidth(), false)
            NotificationCtaItem(
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = dimensionResource(R.dimen.default_small_margin),
                    bottomStart = dimensionResource(R.dimen.default_small_margin)
                ),
                lines = com.clima.weatherapp.R.string.settings_home_screen_add_location,
                onClick = onAddLocationClick,
            )
        }
    }
}
