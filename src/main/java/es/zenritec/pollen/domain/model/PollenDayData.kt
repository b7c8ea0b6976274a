/*
 * Pairs one forecast date with every region's pollen summary for that day.
 */
package es.zenritec.pollen.domain.model

import java.time.ZonedDateTime

data class PollenDayData(
    val date: ZonedDateTime,
    val pollen: List<PollenRegionDayData>
)
