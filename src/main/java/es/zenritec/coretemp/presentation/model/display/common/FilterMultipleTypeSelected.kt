/*
 * Closed set of two singleton kinds, Tab and CheckBox, for multiple-selection filters.
 */
package es.zenritec.coretemp.presentation.model.display.common

sealed interface FilterMultipleTypeSelected {
    data object Tab : FilterMultipleTypeSelected
    data object CheckBox : FilterMultipleTypeSelected
}
