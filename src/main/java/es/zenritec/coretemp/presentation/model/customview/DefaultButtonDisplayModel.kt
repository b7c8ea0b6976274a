/*
 * Holds a button's text and click callback, and either may be null.
 */
package es.zenritec.coretemp.presentation.model.customview

data class DefaultButtonDisplayModel(
    val text: String?,
    val action: (() -> Unit)?
)
