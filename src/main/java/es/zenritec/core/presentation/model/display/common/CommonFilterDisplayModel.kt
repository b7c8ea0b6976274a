/*
 * Defines the filter sets offered for each kind of listing. Each set is a list of filter
 * descriptors, and their items carry an id, a string-resource label and a selection flag. The
 * sealed base holds the list and can hand out a fresh copy with every item unselected. The
 * subclasses differ only in which descriptors they put in that list. Most subclasses keep one
 * prebuilt defaultModel in their companion object, while the wind-sport variant rebuilds its list
 * for each wind-unit string, turning Beaufort levels into converted numbers through
 * ConvertorHelper, and every list built here ends with the SaveButton entry.
 */
package es.zenritec.core.presentation.model.display.common

import com.clima.weatherapp.R

import es.zenritec.core.domain.helper.ConvertorHelper
import es.zenritec.core.presentation.tab.model.TabItemDisplayModel

/**
 * Base for every filter set. filters is fixed at construction and never reassigned here, but the
 * item lists inside the descriptors are MutableList. copyFilters walks the list in order and
 * rebuilds each descriptor that carries data with the same id and label. Item lists are rebuilt
 * with copy(isSelected = false), so an item built as selected comes back cleared: Ski's openClose
 * goes from all selected to nothing selected. Drop-downs keep only id, label and
 * isSingleSelection, and SaveButton is returned as the same object. The result is a new
 * MutableList of new descriptors, so adding, removing or replacing entries in it leaves filters as
 * it was.
 */
