/*
 * Shows a legend for one weather scale in a bottom sheet whose body is a Compose view. The dialog
 * reads a "legendType" argument and the user's wind and temperature units from its view model,
 * then hands them to LegendDialog. LegendDialog maps the type to a fixed list of label and
 * description string resource pairs. It draws a header with a close icon and an optional subtitle,
 * then lists the pairs. The first pair becomes a title row, and each later pair is drawn by a
 * per-scale item composable; wind and icon rows fill unit-converted numbers into their description
 * strings.
 */
package es.zenritec.coretemp.presentation.view.customview

import es.zenritec.coretemp.presentation.view.BaseBottomSheetDialogFragment
import android.view.LayoutInflater
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.databinding.CustomLegendDialogBinding
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.clickableWithoutRipple
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.CloseIconTint
import es.zenritec.core.domain.helper.ConvertorHelper
import es.zenritec.coretemp.presentation.compose.component.ItemLegendData
import es.zenritec.coretemp.presentation.compose.component.ItemLegendTitleList
import es.zenritec.coretemp.presentation.compose.component.ItemPollenLegendData
import es.zenritec.coretemp.presentation.compose.component.ItemSkiLegendData
import es.zenritec.coretemp.presentation.model.display.common.LegendTypeModel

/**
 * Bottom sheet that hosts the legend; it is bound to CustomLegendDialogBinding and uses
 * CustomBottomSheetViewModel only to read the stored wind and temperature units.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class CustomBottomSheetDialog :
    Hilt_CustomBottomSheetDialog<CustomBottomSheetViewModel, CustomLegendDialogBinding>() {

    /**
     * Inflates the layout that holds the legendView Compose host filled in by initViews.
     */
    override val bindingInflater: (LayoutInflater) -> CustomLegendDialogBinding =
        CustomLegendDialogBinding::inflate

    // This dialog is not tracked in analytics
    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    /**
     * Builds all of the dialog content in one pass; the dialog keeps no other state, and the
     * legend is derived on each composition from the arguments and the stored units.
     */
    override fun initViews() {
        // Any exception thrown inside this block is recorded to Crashlytics and not rethrown, so
        // it does not propagate out of initViews.
        try {
            (binding as CustomLegendDialogBinding).apply {
                legendView.apply {
                    // Disposes the composition when the fragment's view lifecycle is destroyed
                    // rather than when the view is detached from the window, so the content lives
                    // as long as the binding's view.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                    setContent {
                        EltScreen {
                            // If the argument is absent, the literal "RAIN_PRECIP" is passed on;
                            // LegendDialog resolves the string by exact enum name, so any value
                            // stored under "legendType" must match a LegendTypeModel constant
                            // name.
                            val legendType =
                                arguments?.getString("legendType") ?: "RAIN_PRECIP"
                            // Both units are read from the repository while composing and passed
                            // down as plain strings; the trailing lambda becomes onClose, so the
                            // close icon dismisses the sheet.
                            LegendDialog(
                                legendType,
                                viewModel.configurationUseCase.repository.getWindUnit(),
                                viewModel.configurationUseCase.repository.getTemperatureUnit()
                            ) { dismiss() }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }
}

/**
 * Renders the legend for the scale named by type; windUnit is used only by wind and pollution
 * rows, tempUnit only by icon rows, and onClose is called from the close icon.
 */
@Composable
fun LegendDialog(
    type: String,
    windUnit: String,
    tempUnit: String,
    onClose: () -> Unit,
) {
    // Kotlin's enum valueOf throws IllegalArgumentException for any name that is not a
    // LegendTypeModel constant, including one that differs only in letter case.
    val legendType = LegendTypeModel.valueOf(type)

    // Each entry is a pair of (label resource, description resource); the entry at index 0 is
    // drawn as the title row and not as a data row, so the order inside each list matters.
    val items = when (legendType) {
        LegendTypeModel.SCALE_ICON -> {
            // Twelve entries; index 1 is formatted with the 25 to 30 degree range below, and
            // indexes 2 to 11 with 10 to 15 degrees.
            listOf(
                Pair(
                    R.string.main_legend_light,
                    R.string.main_legend_light_desc,
                ),
                Pair(
                    R.string.main_legend_low_nuclouds,
                    R.string.main_legend_low_nuclouds_desc,
                ),
                Pair(
                    R.string.main_legend_mid_clouds,
                    R.string.main_legend_mid_clouds_desc,
                ),
                Pair(
                    R.string.main_legend_high_clouds,
                    R.string.main_legend_high_clouds_desc,
                ),
                Pair(
                    R.string.main_legend_overcast,
                    R.string.main_legend_overcast_desc,
                ),
                Pair(
                    R.string.main_legend_rain,
                    R.string.main_legend_rain_desc,
                ),
                Pair(
                    R.string.main_legend_ocult_rain,
                    R.string.main_legend_ocult_rain_desc,
                ),
                Pair(
                    R.string.main_legend_snow,
                    R.string.main_legend_snow_desc,
                ),
                Pair(R.string.main_legend_sleet,
                    R.string.main_legend_sleet_desc,
                ),
                Pair(
                    R.string.main_legend_storm,
                    R.string.main_legend_storm_desc,
                ),
                Pair(
                    R.string.main_legend_ocult_storm,
                    R.string.main_legend_ocult_storm_desc,
                ),
                Pair(
                    R.string.main_legend_umbral,
                    R.string.main_legend_umbral_desc,
                )
            )
        }
        LegendTypeModel.SCALE_TEMPERATURE -> {
            // The first pair becomes the title row; the rest alternate between a pair with its own
            // description and a pair whose description is R.string.empty, and all are shown
            // without formatting.
            listOf(
                Pair(
                    R.string.main_text_temperature_scale,
                    R.string.main_legend_temperature_1
                ),
                Pair(R.string.main_legend_temperature_2, R.string.empty),
                Pair(
                    R.string.main_legend_temperature_3,
                    R.string.main_legend_temperature_4
                ),
                Pair(R.string.main_legend_temperature_5, R.string.empty),
                Pair(
                    R.string.main_legend_temperature_6,
                    R.string.main_legend_temperature_7
                ),
                Pair(R.string.main_legend_temperature_8, R.string.empty),
                Pair(
                    R.string.main_legend_temperature_9,
                    R.string.main_legend_temperature_10
                ),
                Pair(R.string.main_legend_temperature_11, R.string.empty),
                Pair(
                    R.string.main_legend_temperature_12,
                    R.string.main_legend_temperature_13
                ),
                Pair(R.string.main_legend_temperature_14, R.string.empty),
                Pair(
                    R.string.main_legend_temperature_15,
                    R.string.main_legend_temperature_16
                )
            )
        }
        LegendTypeModel.SCALE_WIND -> {
            // Seven entries at indexes 0 to 6; index 0 is the title row, so
            // ConvertorHelper.convertWind is called only with positions 1 to 6.
            listOf(
                Pair(
                    R.string.main_legend_wind_1,
                    R.string.main_legend_wind_1_desc
                ),
                Pair(
                    R.string.main_legend_wind_2,
                    R.string.main_legend_wind_2_desc
                ),
                Pair(
                    R.string.main_legend_wind_3,
                    R.string.main_legend_wind_3_desc
                ),
                Pair(
                    R.string.main_legend_wind_4,
                    R.string.main_legend_wind_4_desc
                ),
                Pair(
                    R.string.main_legend_wind_5,
                    R.string.main_legend_wind_5_desc
                ),
                Pair(
                    R.string.main_legend_wind_6,
                    R.string.main_legend_wind_6_desc
                ),
                Pair(
                    R.string.main_legend_wind_7,
                    R.string.main_legend_wind_7_desc
                )
            )
        }
        LegendTypeModel.SCALE_UV -> {
            // Five entries: the first becomes the title row, and the other four are drawn
            // unformatted by the generic else branch below.
            listOf(
                Pair(
                    R.string.main_legend_uv_1,
                    R.string.main_legend_uv_1_desc
                ),
                Pair(
                    R.string.main_legend_uv_2,
                    R.string.main_legend_uv_2_desc
                ),
                Pair(
                    R.string.main_legend_uv_3,
                    R.string.main_legend_uv_3_desc
                ),
                Pair(
                    R.string.main_legend_uv_4,
                    R.string.main_legend_uv_4_desc
                ),
                Pair(
                    R.string.main_legend_uv_5,
                    R.string.main_legend_uv_5_desc,
                )
            )
        }
        LegendTypeModel.SCALE_ALLERGY -> {
            // A single entry, so under the index-0 rule this scale shows only the title row; the
            // same holds for the pollen, pollution and ski lists below.
            listOf(
                Pair(
                    R.string.main_legend_allergy,
                    R.string.main_legend_allergy_desc,
                )
            )
        }
        LegendTypeModel.SCALE_POLLEN -> {
            listOf(
                Pair(
                    R.string.main_legend_pollen,
                    R.string.main_legend_pollen_desc,
                )
            )
        }
        LegendTypeModel.SCALE_POLLUTION -> {
            listOf(
                Pair(
                    R.string.main_legend_pollution,
                    R.string.main_legend_pollution_desc,
                )
            )
        }
        LegendTypeModel.SCALE_SKI -> {
            listOf(
                Pair(
                    R.string.main_legend_ski,
                    R.string.main_legend_ski_desc
                )
            )
        }
        else -> {
            // Any other LegendTypeModel gets an empty list, so only the header and the optional
            // subtitle are drawn.
            listOf<Pair<Int, Int>>()
        }


    }

    // Stacks the header row, the optional subtitle and the list, all on the color of the
    // elevatedBackground theme attribute.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(getColorFromAttr(R.attr.elevatedBackground)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives the title all the width left after the fixed-size close icon, which
            // pushes the icon to the end of the row.
            Text(
                text = stringResource(id = legendType.titleRes),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.h2,
                color = MaterialTheme.colors.onPrimary,
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_32_main_line_close),
                contentDescription = "close",
                modifier = Modifier
                    .clickableWithoutRipple({
                        // The only way out defined here; it runs whatever action the caller
                        // supplied.
                        onClose()
                    }, true)
                    .size(dimensionResource(id = R.dimen.modal_default_icon_size)),
                tint = CloseIconTint
            )

        }
        // The subtitle is drawn only for types whose subtitleRes is non-null, and it keeps the
        // same top spacing as the list.
        legendType.subtitleRes?.let {
            Text(
                text = stringResource(id = it),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.cta_internal_title_vertical_margin)),
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.onPrimary,
            )
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.cta_internal_title_vertical_margin))
        ) {

            // The index is passed along because both the title row and several value ranges depend
            // on position, not on the pair's contents.
            itemsIndexed(
                items = items
            ) { index: Int, item: Pair<Int, Int> ->

                if (index == 0) {
                    // The title row gets null data and both strings resolved as plain resources,
                    // with nothing formatted into them.
                    ItemLegendTitleList(data = null,title = stringResource(item.first),value = stringResource(item.second))
                } else {
                    // Shared modifier that gives every data row full width and a bottom gap equal
                    // to the spacing used above the list.
                    val modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimensionResource(id = R.dimen.cta_internal_title_vertical_margin))
                    when (legendType) {
                        LegendTypeModel.SCALE_POLLEN -> {
                            // Pollen and ski rows receive the raw index and resource pair and
                            // resolve their own text.
                            ItemPollenLegendData(
                                modifier = modifier,
                                index,
                                item
                            )
                        }
                        LegendTypeModel.SCALE_WIND,
                        LegendTypeModel.SCALE_POLLUTION -> {

                            // Asks for the range at this row position in the user's wind unit;
                            // from, to and units fill the description's placeholders.
                            val windValues = ConvertorHelper.convertWind(position = index, type =windUnit)
                            // For index 1 and index 6 the description is formatted with only from
                            // and units. Rows 2 to 5 pass from, to and units in that order, so
                            // each string's placeholders must follow that argument order.
                            ItemLegendData(
                                modifier = modifier,
                                stringResource(item.first),
                                if (index == 1 || index == 6)
                                    String.format(
                                        stringResource(id = item.second),
                                        windValues.from,
                                        windValues.units
                                    )
                                else
                                    String.format(
                                        stringResource(id = item.second),
                                        windValues.from,
                                        windValues.to,
                                        windValues.units
                                    )
                            )
                        }
                        LegendTypeModel.SCALE_SKI -> {
                            ItemSkiLegendData(
                                modifier = modifier,
                                index,
                                item
                            )
                        }
                        LegendTypeModel.SCALE_TEMPERATURE -> {
                            // Temperature rows show label and description as they are, so tempUnit
                            // has no effect on this scale.
                            ItemLegendData(
                                modifier = modifier,
                                stringResource(id = item.first),
                                stringResource(id = item.second)
                            )
                        }
                        LegendTypeModel.SCALE_ICON -> {
                            // Temperature range in degrees Celsius, converted to the user's unit
                            val values =
                                if (index == 1) Pair(
                                    25,
                                    30
                                ) else Pair(
                                    10,
                                    15
                                )
                            // Example: index 1 converts 25 and 30, and index 4 converts 10 and 15;
                            // only the first element of each result, the converted number, is
                            // used.
                            val fromTemp =
                                ConvertorHelper.convertTemperature(values.first, type = tempUnit)
                            val toTemp =
                                ConvertorHelper.convertTemperature(values.second, type = tempUnit)
                            // The unit label comes from the second element of a fresh conversion
                            // of the lower bound, and the upper bound's unit is never read.
                            val unit =
                                ConvertorHelper.convertTemperature(values.first, tempUnit).second
                            // The format arguments go in the order lower value, upper value, unit.
                            ItemLegendData(
                                modifier = modifier,
                                stringResource(item.first),
                                String.format(
                                    stringResource(id = item.second),
                                    fromTemp.first,
                                    toTemp.first,
                                    unit
                                )
                            )
                        }
                        else -> {
                            // UV rows, and any other type not matched above, show label and
                            // description as plain resources.
                            ItemLegendData(
                                modifier = modifier,
                                stringResource(item.first),
                                stringResource(item.second)
                            )
                        }
                    }
                }
            }
        }
    }
}
