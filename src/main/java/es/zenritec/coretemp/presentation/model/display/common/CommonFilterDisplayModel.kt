/*
 * Declares the fixed filter screens for each kind of forecast listing. Each screen is an ordered
 * list of filter controls: region drop-downs, header titles, and single-select, multiple-select or
 * tab-layout option groups. Every option in a group carries a string id and a string resource
 * title. Most variants are singletons whose lists are built once. The sailing variant builds its
 * list from a wind-units string through the private sailingFilterTypes helper, so its labels carry
 * unit-dependent arguments. copyFilterTypes rebuilds every control and copies every option, so
 * changes to the options in its result do not reach the option objects held by the shared
 * definitions.
 */
package es.zenritec.coretemp.presentation.model.display.common

import com.clima.weatherapp.R
import es.zenritec.core.domain.helper.ConvertorHelper
import es.zenritec.coretemp.presentation.model.display.common.FilterTypeDisplayModel.HeaderText
import es.zenritec.coretemp.presentation.model.display.common.FilterTypeDisplayModel.MultipleSelectDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.FilterTypeDisplayModel.SingleSelectDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.FilterTypeDisplayModel.TabLayoutFilterDisplayModelDisplayModel
import es.zenritec.coretemp.presentation.model.filter.FilterItemDisplayModel

/**
 * Base of the filter variants. filterTypes is fixed at construction, and for the data objects it
 * belongs to one instance that every caller shares. Mutating an option reached through a data
 * object's filterTypes is therefore seen by every later user of that object, which is why
 * copyFilterTypes exists. Because the class is sealed and all six variants are nested here, a when
 * over a CommonFilterDisplayModel can cover DivingFishing, Surf, SailingKitesurfWindsurf, Beach,
 * Ski and Generic without an else branch.
 */
sealed class CommonFilterDisplayModel(val filterTypes: List<FilterTypeDisplayModel>) {

    /**
     * Builds a new mutable list with one new control per entry of filterTypes, in the same order.
     * Each branch recreates the same subtype from the fields it passes. Every option list becomes
     * a new mutable list of copy() results, so changes to options in the result leave the
     * originals untouched. copy() is shallow, so anything an option references is still shared
     * with the source. Any constructor property a branch does not pass is reset to its default
     * instead of copied. The when has no else branch, so adding a FilterTypeDisplayModel subtype
     * stops this compiling until a branch is added.
     */
    fun copyFilterTypes() = filterTypes.map { filterType ->
        when (filterType) {
            is FilterTypeDisplayModel.HeaderText ->
                FilterTypeDisplayModel.HeaderText(title = filterType.title)

            is FilterTypeDisplayModel.MultipleSelectDisplayModel ->
                FilterTypeDisplayModel.MultipleSelectDisplayModel(
                    id = filterType.id,
                    title = filterType.title,
                    show = filterType.show,
                    defaultShow = filterType.defaultShow,
                    optionList = filterType.optionList.map { it.copy() }.toMutableList(),
                    filterType = filterType.filterType
                )

            is FilterTypeDisplayModel.SingleSelectDisplayModel ->
                FilterTypeDisplayModel.SingleSelectDisplayModel(
                    id = filterType.id,
                    title = filterType.title,
                    show = filterType.show,
                    defaultShow = filterType.defaultShow,
                    optionList = filterType.optionList.map { it.copy() }.toMutableList(),
                    filterType = filterType.filterType
                )

            is FilterTypeDisplayModel.TabLayoutFilterDisplayModelDisplayModel ->
                FilterTypeDisplayModel.TabLayoutFilterDisplayModelDisplayModel(
                    id = filterType.id,
                    title = filterType.title,
                    show = filterType.show,
                    defaultShow = filterType.defaultShow,
                    optionList = filterType.optionList.map { it.copy() }.toMutableList()
                )

            is FilterTypeDisplayModel.DropDownDisplayModel ->
                FilterTypeDisplayModel.DropDownDisplayModel(
                    id = filterType.id,
                    title = filterType.title,
                    hasMunicipality = filterType.hasMunicipality
                )
        }
    }.toMutableList()

