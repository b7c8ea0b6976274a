package es.zenritec.flu.domain.model

import java.util.ArrayList
import java.util.Date

/**
 * Contains flu data for a given week
 *
 * @property dateStart indicates the start date of current data
 * @property dateEnd indicates the end date of current data
 * @property weekNumber indicates the week number of current flu data
 * @property regions a list of [FluRegion] containing current data
 *
 */
data class FluData(
    val dateStart: Date?,
    val dateEnd: Date?,
    val weekNumber: Int,
    val regions: ArrayList<FluRegion>
)
