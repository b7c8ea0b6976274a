/*
 * A closed set of two singleton icon kinds, TempTop and TempBottom.
 */
package es.zenritec.coretemp.presentation.model.customview

sealed class IconType {
    data object TempTop : IconType()
    data object TempBottom : IconType()
}
