/*
 * Sealed type whose only case is the singleton HomeScreenInfo.
 */
package es.zenritec.coretemp.presentation.model.customview

sealed class InfoCtaType {
    data object HomeScreenInfo: InfoCtaType()
}
