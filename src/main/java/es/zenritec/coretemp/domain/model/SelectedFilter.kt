/*
 * A filter selection: a type name, an optional config map, and untyped zone and beach-type lists.
 */
package es.zenritec.coretemp.domain.model

data class SelectedFilter(
    val filterType: String,
    val config: Map<*, *>?,
    val zones: List<*>,
    val beachType: List<*>
)
