/*
 * Holds an optional moon title and an optional moon icon string.
 */
package es.zenritec.core.domain.model

data class MoonInfo(
    val moonTitle: String?,
    val moonIcon: String?
)
