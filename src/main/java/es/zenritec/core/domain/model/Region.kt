/*
 * Identifies a region by id, URL, name and type, with a nullable coastal flag.
 */
package es.zenritec.core.domain.model

data class Region(
    val id: String,
    val url: String,
    val name: String,
    val type: String,
    val isCoastal: Boolean?
)
