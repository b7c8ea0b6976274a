/*
 * Plain region record; isCoastal is nullable, which allows a third, unset state.
 */
package es.zenritec.core.presentation.model

data class RegionDisplayModel(
    val id: String,
    val url: String,
    val name: String,
    val type: String,
    val isCoastal: Boolean?
)
