/*
 * Carries swell height, period, height units and direction, all as nullable strings.
 */
package es.zenritec.core.domain.model

data class MarineSwellData(
    val swellHeight: String?,
    val swellPeriod: String?,
    val swellHeightUnits: String?,
    val swellDirection: String?
)