    /**
     * Singleton for diving and fishing: a province drop-down followed by two headed single-select
     * groups, waves_intensity and swell_intensity, both with filterType Tab. The two groups list
     * the same six option ids, none, low, medium, high, very_high and extreme, in that order. They
     * also use the same six range resources, so option three of either group shows the same label.
     * Option ids repeat across groups, so an option is identified by its group id together with
     * its own id. For example, none exists in both waves_intensity and swell_intensity.
     */
    data object DivingFishing : CommonFilterDisplayModel(
        listOf(
            FilterTypeDisplayModel.DropDownDisplayModel(
                id = "regions",
                title = R.string.province,
            ),
            HeaderText(
                title = R.string.sea_sports_filter_waves,
            ),
            SingleSelectDisplayModel(
                id = "waves_intensity",
                optionList = arrayListOf(
                    FilterItemDisplayModel(
                        id = "none",
                        titleRes = R.string.sea_sports_filter_swell_0_to_2
                    ),
                    FilterItemDisplayModel(
                        id = "low",
                        titleRes = R.string.sea_sports_filter_swell_2_1_to_4
                    ),
                    FilterItemDisplayModel(
                        id = "medium",
                        titleRes = R.string.sea_sports_filter_swell_4_1_to_6
                    ),
                    FilterItemDisplayModel(
                        id = "high",
                        titleRes = R.string.sea_sports_filter_swell_6_1_to_8
                    ),
                    FilterItemDisplayModel(
                        id = "very_high",
                        titleRes = R.string.sea_sports_filter_swell_8_1_to_10
                    ),
                    FilterItemDisplayModel(
                        id = "extreme",
                        titleRes = R.string.sea_sports_filter_swell_more_than_10
                    )
                ),
                filterType = FilterSingleTypeSelected.Tab
            ),
            HeaderText(
                title = R.string.sea_sports_swell,
            ),
            SingleSelectDisplayModel(
                id = "swell_intensity",
                optionList = arrayListOf(
                    FilterItemDisplayModel(
                        id = "none",
                        titleRes = R.string.sea_sports_filter_swell_0_to_2
                    ),
                    FilterItemDisplayModel(
                        id = "low",
                        titleRes = R.string.sea_sports_filter_swell_2_1_to_4
                    ),
                    FilterItemDisplayModel(
                        id = "medium",
                        titleRes = R.string.sea_sports_filter_swell_4_1_to_6
                    ),
                    FilterItemDisplayModel(
                        id = "high",
                        titleRes = R.string.sea_sports_filter_swell_6_1_to_8
                    ),
                    FilterItemDisplayModel(
                        id = "very_high",
                        titleRes = R.string.sea_sports_filter_swell_8_1_to_10
                    ),
                    FilterItemDisplayModel(
                        id = "extreme",
                        titleRes = R.string.sea_sports_filter_swell_more_than_10
                    )
                ),
                filterType = FilterSingleTypeSelected.Tab
            )
        )
    )

