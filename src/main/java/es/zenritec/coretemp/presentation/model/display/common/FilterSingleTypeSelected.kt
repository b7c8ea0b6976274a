/*
 * Closed set of three singleton kinds, Tab, RadioButton and Switch, for single-selection filters.
 */
package es.zenritec.coretemp.presentation.model.display.common

sealed interface FilterSingleTypeSelected {
    data object Tab : FilterSingleTypeSelected
    data object RadioButton : FilterSingleTypeSelected
    data object Switch : FilterSingleTypeSelected
}
