/*
 * Pairs an optional integer title with a callback for an error.
 */
package es.zenritec.coretemp.presentation.model.display.common

data class ErrorDisplayModel(
    val title: Int? = null,
    val action: () -> Unit?
)
