/*
 * Draws the units section of a settings screen. SettingsUnitsItem draws anything only when the
 * settings model's title is the units-metrics config. It keeps just the tab-item entries of that
 * config's wind and temperature values and hands them to UnitItem. UnitItem remembers a selected
 * tab index for each list and stacks a label and a TabLayout for wind, then for temperature. A tap
 * updates that local index and passes the tapped item's title to the matching callback.
 */
package es.zenritec.weatherapp.presentation.composable.settings

import androidx.constraintlayout.compose.atMost
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.indexOfFirstOrNull
import es.zenritec.core.presentation.composable.component.TabLayout
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.presentation.model.SettingsConfigStruct
import es.zenritec.coretemp.presentation.model.SettingsDisplayModel

@Composable
fun SettingsUnitsItem(
    settingsDisplayModel: SettingsDisplayModel,
    onSettingsSelected: ((String) -> Unit)?,
    onSettingsNestedSelected: ((String) -> Unit)?
) {

    // When the title is any other SettingsConfigStruct variant or null, the safe cast yields null
    // and this composable emits no UI at all.
    val structConfig = (settingsDisplayModel.title as? SettingsConfigStruct.UnitsMetrics)
    structConfig?.let { item ->
        Column(
            Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // filterIsInstance drops entries that are not TabItemDisplayModel, so tab positions
            // index the filtered lists. Wind taps go to onSettingsSelected and temperature taps go
            // to onSettingsNestedSelected.
            UnitItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface),
                winds = item.windValues.filterIsInstance<TabItemDisplayModel>(),
                temperatures = item.temperatureValues.filterIsInstance<TabItemDisplayModel>(),
                onWindSelected = onSettingsSelected,
                onTemperatureSelected = onSettingsNestedSelected
            )

            // Gap below the section that separates it from whatever follows in the settings list.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.default_small_margin))
            )
        }
    }
}

@Composable
fun UnitItem(
    modifier: Modifier,
    winds: List<TabItemDisplayModel>,
    temperatures: List<TabItemDisplayModel>,
    onWindSelected: ((String) -> Unit)?,
    onTemperatureSelected: ((String) -> Unit)?,
) {

    // The starting index is the first item flagged selected, or 0 when none is; flags [false,
    // true, true] give 1. remember has no keys, so later changes to the items' selected flags do
    // not move this index, and only taps change it.
    var windSelected by remember {
        mutableStateOf(winds.indexOfFirstOrNull { it.selected } ?: 0)
    }

    var temperatureSelected by remember {
        mutableStateOf(temperatures.indexOfFirstOrNull { it.selected } ?: 0)
    }

    // These dimensions are resolved once per composition and shared by the constraint blocks
    // below.
    val maxTabletWidth = dimensionResource(id = R.dimen.max_tablet_width)
    val defaultLargeDim = dimensionResource(id = R.dimen.default_large_dim)
    val defaultXLargeDim = dimensionResource(id = R.dimen.default_x_large_dim)
    val recyclerListMargin = dimensionResource(id = R.dimen.default_recycler_list_margin)
    val customTabMargin = dimensionResource(id = R.dimen.customtab_margin)

    ConstraintLayout(
        modifier = modifier
    ) {

        val clWinds = createRef()

        // The inner layout holds both label and tab pairs. fillToConstraints stretches it across
        // the outer layout, inside the padding.
        ConstraintLayout(
            modifier = Modifier
                .padding(
                    horizontal = recyclerListMargin,
                    vertical = defaultLargeDim,
                )
                .constrainAs(clWinds) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
        ) {
            // Each element below is linked under the previous one, forming the vertical order wind
            // label, wind tabs, temperature label, temperature tabs.
            val (labelWind, cusTabWind) = createRefs()
            val (labelTemp, cusTabTemp) = createRefs()

            Text(
                text = stringResource(id = R.string.settings_section_units_wind),
                modifier = Modifier
                    .constrainAs(labelWind) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // atMost caps the width at the tablet maximum, so the element fills narrow
                        // screens but stops growing on wide ones.
                        width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                    },
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.h5
            )

            // The tabs are inset by customTabMargin on both sides and sit recyclerListMargin below
            // the wind label.
            TabLayout(
                modifier = Modifier.constrainAs(cusTabWind) {
                    start.linkTo(parent.start, margin = customTabMargin)
                    end.linkTo(parent.end, margin = customTabMargin)
                    top.linkTo(labelWind.bottom, margin = recyclerListMargin)
                    width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                },
                selectedIndex = windSelected,
                items = winds
            ) { pos ->
                windSelected = pos
                // The local state changes first, so the highlight moves even when no callback is
                // given. The callback gets the tapped item's title, not its position.
                onWindSelected?.invoke(winds[pos].title)
            }

            Text(
                text = stringResource(id = R.string.settings_section_units_temp),
                modifier = Modifier
                    .constrainAs(labelTemp) {
                        // The larger gap sets the temperature group apart from the wind tabs above
                        // it.
                        top.linkTo(cusTabWind.bottom, margin = defaultXLargeDim)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                    },
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.h5
            )

            TabLayout(
                modifier = Modifier.constrainAs(cusTabTemp) {
                    start.linkTo(parent.start, margin = customTabMargin)
                    end.linkTo(parent.end, margin = customTabMargin)
                    top.linkTo(labelTemp.bottom, margin = recyclerListMargin)
                    width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                },
                selectedIndex = temperatureSelected,
                items = temperatures
            ) { pos ->
                temperatureSelected = pos
                // Same flow as for wind: the index is kept locally and the title is reported
                // through onTemperatureSelected.
                onTemperatureSelected?.invoke(temperatures[pos].title)
            }
        }
    }
}
