/*
 * Lays out several legends side by side in a full-width, surface-coloured row of fixed height.
 * Each legend is a column with its centred title above a gradient bar. MultiLegendView gives every
 * LegendColumn the same weight, so the legends share the row width evenly. Each LegendColumn
 * passes its model straight to GradientLegend, which draws the bar.
 */
package es.zenritec.maps.presentation.feature.type.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign

import com.clima.weatherapp.R

import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.model.filter.LegendDisplayModel

@Composable
fun LegendColumn(modifier: Modifier, model: LegendDisplayModel) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_small_margin)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier,
            text = model.title,
            color = getColorFromAttr(R.attr.darkWithAlpha),
            textAlign = TextAlign.Center,
            style = robotoCondensedTypography.body1
        )
        // The bar's height reuses the small margin dimension, and fillMaxWidth makes the bar span
        // the column's weighted width.
        GradientLegend(
            Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.default_small_margin)), model
        )
    }
}

@Composable
fun MultiLegendView(
    modifier: Modifier = Modifier,
    legendsDisplayModel: List<LegendDisplayModel>
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .height(height = dimensionResource(R.dimen.tab_item_width_default)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_small_margin)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty list still draws the background row at its fixed height, with no columns in it.
        legendsDisplayModel.forEach {
            // weight(1f) on every column splits the width equally after spacing. For example,
            // three legends each get a third of what remains once the two gaps are taken out.
            LegendColumn(modifier = Modifier.weight(1f), model = it)
        }
    }
}
