/*
 * Renders one point-of-interest row for a comparison list: an optional icon, the POI name and a
 * region label stacked in a vertically centered column, with a divider pinned to the bottom. A
 * ConstraintLayout links the column's bottom to the divider's top, so the text block takes the
 * space above the divider and does not overlap it. A null model is accepted and yields a row with
 * no icon and blank name and region texts.
 */
package es.zenritec.compare.presentation.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.extensions.findCountryRegion
import es.zenritec.core.presentation.extensions.findProvinceRegion
import es.zenritec.core.presentation.extensions.findSubCountryRegion
import es.zenritec.core.presentation.extensions.contextIdDrawable
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.helpers.PoiHelper
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import com.clima.weatherapp.R

@Composable
fun LocationPoiItem(modifier: Modifier, model: PoiDisplayModel?) {
    val margin = dimensionResource(R.dimen.default_med_dim)
    val marginMedium = dimensionResource(R.dimen.default_x_small_margin)
    // The minimum height is added after whatever the caller's modifier already sets, giving rows a
    // common minimum height even when the name and region are short.
    val modifierAux = modifier
        .defaultMinSize(
            minHeight = dimensionResource(R.dimen.comparator_item_height)
        )

    ConstraintLayout(modifier = modifierAux) {
        val (poiHorizontalDivider, poiTextCl) = createRefs()

        // Foreign POIs use the province region's drawable, falling back to the generic city icon
        @DrawableRes
        val poiIcon: Int? = if (model != null && model.isForeign) {
            model.regionList?.findProvinceRegion()?.id
                ?.let { LocalContext.current.contextIdDrawable(it) }
                ?: R.drawable.icon_poi_city
        } else {
            // For non-foreign POIs the icon comes from the POI type; a null model or null type
            // leaves poiIcon null, and the Image below is then skipped entirely.
            model?.type?.let { PoiHelper.getPoiIconRes(it) }
        }

        Column(
            modifier = Modifier.constrainAs(poiTextCl) {
                top.linkTo(parent.top)
                bottom.linkTo(poiHorizontalDivider.top)
                end.linkTo(parent.end, marginMedium)
                start.linkTo(parent.start, margin)
                // With fillToConstraints, the column spans the full width between the start and
                // end margins and the full height from the parent's top down to the divider.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            poiIcon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.default_small_icon_size)),
                    colorFilter = if (model != null && !model.isForeign) {
                        ColorFilter.tint(
                            getColorFromAttr(com.google.android.material.R.attr.colorOnBackground)
                        )
                    } else null
                )
            }

            Text(
                text = model?.name ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = marginMedium, bottom = marginMedium),
                color = MaterialTheme.colors.onPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = robotoCondensedTypography.body1.copy(fontWeight = FontWeight.Bold)
            )

            // The label prefers the country region's name, then the sub-country, then the
            // province. For example, a POI whose region list holds a province and a sub-country
            // but no country shows the sub-country name. If none of the three is found, or the
            // list is null, the label is blank.
            val regionName: String = model?.regionList?.findCountryRegion()?.name
                ?: model?.regionList?.findSubCountryRegion()?.name
                ?: model?.regionList?.findProvinceRegion()?.name
                ?: ""

            Text(
                text = regionName,
                modifier = Modifier
                    .fillMaxWidth(),
                color = MaterialTheme.colors.onPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = robotoCondensedTypography.body1
            )

        }

        // The divider is anchored to the parent's bottom and both edges, and the column above ends
        // at its top.
        HorizontalDivider(
            modifier = Modifier.constrainAs(poiHorizontalDivider) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            false,
            color = MaterialTheme.colors.surface
        )
    }
}
