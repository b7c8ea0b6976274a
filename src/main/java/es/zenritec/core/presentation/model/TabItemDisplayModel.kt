/*
 * Tab state; title and selected are var, so an instance can be changed in place.
 */
package es.zenritec.core.presentation.model

data class TabItemDisplayModel(
    var title: String = "",
    var selected: Boolean = false,
    val titleId: Int? = null,
    val id: String = "",
    val titleParams: List<String>? = null,
    val isActive: Boolean = true
)
