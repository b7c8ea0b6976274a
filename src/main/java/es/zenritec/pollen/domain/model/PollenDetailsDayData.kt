/*
 * Pairs one forecast date with the pollen type levels for that day.
 */
package es.zenritec.pollen.domain.model

import java.time.ZonedDateTime

data class PollenDetailsDayData(
    val date: ZonedDateTime,
    val pollen: List<PollenTypeDetailsData>
)
