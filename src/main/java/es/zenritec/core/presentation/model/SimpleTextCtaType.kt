/*
 * Sealed call-to-action kinds; AddNewFavourite is the only one declared.
 */
package es.zenritec.core.presentation.model

sealed class SimpleTextCtaType {
    data object AddNewFavourite: SimpleTextCtaType()
}
