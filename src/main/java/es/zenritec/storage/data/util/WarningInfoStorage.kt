/*
 * Immutable value holding a count, an integer severity and an optional region.
 */
package es.zenritec.storage.data.util

data class WarningInfoStorage(
    val count: Int,
    val severity: Int,
    val region: String?
)