    /**
     * Singleton for surfing. Its province drop-down and its six-option waves_intensity group match
     * DivingFishing entry for entry, including the Tab filterType. The swell group is replaced by
     * waves_period, a three-option single select with ids short, medium and long. The id medium
     * therefore occurs in both of this screen's groups, once as the third intensity band and once
     * as the middle period band. Any code matching options by id alone would confuse the two, so
     * the group id has to be checked as well.
     */
    data object Surf : CommonFilterDisplayModel(
        listOf(
            FilterTypeDisplayModel.DropDownDisplayModel(
                id = "regions",
                title = R.string.province,
            ),
            HeaderText(
                title = R.string.sea_sports_filter_waves,
            ),
            SingleSelectDisplayModel(
                id = "waves_intensity",
                optionList = arrayListOf(
                    FilterItemDisplayModel(
                        id = "none",
                        titleRes = R.string.sea_sports_filter_swell_0_to_2
                    ),
                    FilterItemDisplayModel(
                        id = "low",
                        titleRes = R.string.sea_sports_filter_swell_2_1_to_4
                    ),
                    FilterItemDisplayModel(
                        id = "medium",
                        titleRes = R.string.sea_sports_filter_swell_4_1_to_6
                    ),
                    FilterItemDisplayModel(
                        id = "high",
                        titleRes = R.string.sea_sports_filter_swell_6_1_to_8
                    ),
                    FilterItemDisplayModel(
                        id = "very_high",
                        titleRes = R.string.sea_sports_filter_swell_8_1_to_10
                    ),
                    FilterItemDisplayModel(
                        id = "extreme",
                        titleRes = R.string.sea_sports_filter_swell_more_than_10
                    )
                ),
                filterType = FilterSingleTypeSelected.Tab
            ),
            HeaderText(
                title = R.string.sea_sports_waves_period,
            ),
            SingleSelectDisplayModel(
                id = "waves_period",
                optionList = arrayListOf(
                    FilterItemDisplayModel(
                        id = "short",
                        titleRes = R.string.sea_sports_period_lower_than
                    ),
                    FilterItemDisplayModel(
                        id = "medium",
                        titleRes = R.string.sea_sports_period_from_8_to_12
                    ),
                    FilterItemDisplayModel(
                        id = "long",
                        titleRes = R.string.sea_sports_period_from_13_to_20
                    )
                ),
                filterType = FilterSingleTypeSelected.Tab
            )
        )
    )

    /**
     * The only variant whose list depends on input. sailingFilterTypes runs once while the
     * instance is constructed, so its wind labels stay fixed to the windUnits given then. A change
     * of units needs a new instance, because filterTypes is never rebuilt. As a data class, its
     * equality, hashCode and toString use windUnits alone, because filterTypes is not a
     * primary-constructor property here. Two instances built with the same units are therefore
     * equal, even though each holds its own separately built list.
     */
    data class SailingKitesurfWindsurf(val windUnits: String) :
        CommonFilterDisplayModel(sailingFilterTypes(windUnits))

    /**
     * Singleton for beaches, and the only variant that sets hasMunicipality to true on its
     * drop-down, whose title is the province and municipality string. composition, with four
     * options, and waves, with three, are multiple-select groups. is_large is a two-option single
     * select with ids no and yes. has_blue_flag is a single select holding just one option,
     * blueFlag. is_nudist is a tab layout with three options, in which indifferent is the only one
     * flagged isDefault, while yes and no keep the default flag.
     */
    data object Beach : CommonFilterDisplayModel(
        listOf(
            FilterTypeDisplayModel.DropDownDisplayModel(
                id = "regions",
                title = R.string.province_and_municipality,
                hasMunicipality = true
            ),
            HeaderText(
                title = R.string.beach_type,
            ),
            MultipleSelectDisplayModel(
                id = "composition",
                optionList = arrayListOf(
                    FilterItemDisplayModel(
                        id = "sand",
                        titleRes = R.string.beach_filter_sand
                    ),
                    FilterItemDisplayModel(
                        id = "gravel",
                        titleRes = R.string.beach_filter_gravel
                    ),
                    FilterItemDisplayModel(
                        id = "boulders",
                        titleRes = R.string.beach_filter_boulders
                    ),
                    FilterItemDisplayModel(
                        id = "rocks",
                        titleRes = R.string.beach_filter_rocks
                    )
                ),
                filterType = FilterMultipleTypeSelected.Tab
            ),
            HeaderText(
                title = R.string.today_legend_waves_title,
            ),
            MultipleSelectDisplayModel(
                id = "waves",
                optionList = arrayListOf(
                    FilterItemDisplayModel(
                        id = "weak",
                        titleRes = R.string.weak
                    ),
                    FilterItemDisplayModel(
                        id = "moderate",
                        titleRes = R.string.moderate
                    ),
                    FilterItemDisplayModel(
                        id = "strong",
                        titleRes = R.string.strong
                    ),
                ),
                filterType = FilterMultipleTypeSelected.Tab
            ),
            HeaderText(
                title = R.string.beach_length,
            ),
            SingleSelectDisplayModel(
                id = "is_large",
                optionList = arrayListOf(
                    FilterItemDisplayModel(
                        id = "no",
                        titleRes = R.string.beach_length_less_than
                    ),
                    FilterItemDisplayModel(
                        id = "yes",
                        titleRes = R.string.beach_length_more_than
                    )
                ),
                filterType = FilterSingleTypeSelected.Tab
            ),
            HeaderText(
                title = R.string.beach_environment,
            ),
            SingleSelectDisplayModel(
                id = "has_blue_flag",
                optionList = arrayListOf(
                    FilterItemDisplayModel(
                        id = "blueFlag",
                        titleRes = R.string.beach_blue_flag
                    )
                ),
                filterType = FilterSingleTypeSelected.Tab
            ),
            HeaderText(
                title = R.string.beach_nudist,
            ),
            TabLayoutFilterDisplayModelDisplayModel(
                id = "is_nudist",
                optionList = arrayListOf(
                    FilterItemDisplayModel(
                        id = "indifferent",
                        titleRes = R.string.indifferent,
                        isDefault = true
                    ),
                    FilterItemDisplayModel(
                        id = "yes",
                        titleRes = R.string.yes
                    ),
                    FilterItemDisplayModel(
                        id = "no",
                        titleRes = R.string.no
                    )
                )
            )
        )
    )

