/*
 * Builds the widget settings section where the user picks between the device's current location
 * and a fixed place. The caller owns all state: useCurrentLocation, currentLocation and poi come
 * in as parameters, and every tap goes out through one of four callbacks, so nothing here changes
 * the selection itself. From top to bottom it shows a spacer, a title, the current-location radio
 * row, and a card. The card holds the fixed-location radio row above either the chosen place or an
 * add-location button.
 */
package es.zenritec.weatherapp.presentation.composable.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.cardStyle
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.extensions.getIDrawableByIdentifier
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

@Composable
fun WidgetLocationConfig(
    modifier: Modifier,
    useCurrentLocation: Boolean,
    currentLocation: PoiDisplayModel?,
    poi: PoiDisplayModel?,
    onCurrentLocationClick: () -> Unit,
    onFixedLocationClick: () -> Unit,
    onAddLocationClick: () -> Unit,
    onPoiClick: () -> Unit
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.default_large_dim))
        )

        WidgetTitle(
            stringResource(R.string.widget_location_shown),
            Modifier.fillMaxWidth()
        )

        // The current-location row is selected exactly when useCurrentLocation is true. If
        // currentLocation is null, the location text falls back to the search error string instead
        // of staying blank.
        WidgetConfigRadioButtonCtaItem(
            Modifier.fillMaxWidth(),
            R.drawable.icon_current_location,
            stringResource(R.string.widget_my_location),
            currentLocation?.getLocationLabel() ?: stringResource(id = R.string.search_error_location),
            MaterialTheme.colors.onPrimary,
            useCurrentLocation,
            false,
            onCurrentLocationClick
        )

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.default_small_margin))
        )

        // The positional arguments follow Material Card's order: shape, background, content
        // colour, a null border, and the zero_dp dimension as elevation.
        Card(
            Modifier.fillMaxWidth().cardStyle(),
            RoundedCornerShape(dimensionResource(id = R.dimen.default_small_margin)),
            MaterialTheme.colors.surface,
            MaterialTheme.colors.onPrimary,
            null,
            dimensionResource(id = R.dimen.zero_dp)
        ) {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the top corners are rounded, so this first row fits the card's top edge.
                // The item below it shapes the bottom edge.
                val itemShape = RoundedCornerShape(
                    topEnd = dimensionResource(id = R.dimen.default_small_margin),
                    topStart = dimensionResource(id = R.dimen.default_small_margin)
                )
                // This row counts as selected only when the current location is off and a poi
                // exists. With useCurrentLocation false and poi null, neither radio row appears
                // selected.
                WidgetConfigRadioButtonCtaItem(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(id = R.string.settings_home_screen_fixed_location),
                    shape = itemShape,
                    selected = !useCurrentLocation && poi.isNotNull(),
                    onClick = onFixedLocationClick
                )
                HorizontalDivider(Modifier.fillMaxWidth(), false)
                if (poi.isNotNull()) {
                    // The icon is chosen in order. A non-foreign poi uses its type icon. A foreign
                    // poi uses the drawable looked up from its region code. If that lookup gives
                    // null, it falls back to icon_poi_city. Only non-foreign places get the
                    // colorOnBackground tint, and foreign ones pass null. The !! relies on the
                    // isNotNull check above.
                    WidgetLocationCtaItem(
                        Modifier.fillMaxWidth(),
                        poi!!.getTypeResId().takeIf { !poi.isForeign }
                            ?: poi.getRegionCode()?.getIDrawableByIdentifier()
                            ?: R.drawable.icon_poi_city,
                        if (!poi.isForeign) getColorFromAttr(R.attr.colorOnBackground) else null,
                        poi.name,
                        poi.getRegionName(),
                        onPoiClick
                    )
                } else {
                    // The corners are given as topStart, topEnd, bottomEnd, bottomStart, so only
                    // the bottom two are rounded. This matches the card's lower edge below the
                    // divider.
                    WidgetSimpleCta(
                        Modifier.fillMaxWidth(),
                        RoundedCornerShape(
                            0.dp,
                            0.dp,
                            dimensionResource(id = R.dimen.default_small_margin),
                            dimensionResource(id = R.dimen.default_small_margin)
                        ),
                        onAddLocationClick
                    )
                }
            }
        }
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.default_med_dim))
        )
    }
}
