/*
 * Carries a single maximum pollen level as an integer.
 */
package es.zenritec.core.domain.model

data class PollenMinimalInfoData(
    val maxLevel: Int
)
