/*
 * Holds a level with long and short text, all three nullable.
 */
package es.zenritec.core.domain.model

data class BeachDataInfo(
    val level: String?,
    val text: String?,
    val textShort: String?
)