    /**
     * Singleton for ski resorts, and the only variant with no region drop-down. It opens with the
     * openClose tab layout, whose all option is the one flagged isDefault. openKms and lifts are
     * single selects offering the same four ids, 40, 60, 80 and 100, with the same labels. The
     * last id, 100, uses ski_filter_more_all rather than a numbered more-than resource.
     * selectedZones is a multiple-select group of nine zone ids, written as lower-case slugs with
     * hyphens between words.
     */
    data object Ski : CommonFilterDisplayModel(
        listOf(
            HeaderText(title = R.string.ski_filter_open_close),
            TabLayoutFilterDisplayModelDisplayModel(
                id = "openClose",
                optionList = arrayListOf(
                    FilterItemDisplayModel(
                        id = "all",
                        titleRes = R.string.ski_filter_all,
                        isDefault = true
                    ),
                    FilterItemDisplayModel(
                        id = "open",
                        titleRes = R.string.ski_filter_opened,
                    ),
                    FilterItemDisplayModel(
                        id = "closed",
                        titleRes = R.string.ski_filter_closed,
                    )
                )
            ),
            HeaderText(title = R.string.ski_info_km_opened),
            SingleSelectDisplayModel(
                id = "openKms",
                optionList = arrayListOf(
                    FilterItemDisplayModel(
                        id = "40",
                        titleRes = R.string.ski_filter_more_40
                    ),
                    FilterItemDisplayModel(
                        id = "60",
                        titleRes = R.string.ski_filter_more_60
                    ),
                    FilterItemDisplayModel(
                        id = "80",
                        titleRes = R.string.ski_filter_more_80
                    ),
                    FilterItemDisplayModel(
                        id = "100",
                        titleRes = R.string.ski_filter_more_all
                    )
                ),
                filterType = FilterSingleTypeSelected.Tab
            ),
            HeaderText(title = R.string.ski_info_lifts),
            SingleSelectDisplayModel(
                id = "lifts",
                optionList = arrayListOf(
                    FilterItemDisplayModel(
                        id = "40",
                        titleRes = R.string.ski_filter_more_40
                    ),
                    FilterItemDisplayModel(
                        id = "60",
                        titleRes = R.string.ski_filter_more_60
                    ),
                    FilterItemDisplayModel(
                        id = "80",
                        titleRes = R.string.ski_filter_more_80
                    ),
                    FilterItemDisplayModel(
                        id = "100",
                        titleRes = R.string.ski_filter_more_all
                    )
                ),
                filterType = FilterSingleTypeSelected.Tab
            ),
            HeaderText(title = R.string.ski_filter_zone),
            MultipleSelectDisplayModel(
                id = "selectedZones",
                optionList = arrayListOf(
                    FilterItemDisplayModel(
                        id = "andorra",
                        titleRes = R.string.ski_filter_andorra,
                    ),
                    FilterItemDisplayModel(
                        id = "aragon",
                        titleRes = R.string.ski_filter_aragonese,
                    ),
                    FilterItemDisplayModel(
                        id = "cordillera-cantabrica",
                        titleRes = R.string.ski_filter_cantabrian,
                    ),
                    FilterItemDisplayModel(
                        id = "pirineo-catalan",
                        titleRes = R.string.ski_filter_catala,
                    ),
                    FilterItemDisplayModel(
                        id = "pirineo-navarro",
                        titleRes = R.string.ski_filter_navarrese,
                    ),
                    FilterItemDisplayModel(
                        id = "prepirineo-catalan",
                        titleRes = R.string.ski_filter_pre_catala,
                    ),
                    FilterItemDisplayModel(
                        id = "sistema-central",
                        titleRes = R.string.ski_filter_central,
                    ),
                    FilterItemDisplayModel(
                        id = "sistema-iberico",
                        titleRes = R.string.ski_filter_iberic,
                    ),
                    FilterItemDisplayModel(
                        id = "sistema-penibetico",
                        titleRes = R.string.ski_filter_penibetic,
                    )
                ),
                filterType = FilterMultipleTypeSelected.Tab
            )
        )
    )

