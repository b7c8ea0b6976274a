/*
 * Holds one activity or sector name and whether it is open.
 */
package es.zenritec.ski.presentation.model

data class SkiExtraInfoDisplayModel(
    val title: String,
    val isOpen: Boolean
)