sealed class CommonFilterDisplayModel(
    val filters: List<FilterTypeDisplayModel>
) {
    // Copies every filter with its items reset to unselected
    fun copyFilters() = filters.map { filter ->
        when (filter) {
            is FilterTypeDisplayModel.MultipleSelectDisplayModel -> FilterTypeDisplayModel.MultipleSelectDisplayModel(
                id = filter.id,
                label = filter.label,
                items = filter.items.map { it.copy(isSelected = false) }.toMutableList()
            )
            is FilterTypeDisplayModel.SingleSelectDisplayModel -> FilterTypeDisplayModel.SingleSelectDisplayModel(
                id = filter.id,
                label = filter.label,
                items = filter.items.map { it.copy(isSelected = false) }.toMutableList()
            )
            is FilterTypeDisplayModel.TabLayoutFilterDisplayModelDisplayModel -> FilterTypeDisplayModel.TabLayoutFilterDisplayModelDisplayModel(
                id = filter.id,
                label = filter.label,
                items = filter.items.map { it.copy(isSelected = false) }.toMutableList()
            )
            is FilterTypeDisplayModel.DropDownDisplayModel -> FilterTypeDisplayModel.DropDownDisplayModel(
                id = filter.id,
                label = filter.label,
                isSingleSelection = filter.isSingleSelection
            )
            is FilterTypeDisplayModel.SaveButton -> FilterTypeDisplayModel.SaveButton
        }
    }.toMutableList()

    /**
     * Filter set for surf listings. The constructor accepts any list, so defaultModel is only one
     * possible content for this type. The default content is the regions drop-down that allows
     * several choices, a wave-height choice, a wave-period choice and the save entry, in that
     * order.
     */
    class Surf(_filters: List<FilterTypeDisplayModel>) :
        CommonFilterDisplayModel(
            filters = _filters
        ) {
        // The companion holds a single Surf, built once on first access to the companion. Every
        // reader gets that same instance, including its MutableList item lists, while
        // copyFilters() returns lists and items that are separate from it.
        companion object {
            /**
             * waves_intensity lists six height bands with ids from none to extreme, and
             * waves_period lists three bands: short, medium and long. No item here is built with
             * isSelected = true. Ids such as medium appear in both filters of this set and again
             * in the other sets, so an item id is only unique within its own filter and has to be
             * read together with the filter id.
             */
            val defaultModel = Surf(
                listOf(
                    FilterTypeDisplayModel.DropDownDisplayModel(
                        id = "regions",
                        label = R.string.province,
                        isSingleSelection = false
                    ),
                    FilterTypeDisplayModel.SingleSelectDisplayModel(
                        id = "waves_intensity",
                        label = R.string.sea_sports_filter_waves,
                        items = mutableListOf(
                            TabItemDisplayModel(
                                id = "none",
                                label = R.string.sea_sports_filter_swell_0_to_2
                            ),
                            TabItemDisplayModel(
                                id = "low",
                                label = R.string.sea_sports_filter_swell_2_1_to_4
                            ),
                            TabItemDisplayModel(
                                id = "medium",
                                label = R.string.sea_sports_filter_swell_4_1_to_6
                            ),
                            TabItemDisplayModel(
                                id = "high",
                                label = R.string.sea_sports_filter_swell_6_1_to_8
                            ),
                            TabItemDisplayModel(
                                id = "very_high",
                                label = R.string.sea_sports_filter_swell_8_1_to_10
                            ),
                            TabItemDisplayModel(
                                id = "extreme",
                                label = R.string.sea_sports_filter_swell_more_than_10
                            )
                        )
                    ),
                    FilterTypeDisplayModel.SingleSelectDisplayModel(
                        id = "waves_period",
                        label = R.string.sea_sports_waves_period,
                        items = mutableListOf(
                            TabItemDisplayModel(
                                id = "short",
                                label = R.string.sea_sports_period_lower_than
                            ),
                            TabItemDisplayModel(
                                id = "medium",
                                label = R.string.sea_sports_period_from_8_to_12
                            ),
                            TabItemDisplayModel(
                                id = "long",
                                label = R.string.sea_sports_period_from_13_to_20
                            )
                        )
                    ),
                    FilterTypeDisplayModel.SaveButton
                )
            )
        }
    }

    /**
     * Filter set for ski listings. It is the only set in this file that does not start with a
     * regions drop-down. Instead it filters by open state, open kilometres, lifts and zone, and
     * ends with the save entry like the others.
     */
    class Ski(_filters: List<FilterTypeDisplayModel>) :
        CommonFilterDisplayModel(
            filters = _filters
        ) {
        /**
         * Same pattern as the other companions: one Ski instance, created on first access and
         * shared by every caller of defaultModel.
         */
        companion object {
            /**
             * openClose is a tab layout whose all item is built selected while open and closed are
             * not. copyFilters clears that selection too. openKms and lifts reuse the same four
             * ids 40, 60, 80 and 100 with the same four labels, so a chosen id means nothing
             * without its filter id. selectedZones is the one multi-select in this set, with nine
             * zone ids written in lower case with hyphens.
             */
            val defaultModel = Ski(
                listOf(
                    FilterTypeDisplayModel.TabLayoutFilterDisplayModelDisplayModel(
                        id = "openClose",
                        label = R.string.ski_filter_open_close,
                        items = mutableListOf(
                            TabItemDisplayModel(
                                isSelected = true,
                                id = "all",
                                label = R.string.ski_filter_all
                            ),
                            TabItemDisplayModel(
                                id = "open",
                                label = R.string.ski_filter_opened
                            ),
                            TabItemDisplayModel(
                                id = "closed",
                                label = R.string.ski_filter_closed
                            )
                        )
                    ),
                    FilterTypeDisplayModel.SingleSelectDisplayModel(
                        id = "openKms",
                        label = R.string.ski_info_km_opened,
                        items = mutableListOf(
                            TabItemDisplayModel(
                                id = "40",
                                label = R.string.ski_filter_more_40
                            ),
                            TabItemDisplayModel(
                                id = "60",
                                label = R.string.ski_filter_more_60
                            ),
                            TabItemDisplayModel(
                                id = "80",
                                label = R.string.ski_filter_more_80
                            ),
                            TabItemDisplayModel(
                                id = "100",
                                label = R.string.ski_filter_more_all
                            )
                        )
                    ),
                    FilterTypeDisplayModel.SingleSelectDisplayModel(
                        id = "lifts",
                        label = R.string.ski_info_lifts,
                        items = mutableListOf(
                            TabItemDisplayModel(
                                id = "40",
                                label = R.string.ski_filter_more_40
                            ),
                            TabItemDisplayModel(
                                id = "60",
                                label = R.string.ski_filter_more_60
                            ),
                            TabItemDisplayModel(
                                id = "80",
                                label = R.string.ski_filter_more_80
                            ),
                            TabItemDisplayModel(
                                id = "100",
                                label = R.string.ski_filter_more_all
                            )
                        )
                    ),
                    FilterTypeDisplayModel.MultipleSelectDisplayModel(
                        id = "selectedZones",
                        label = R.string.ski_filter_zone,
                        items = mutableListOf(
                            TabItemDisplayModel(
                                id = "andorra",
                                label = R.string.ski_filter_andorra
                            ),
                            TabItemDisplayModel(
                                id = "aragon",
                                label = R.string.ski_filter_aragonese
                            ),
                            TabItemDisplayModel(
                                id = "cordillera-cantabrica",
                                label = R.string.ski_filter_cantabrian
                            ),
                            TabItemDisplayModel(
                                id = "pirineo-catalan",
                                label = R.string.ski_filter_catala
                            ),
                            TabItemDisplayModel(
                                id = "pirineo-navarro",
                                label = R.string.ski_filter_navarrese
                            ),
                            TabItemDisplayModel(
                                id = "prepirineo-catalan",
                                label = R.string.ski_filter_pre_catala
                            ),
                            TabItemDisplayModel(
                                id = "sistema-central",
                                label = R.string.ski_filter_central
                            ),
                            TabItemDisplayModel(
                                id = "sistema-iberico",
                                label = R.string.ski_filter_iberic
                            ),
                            TabItemDisplayModel(
                                id = "sistema-penibetico",
                                label = R.string.ski_filter_penibetic
                            )
                        )
                    ),
                    FilterTypeDisplayModel.SaveButton
                )
            )
        }

    }

    /**
     * Wind-sport filter set whose items depend on the wind-unit string, so it is built per unit
     * instead of as one shared default. filters is not a primary-constructor property, so the
     * generated equals, hashCode, toString and copy of this data class look only at windUnits. Two
     * instances with the same unit string therefore compare equal, and copy(windUnits = other)
     * rebuilds the whole list for the new unit. createFilters runs as the argument to the
     * superclass constructor, so the list is complete before any member of this class can be used.
     */
    data class SailingKitesurfWindsurf(
        val windUnits: String
    ) : CommonFilterDisplayModel(
        filters = createFilters(windUnits)
    ) {
        /**
         * Holds only the private builder. Nothing is cached here, so every construction calls the
         * converter again for every value.
         */
        companion object {
            /**
             * Builds the regions drop-down that allows several choices, then a wind_intensity and
             * a gust_intensity choice, then the save entry. The two choices hold identical items
             * and differ only in id and label. Their six levels map to Beaufort indices 1 to 6,
             * which are passed with windUnits to ConvertorHelper.convertWindBft. Each choice makes
             * sixteen converter calls: two for each end item and three for each of the four middle
             * ones.
             */
            private fun createFilters(windUnits: String): List<FilterTypeDisplayModel> {
                // The item label picks the sentence form and subItems fills it in. none uses
                // filter_lower_than with the from value of level 1 and the unit. low to very_high
                // use filter_from_to with from value, to value and unit, so level 3 gives
                // [fromValue(3), toValue(3) as text, unit]. extreme uses filter_greater_than with
                // the from value of level 6 and the unit. A null toValue becomes an empty string,
                // so the middle items always hold three entries. The unit is always read from
                // level 1, so every item shows the unit returned for that level.
                return listOf(
                    FilterTypeDisplayModel.DropDownDisplayModel(
                        id = "regions",
                        label = R.string.province,
                        isSingleSelection = false
                    ),
                    FilterTypeDisplayModel.SingleSelectDisplayModel(
                        id = "wind_intensity",
                        label = R.string.sea_sports_filter_wind,
                        items = mutableListOf(
                            TabItemDisplayModel(
                                id = "none",
                                label = R.string.filter_lower_than,
                                subItems = listOf(
                                    ConvertorHelper.convertWindBft(1, windUnits).fromValue,
                                    ConvertorHelper.convertWindBft(1, windUnits).units
                                )
                            ),
                            TabItemDisplayModel(
                                id = "low",
                                label = R.string.filter_from_to,
                                subItems = listOf(
                                    ConvertorHelper.convertWindBft(2, windUnits).fromValue,
                                    ConvertorHelper.convertWindBft(2, windUnits).toValue?.toString() ?: "",
                                    ConvertorHelper.convertWindBft(1, windUnits).units
                                )
                            ),
                            TabItemDisplayModel(
                                id = "medium",
                                label = R.string.filter_from_to,
                                subItems = listOf(
                                    ConvertorHelper.convertWindBft(3, windUnits).fromValue,
                                    ConvertorHelper.convertWindBft(3, windUnits).toValue?.toString() ?: "",
                                    ConvertorHelper.convertWindBft(1, windUnits).units
                                )
                            ),
                            TabItemDisplayModel(
                                id = "high",
                                label = R.string.filter_from_to,
                                subItems = listOf(
                                    ConvertorHelper.convertWindBft(4, windUnits).fromValue,
                                    ConvertorHelper.convertWindBft(4, windUnits).toValue?.toString() ?: "",
                                    ConvertorHelper.convertWindBft(1, windUnits).units
                                )
                            ),
                            TabItemDisplayModel(
                                id = "very_high",
                                label = R.string.filter_from_to,
                                subItems = listOf(
                                    ConvertorHelper.convertWindBft(5, windUnits).fromValue,
                                    ConvertorHelper.convertWindBft(5, windUnits).toValue?.toString() ?: "",
                                    ConvertorHelper.convertWindBft(1, windUnits).units
                                )
                            ),
                            TabItemDisplayModel(
                                id = "extreme",
                                label = R.string.filter_greater_than,
                                subItems = listOf(
                                    ConvertorHelper.convertWindBft(6, windUnits).fromValue,
                                    ConvertorHelper.convertWindBft(1, windUnits).units
                                )
                            )
                        )
                    ),
                    FilterTypeDisplayModel.SingleSelectDisplayModel(
                        id = "gust_intensity",
                        label = R.string.sea_sports_filter_gusts,
                        items = mutableListOf(
                            TabItemDisplayModel(
                                id = "none",
                                label = R.string.filter_lower_than,
                                subItems = listOf(
                                    ConvertorHelper.convertWindBft(1, windUnits).fromValue,
                                    ConvertorHelper.convertWindBft(1, windUnits).units
                                )
                            ),
                            TabItemDisplayModel(
                                id = "low",
                                label = R.string.filter_from_to,
                                subItems = listOf(
                                    ConvertorHelper.convertWindBft(2, windUnits).fromValue,
                                    ConvertorHelper.convertWindBft(2, windUnits).toValue?.toString() ?: "",
                                    ConvertorHelper.convertWindBft(1, windUnits).units
                                )
                            ),
                            TabItemDisplayModel(
                                id = "medium",
                                label = R.string.filter_from_to,
                                subItems = listOf(
                                    ConvertorHelper.convertWindBft(3, windUnits).fromValue,
                                    ConvertorHelper.convertWindBft(3, windUnits).toValue?.toString() ?: "",
                                    ConvertorHelper.convertWindBft(1, windUnits).units
                                )
                            ),
                            TabItemDisplayModel(
                                id = "high",
                                label = R.string.filter_from_to,
                                subItems = listOf(
                                    ConvertorHelper.convertWindBft(4, windUnits).fromValue,
                                    ConvertorHelper.convertWindBft(4, windUnits).toValue?.toString() ?: "",
                                    ConvertorHelper.convertWindBft(1, windUnits).units
                                )
                            ),
                            TabItemDisplayModel(
                                id = "very_high",
                                label = R.string.filter_from_to,
                                subItems = listOf(
                                    ConvertorHelper.convertWindBft(5, windUnits).fromValue,
                                    ConvertorHelper.convertWindBft(5, windUnits).toValue?.toString() ?: "",
                                    ConvertorHelper.convertWindBft(1, windUnits).units
                                )
                            ),
                            TabItemDisplayModel(
                                id = "extreme",
                                label = R.string.filter_greater_than,
                                subItems = listOf(
                                    ConvertorHelper.convertWindBft(6, windUnits).fromValue,
                                    ConvertorHelper.convertWindBft(1, windUnits).units
                                )
                            )
                        )
                    ),
                    FilterTypeDisplayModel.SaveButton
                )
            }
        }

    }

    /**
     * Filter set for diving and fishing listings: the regions drop-down that allows several
     * choices, two height-band choices and the save entry.
     */
    class DivingFishing(_filters: List<FilterTypeDisplayModel>) :
        CommonFilterDisplayModel(
            filters = _filters
        ) {
        /**
         * One shared DivingFishing instance, created once on first access to the companion and
         * returned to every caller.
         */
        companion object {
            /**
             * waves_intensity matches Surf's item for item, and swell_intensity repeats the same
             * six ids and labels under its own id and heading. Each filter builds its own list and
             * its own items, so nothing is shared between the two or with Surf's default. A
             * selection made in one of them is told apart from the other only by the filter id.
             */
            val defaultModel = DivingFishing(
                listOf(
                    FilterTypeDisplayModel.DropDownDisplayModel(
                        id = "regions",
                        label = R.string.province,
                        isSingleSelection = false
                    ),
                    FilterTypeDisplayModel.SingleSelectDisplayModel(
                        id = "waves_intensity",
                        label = R.string.sea_sports_filter_waves,
                        items = mutableListOf(
                            TabItemDisplayModel(
                                id = "none",
                                label = R.string.sea_sports_filter_swell_0_to_2
                            ),
                            TabItemDisplayModel(
                                id = "low",
                                label = R.string.sea_sports_filter_swell_2_1_to_4
                            ),
                            TabItemDisplayModel(
                                id = "medium",
                                label = R.string.sea_sports_filter_swell_4_1_to_6
                            ),
                            TabItemDisplayModel(
                                id = "high",
                                label = R.string.sea_sports_filter_swell_6_1_to_8
                            ),
                            TabItemDisplayModel(
                                id = "very_high",
                                label = R.string.sea_sports_filter_swell_8_1_to_10
                            ),
                            TabItemDisplayModel(
                                id = "extreme",
                                label = R.string.sea_sports_filter_swell_more_than_10
                            )
                        )
                    ),
                    FilterTypeDisplayModel.SingleSelectDisplayModel(
                        id = "swell_intensity",
                        label = R.string.sea_sports_swell,
                        items = mutableListOf(
                            TabItemDisplayModel(
                                id = "none",
                                label = R.string.sea_sports_filter_swell_0_to_2
                            ),
                            TabItemDisplayModel(
                                id = "low",
                                label = R.string.sea_sports_filter_swell_2_1_to_4
                            ),
                            TabItemDisplayModel(
                                id = "medium",
                                label = R.string.sea_sports_filter_swell_4_1_to_6
                            ),
                            TabItemDisplayModel(
                                id = "high",
                                label = R.string.sea_sports_filter_swell_6_1_to_8
                            ),
                            TabItemDisplayModel(
                                id = "very_high",
                                label = R.string.sea_sports_filter_swell_8_1_to_10
                            ),
                            TabItemDisplayModel(
                                id = "extreme",
                                label = R.string.sea_sports_filter_swell_more_than_10
                            )
                        )
                    ),
                    FilterTypeDisplayModel.SaveButton
                )
            )
        }

    }

    /**
     * Filter set for beach listings, the widest in this file, with six filter entries before the
     * save entry.
     */
    class Beach(_filters: List<FilterTypeDisplayModel>) :
        CommonFilterDisplayModel(
            filters = _filters
        ) {
        /**
         * One shared Beach instance, created on first access to the companion, whose item lists
         * are the same objects for every reader.
         */
        companion object {
            /**
             * This regions drop-down is the only one in the file built with isSingleSelection =
             * true, under the province-and-municipality label. composition and waves are
             * multi-selects. is_large is a single choice between no and yes. has_blue_flag is a
             * single choice with just one item, blueFlag. is_nudist is a tab layout built with
             * indifferent selected, and Ski's all is the only other item built that way.
             * copyFilters clears that selection like any other.
             */
            val defaultModel = Beach(
                listOf(
                    FilterTypeDisplayModel.DropDownDisplayModel(
                        id = "regions",
                        label = R.string.province_and_municipality,
                        isSingleSelection = true
                    ),
                    FilterTypeDisplayModel.MultipleSelectDisplayModel(
                        id = "composition",
                        label = R.string.beach_type,
                        items = mutableListOf(
                            TabItemDisplayModel(
                                id = "sand",
                                label = R.string.beach_filter_sand
                            ),
                            TabItemDisplayModel(
                                id = "gravel",
                                label = R.string.beach_filter_gravel
                            ),
                            TabItemDisplayModel(
                                id = "boulders",
                                label = R.string.beach_filter_boulders
                            ),
                            TabItemDisplayModel(
                                id = "rocks",
                                label = R.string.beach_filter_rocks
                            )
                        )
                    ),
                    FilterTypeDisplayModel.MultipleSelectDisplayModel(
                        id = "waves",
                        label = R.string.today_legend_waves_title,
                        items = mutableListOf(
                            TabItemDisplayModel(
                                id = "weak",
                                label = R.string.weak
                            ),
                            TabItemDisplayModel(
                                id = "moderate",
                                label = R.string.moderate
                            ),
                            TabItemDisplayModel(
                                id = "strong",
                                label = R.string.strong
                            )
                        )
                    ),
                    FilterTypeDisplayModel.SingleSelectDisplayModel(
                        id = "is_large",
                        label = R.string.beach_length,
                        items = mutableListOf(
                            TabItemDisplayModel(
                                id = "no",
                                label = R.string.beach_length_less_than
                            ),
                            TabItemDisplayModel(
                                id = "yes",
                                label = R.string.beach_length_more_than
                            )
                        )
                    ),
                    FilterTypeDisplayModel.SingleSelectDisplayModel(
                        id = "has_blue_flag",
                        label = R.string.beach_environment,
                        items = mutableListOf(
                            TabItemDisplayModel(
                                id = "blueFlag",
                                label = R.string.beach_blue_flag
                            )
                        )
                    ),
                    FilterTypeDisplayModel.TabLayoutFilterDisplayModelDisplayModel(
                        id = "is_nudist",
                        label = R.string.beach_nudist,
                        items = mutableListOf(
                            TabItemDisplayModel(
                                isSelected = true,
                                id = "indifferent",
                                label = R.string.indifferent
                            ),
                            TabItemDisplayModel(
                                id = "yes",
                                label = R.string.yes
                            ),
                            TabItemDisplayModel(
                                id = "no",
                                label = R.string.no
                            )
                        )
                    ),
                    FilterTypeDisplayModel.SaveButton
                )
            )
        }
    }

    /**
     * Filter set holding only the parts shared by most other sets: a regions drop-down and the
     * save entry. Unlike the other subclasses, it passes its list to the base constructor by
     * position rather than by name.
     */
    class Generic(_filters: List<FilterTypeDisplayModel>) : CommonFilterDisplayModel(_filters) {
        /**
         * One shared Generic instance, built on first access to the companion.
         */
        companion object {
            /**
             * Uses the province-and-municipality label like Beach, but sets isSingleSelection =
             * false as Surf and DivingFishing do. copyFilters on this model returns a two-entry
             * list: a new drop-down with these same three values and the same SaveButton object.
             */
            val defaultModel = Generic(
                listOf(
                    FilterTypeDisplayModel.DropDownDisplayModel(
                        id = "regions",
                        label = R.string.province_and_municipality,
                        isSingleSelection = false
                    ),
                    FilterTypeDisplayModel.SaveButton
                )
            )
        }
    }
}
