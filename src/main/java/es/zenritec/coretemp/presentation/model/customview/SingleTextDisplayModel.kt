/*
 * Wraps a single title string as a display model.
 */
package es.zenritec.coretemp.presentation.model.customview

data class SingleTextDisplayModel(
    val title : String
)
