/*
 * Models the kinds of filter entries as a sealed hierarchy, so a when over FilterTypeDisplayModel
 * can cover every subclass without an else branch. Each subclass overrides the shared id, title,
 * description and option list, so reads through the base type reach the subclass values. The
 * dropdown holds a chosen province and municipality instead of options, and the header holds only
 * text.
 */
package es.zenritec.coretemp.presentation.model.display.common

import es.zenritec.coretemp.presentation.model.filter.FilterItemDisplayModel
import es.zenritec.coretemp.presentation.model.filter.SelectedRegionDisplayModel

/**
 * title and description are nullable integers defaulting to null; only DropDownDisplayModel and
 * HeaderText require a title.
 */
sealed class FilterTypeDisplayModel(
    open val title: Int? = null,
    open val description: Int? = null,
    open val id: String,
    open val optionList: List<FilterItemDisplayModel>,
) {

    /**
     * filterType is typed as the Tab object itself, so it can only ever hold
     * FilterSingleTypeSelected.Tab.
     */
    data class SingleSelectDisplayModel(
        override val id: String,
        override val title: Int? = null,
        override val description: Int? = null,
        val show: Boolean = true,
        val defaultShow: Boolean = true,
        override val optionList: List<FilterItemDisplayModel>,
        val filterType: FilterSingleTypeSelected.Tab
    ) : FilterTypeDisplayModel(title = title, description = description,  id = id, optionList = optionList) {
        /**
         * Compares the same seven constructor properties the generated data-class equals would
         * use; optionList is compared with List equality, element by element.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SingleSelectDisplayModel) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (show != other.show) return false
            if (defaultShow != other.defaultShow) return false
            if (optionList != other.optionList) return false
            if (filterType != other.filterType) return false

            return true
        }

        /**
         * Folds the fields in the same order as equals, so equal instances hash equally; a null
         * title or description counts as 0. Example: id "a" gives 97, a null title gives 31*97 =
         * 3007, and description 5 gives 31*3007 + 5 = 93222.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (title ?: 0)
            result = 31 * result + (description ?: 0)
            result = 31 * result + show.hashCode()
            result = 31 * result + defaultShow.hashCode()
            result = 31 * result + optionList.hashCode()
            result = 31 * result + filterType.hashCode()
            return result
        }
    }

    /**
     * Same shape and rules as SingleSelectDisplayModel, with filterType fixed to
     * FilterMultipleTypeSelected.Tab.
     */
    data class MultipleSelectDisplayModel(
        override val id: String,
        override val title: Int? = null,
        override val description: Int? = null,
        val show: Boolean = true,
        val defaultShow: Boolean = true,
        override val optionList: List<FilterItemDisplayModel>,
        val filterType: FilterMultipleTypeSelected.Tab
    ) : FilterTypeDisplayModel(title = title, description = description,  id = id, optionList = optionList) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MultipleSelectDisplayModel) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (show != other.show) return false
            if (defaultShow != other.defaultShow) return false
            if (optionList != other.optionList) return false
            if (filterType != other.filterType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (title ?: 0)
            result = 31 * result + (description ?: 0)
            result = 31 * result + show.hashCode()
            result = 31 * result + defaultShow.hashCode()
            result = 31 * result + optionList.hashCode()
            result = 31 * result + filterType.hashCode()
            return result
        }
    }

    /**
     * Relies on the generated data-class equals and hashCode over its six properties and has no
     * filterType.
     */
    data class TabLayoutFilterDisplayModelDisplayModel(
        override val id: String,
        override val title: Int? = null,
        override val description: Int? = null,
        val show: Boolean = true,
        val defaultShow: Boolean = true,
        override val optionList: List<FilterItemDisplayModel>,
    ) : FilterTypeDisplayModel(title = title, description = description,  id = id, optionList = optionList)

    /**
     * Always passes a new empty option list; province and municipality are mutable and take part
     * in equals and hashCode, so changing them breaks lookups in hash sets and maps.
     */
    data class DropDownDisplayModel(
        override val id: String,
        override val title: Int,
        val hasMunicipality: Boolean = false,
        var province: SelectedRegionDisplayModel? = null,
        var municipality: SelectedRegionDisplayModel? = null
    ) : FilterTypeDisplayModel(title = title, id = id, optionList = mutableListOf())

    /**
     * id is always empty and the options are always empty, so two headers are equal exactly when
     * their title and description match.
     */
    data class HeaderText(
        override val title: Int,
        override val description: Int? = null,
    ) : FilterTypeDisplayModel(title = title, description = description, id = "", optionList = mutableListOf())

}