    /**
     * Variant holding only the region drop-down, so copyFilterTypes on it returns a one-element
     * list. Its title is the same province and municipality string that Beach uses.
     * hasMunicipality is not passed, however, so it takes whatever default DropDownDisplayModel
     * declares, whereas Beach sets it to true explicitly.
     */
    data object Generic : CommonFilterDisplayModel(
        listOf(
            FilterTypeDisplayModel.DropDownDisplayModel(
                id = "regions",
                title = R.string.province_and_municipality,
            )
        )
    )
}

/**
 * Builds the sailing list: a province drop-down, then wind_intensity and gust_intensity, two
 * single-select Tab groups with identical option ids and labels. Option n of six reads legend
 * level n from ConvertorHelper.getWindLegendValue. Level 1 fills the lower-than label with its
 * from value. Levels 2 to 5 fill the from-to label with their from and to values. Level 6 fills
 * the greater-than label with its from value. Every label takes its units from level 1. A null to
 * becomes the empty string, so for medium, if level 3 has no to, the second argument is empty.
 */
private fun sailingFilterTypes(windUnits: String) = listOf(
    FilterTypeDisplayModel.DropDownDisplayModel(
        id = "regions",
        title = R.string.province,
    ),
    HeaderText(
        title = R.string.sea_sports_filter_wind,
    ),
    SingleSelectDisplayModel(
        id = "wind_intensity",
        optionList = arrayListOf(
            FilterItemDisplayModel(
                id = "none",
                titleRes = R.string.filter_lower_than,
                titleArgs = listOf(
                    ConvertorHelper.getWindLegendValue(1, windUnits).from,
                    ConvertorHelper.getWindLegendValue(1, windUnits).units
                )
            ),
            FilterItemDisplayModel(
                id = "low",
                titleRes = R.string.filter_from_to,
                titleArgs = listOf(
                    ConvertorHelper.getWindLegendValue(2, windUnits).from,
                    ConvertorHelper.getWindLegendValue(2, windUnits).to?.toString() ?: "",
                    ConvertorHelper.getWindLegendValue(1, windUnits).units
                )
            ),
            FilterItemDisplayModel(
                id = "medium",
                titleRes = R.string.filter_from_to,
                titleArgs = listOf(
                    ConvertorHelper.getWindLegendValue(3, windUnits).from,
                    ConvertorHelper.getWindLegendValue(3, windUnits).to?.toString() ?: "",
                    ConvertorHelper.getWindLegendValue(1, windUnits).units
                )
            ),
            FilterItemDisplayModel(
                id = "high",
                titleRes = R.string.filter_from_to,
                titleArgs = listOf(
                    ConvertorHelper.getWindLegendValue(4, windUnits).from,
                    ConvertorHelper.getWindLegendValue(4, windUnits).to?.toString() ?: "",
                    ConvertorHelper.getWindLegendValue(1, windUnits).units
                )
            ),
            FilterItemDisplayModel(
                id = "very_high",
                titleRes = R.string.filter_from_to,
                titleArgs = listOf(
                    ConvertorHelper.getWindLegendValue(5, windUnits).from,
                    ConvertorHelper.getWindLegendValue(5, windUnits).to?.toString() ?: "",
                    ConvertorHelper.getWindLegendValue(1, windUnits).units
                )
            ),
            FilterItemDisplayModel(
                id = "extreme",
                titleRes = R.string.filter_greater_than,
                titleArgs = listOf(
                    ConvertorHelper.getWindLegendValue(6, windUnits).from,
                    ConvertorHelper.getWindLegendValue(1, windUnits).units
                )
            )
        ),
        filterType = FilterSingleTypeSelected.Tab
    ),
    HeaderText(
        title = R.string.sea_sports_filter_gusts,
    ),
    SingleSelectDisplayModel(
        id = "gust_intensity",
        optionList = arrayListOf(
            FilterItemDisplayModel(
                id = "none",
                titleRes = R.string.filter_lower_than,
                titleArgs = listOf(
                    ConvertorHelper.getWindLegendValue(1, windUnits).from,
                    ConvertorHelper.getWindLegendValue(1, windUnits).units
                )
            ),
            FilterItemDisplayModel(
                id = "low",
                titleRes = R.string.filter_from_to,
                titleArgs = listOf(
                    ConvertorHelper.getWindLegendValue(2, windUnits).from,
                    ConvertorHelper.getWindLegendValue(2, windUnits).to?.toString() ?: "",
                    ConvertorHelper.getWindLegendValue(1, windUnits).units
                )
            ),
            FilterItemDisplayModel(
                id = "medium",
                titleRes = R.string.filter_from_to,
                titleArgs = listOf(
                    ConvertorHelper.getWindLegendValue(3, windUnits).from,
                    ConvertorHelper.getWindLegendValue(3, windUnits).to?.toString() ?: "",
                    ConvertorHelper.getWindLegendValue(1, windUnits).units
                )
            ),
            FilterItemDisplayModel(
                id = "high",
                titleRes = R.string.filter_from_to,
                titleArgs = listOf(
                    ConvertorHelper.getWindLegendValue(4, windUnits).from,
                    ConvertorHelper.getWindLegendValue(4, windUnits).to?.toString() ?: "",
                    ConvertorHelper.getWindLegendValue(1, windUnits).units
                )
            ),
            FilterItemDisplayModel(
                id = "very_high",
                titleRes = R.string.filter_from_to,
                titleArgs = listOf(
                    ConvertorHelper.getWindLegendValue(5, windUnits).from,
                    ConvertorHelper.getWindLegendValue(5, windUnits).to?.toString() ?: "",
                    ConvertorHelper.getWindLegendValue(1, windUnits).units
                )
            ),
            FilterItemDisplayModel(
                id = "extreme",
                titleRes = R.string.filter_greater_than,
                titleArgs = listOf(
                    ConvertorHelper.getWindLegendValue(6, windUnits).from,
                    ConvertorHelper.getWindLegendValue(1, windUnits).units
                )
            )
        ),
        filterType = FilterSingleTypeSelected.Tab
    )
)
