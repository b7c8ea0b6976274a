/*
 * Renders a map legend as a row of value labels above a gradient bar, drawn on a surface-coloured
 * box of fixed height. The first and last labels sit at the row's edges, and the middle ones share
 * the remaining width. formatLegendLabel turns each step into text, and a missing step becomes an
 * empty label.
 */
package es.zenritec.maps.presentation.feature.type.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.coretemp.presentation.model.filter.LegendColorsDisplayModel
import es.zenritec.coretemp.presentation.model.filter.LegendDisplayModel

@Composable
fun SimpleLegendView(
    modifier: Modifier = Modifier,
    legendDisplayModel: LegendDisplayModel,
) {
    // The steps are copied so that removing the edge marks leaves the model's list untouched; for
    // steps 0, 10, 20, 30, firstMark is 0, lastMark is 30 and 10 and 20 stay in the middle.
    val otherMarks = legendDisplayModel.steps.toMutableList()
    val firstMark = otherMarks.getOrNull(0)?.also { otherMarks.remove(it) }
    // This runs after the first removal, so with a single step the list is already empty, lastMark
    // is null and that label is empty; with no steps both edge marks are null.
    val lastMark = otherMarks.getOrNull(otherMarks.size - 1)?.also { otherMarks.remove(it) }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .height(dimensionResource(R.dimen.tab_item_width_default)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_small_margin)),
        ) {
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = formatLegendLabel(firstMark),
                    color = getColorFromAttr(R.attr.darkWithAlpha),
                    style = robotoCondensedTypography.body1,
                )
                // Each middle label gets weight 1, so the labels split the width between the edge
                // labels equally and are centred in their slots.
                otherMarks.forEach { legendColorsDisplayModel ->
                    Text(
                        modifier = Modifier.weight(1F),
                        text = formatLegendLabel(legendColorsDisplayModel),
                        textAlign = TextAlign.Center,
                        color = getColorFromAttr(R.attr.darkWithAlpha),
                        style = robotoCondensedTypography.body1,
                    )
                }
                Text(
                    text = formatLegendLabel(lastMark),
                    color = getColorFromAttr(R.attr.darkWithAlpha),
                    style = robotoCondensedTypography.body1,
                )
            }
            // The bar is as tall as the small margin and takes the whole legend model.
            GradientLegend(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.default_small_margin)),
                legendDisplayModel = legendDisplayModel,
            )
        }
    }
}

fun formatLegendLabel(legendColorsDisplayModel: LegendColorsDisplayModel?): String =
    legendColorsDisplayModel?.run {
        // A value with no fractional part is printed as an integer, so 25.0 gives "25" and 25.5
        // gives "25.5".
        val directNumValue =
            if (value % 1 == 0.0) {
                value.toInt()
            } else {
                value
            }.toString()
        // A unit is appended with no space, so 25.0 with unit "mm" gives "25mm".
        if (unit.isNotNull()) "$directNumValue$unit" else directNumValue
    } ?: ""
