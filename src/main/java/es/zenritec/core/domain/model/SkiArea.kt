/*
 * Holds an optional id, name and image; every field defaults to null, so SkiArea() is valid.
 */
package es.zenritec.core.domain.model

data class SkiArea(
    val id: String? = null,
    val name: String? = null,
    val image: String? = null,
)
