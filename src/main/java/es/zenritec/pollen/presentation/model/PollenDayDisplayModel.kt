/*
 * Holds one date together with the pollen display entries for it.
 */
package es.zenritec.pollen.presentation.model

import java.time.ZonedDateTime
import java.util.ArrayList

data class PollenDayDisplayModel(
    val date: ZonedDateTime,
    val pollen: ArrayList<PollenDisplayModel>,
)
