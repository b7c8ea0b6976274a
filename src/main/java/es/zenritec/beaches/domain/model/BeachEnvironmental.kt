/*
 * Three nullable environmental flags for a beach; any may be null.
 */
package es.zenritec.beaches.domain.model

data class BeachEnvironmental(
    val blueFlag: Boolean?,
    val protectedArea: Boolean?,
    val vegetation: Boolean?
)
