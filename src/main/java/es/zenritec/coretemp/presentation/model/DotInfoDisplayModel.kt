/*
 * Describes one indicator dot by its index, type, size limit and selection state.
 */
package es.zenritec.coretemp.presentation.model

data class DotInfoDisplayModel(
    val index: Int,
    val type: DotType,
    val maxSize: Int,
    val isSelected: Boolean,
    val showSmall: Boolean
)
