/*
 * A sealed set of text call-to-action kinds, with AddNewFavourite as its single case.
 */
package es.zenritec.coretemp.presentation.model.customview

sealed class SimpleTextCtaType {
    data object AddNewFavourite : SimpleTextCtaType()
}
