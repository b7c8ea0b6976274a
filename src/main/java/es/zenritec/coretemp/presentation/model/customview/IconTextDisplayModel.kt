/*
 * Pairs an optional icon with optional text; both may be null.
 */
package es.zenritec.coretemp.presentation.model.customview

data class IconTextDisplayModel(
    val icon: IconType?,
    val text: String?
)
