/*
 * Holds resolved dialog content with up to two optional buttons.
 */
package es.zenritec.coretemp.presentation.model.customview

data class DialogInfoDisplayModel(
    val title: String,
    val message: String,
    val actionLeft: DefaultButtonDisplayModel?,
    val actionRight: DefaultButtonDisplayModel?
)
