/*
 * Renders a filter's province selector and, when the model has a municipality level, a
 * municipality selector stacked below it. Both are DropdownView instances inside one
 * ConstraintLayout. Taps and dismissals are forwarded to the FilterConfiguration callbacks with a
 * numeric id per dropdown. Whether the municipality dropdown is dimmed and clickable depends on
 * whether the province has a region name.
 */
package es.zenritec.filters.presentation.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.coretemp.presentation.compose.component.DropdownView
import es.zenritec.coretemp.presentation.model.display.common.FilterTypeDisplayModel
import es.zenritec.coretemp.presentation.model.filter.FilterConfiguration

@Composable
fun FilterDropDownItem(
    data: FilterTypeDisplayModel.DropDownDisplayModel,
    configuration: FilterConfiguration
) {
    // Shared width cap for both dropdowns, so on wide screens they stop growing at this size
    // instead of spanning the whole row.
    val maxTabletWidth = dimensionResource(id = R.dimen.max_tablet_width)
    // The municipality dropdown is dimmed until a province has been selected
    val contentAlpha = if (data.hasMunicipality) {
        if (data.province?.regionName.isNotNull()) 1f else 0.5f
    } else {
        0.5f
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.default_med_dim),
                top = dimensionResource(id = R.dimen.default_med_dim),
                end = dimensionResource(id = R.dimen.default_med_dim)
            )
    ) {
        // The municipality reference is only constrained when hasMunicipality is true, because
        // that dropdown is only composed then.
        val (province, municipality) = createRefs()

        // 3 identifies the province dropdown in the configuration callbacks
        DropdownView(
            modifier = Modifier.constrainAs(province) {
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                // Linking both edges to the parent and capping fillToConstraints keeps the
                // dropdown centred once it reaches maxTabletWidth.
                width = Dimension.fillToConstraints.atMost(maxTabletWidth)
            },
            title = stringResource(id = R.string.province),
            selectedText = data.province?.regionName,
            selectedTextResId = R.string.select_province,
            expanded = data.province.isNotNull(),
            color = colorResource(R.color.title_blue),
            Color.Transparent,
            Color.Transparent,
            onToggle = { configuration.onDropdownClick?.invoke(3) },
            onDismiss = { configuration.onDropdownChange?.invoke(3) }
        )

        // Without a municipality level, only the province dropdown is laid out.
        if (data.hasMunicipality) {
            // 5 identifies the municipality dropdown in the configuration callbacks
            DropdownView(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.default_med_dim))
                    .alpha(contentAlpha)
                    .constrainAs(municipality) {
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                        // Anchoring to the province's bottom, plus the top padding, stacks this
                        // dropdown directly beneath the province one.
                        top.linkTo(province.bottom)
                        width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                    },
                title = stringResource(R.string.municipality),
                selectedText = data.municipality?.regionName,
                selectedTextResId = R.string.select_municipality,
                expanded = data.municipality.isNotNull(),
                color = colorResource(R.color.title_blue),
                Color.Transparent,
                Color.Transparent,
                onToggle = if (data.province?.regionName.isNotNull()) {
                    { configuration.onDropdownClick?.invoke(5) }
                } else {
                    {}
                },
                onDismiss = { configuration.onDropdownChange?.invoke(5) }
            )
        }
    }
}
