/*
 * Wraps a single name string as an immutable value.
 */
package es.zenritec.core.domain.model

data class Attributes(
    val name: String
)
