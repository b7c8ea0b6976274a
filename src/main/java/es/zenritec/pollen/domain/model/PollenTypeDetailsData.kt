/*
 * A single pollen type name with its integer level for one day.
 */
package es.zenritec.pollen.domain.model

data class PollenTypeDetailsData(
    val name: String,
    val level: Int
)
