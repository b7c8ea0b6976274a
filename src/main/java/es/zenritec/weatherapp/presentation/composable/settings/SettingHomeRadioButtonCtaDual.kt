/*
 * Renders a settings card offering a home location choice as two stacked rows. The top is a radio
 * row that reports a tap through onSelect. Below a divider, the bottom row calls onEdit: it shows
 * the POI's name, region and icon, or a generic call-to-action row when model is null. Selection
 * state is not held here; the caller passes selected and must update it in response to onSelect.
 */
package es.zenritec.weatherapp.presentation.composable.settings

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
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.RadioButtonCtaItem
import es.zenritec.core.presentation.extensions.addShadow
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.extensions.getIDrawableByIdentifier
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

@Composable
fun SettingHomeRadioButtonCtaDual(
    modifier: Modifier,
    title: String,
    selected: Boolean,
    model: PoiDisplayModel?,
    onEdit: () -> Unit,
    onSelect: () -> Unit,
) {
    // Elevation is zero because the shadow comes from addShadow on the caller's modifier. The
    // inner column fills narrower screens but is capped at the max tablet width.
    Card(
        modifier = modifier.addShadow(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.default_small_margin)),
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = MaterialTheme.colors.onPrimary,
        border = null,
        elevation = dimensionResource(R.dimen.zero_dp),
        content = {
            Column(
                modifier = Modifier
                    .widthIn(
                        min = dimensionResource(R.dimen.zero_dp),
                        max = dimensionResource(R.dimen.max_tablet_width)
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Only the top corners are rounded so this row matches the card's upper edge.
                RadioButtonCtaItem(
                    shape = RoundedCornerShape(
                        topStart = dimensionResource(id = R.dimen.default_small_margin),
                        topEnd = dimensionResource(id = R.dimen.default_small_margin)
                    ),
                    title = title,
                    selected = selected,
                    titleStyle = MaterialTheme.typography.h5,
                    backgroundColor = MaterialTheme.colors.surface,
                    titleColor = MaterialTheme.colors.onPrimary,
                    onClick = onSelect,
                )

                HorizontalDivider(
                    Modifier.fillMaxWidth(),
                    false
                )

                if (model != null) {
                    val description = model.getRegionName()
                    // Only non-foreign POIs get a tint, from the theme's colorOnBackground
                    // attribute; foreign POIs pass a null tint.
                    val descriptionColor = if (!model.isForeign) getColorFromAttr(R.attr.colorOnBackground) else null
                    // Non-foreign POIs use their type icon. Foreign ones look up a drawable by
                    // region code. The elvis belongs to that else branch only, so a foreign POI
                    // with a null region code falls back to icon_poi_city.
                    val resourceId = if (!model.isForeign) model.getTypeResId() else model.getRegionCode()?.let {
                        getIDrawableByIdentifier(it)
                    } ?: R.drawable.icon_poi_city
                    SettingsHomeLocationCtaItem(
                        iconResId = resourceId,
                        iconTint = descriptionColor,
                        title = model.name,
                        description = description,
                        onClick = onEdit
                    )
                } else {
                    // Shown when no home POI is set; its rounded bottom corners close off the card
                    // under the radio row and divider.
                    SettingsHomeCtaItem(
                        shape = RoundedCornerShape(
                            bottomStart = dimensionResource(id = R.dimen.default_small_margin),
                            bottomEnd = dimensionResource(id = R.dimen.default_small_margin)
                        ),
                        onClick = onEdit
                    )
                }
            }
        })
}
