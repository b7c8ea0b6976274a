/*
 * Requests tide data for a POI from the tide service, covering a given number of days from today.
 */
package es.zenritec.tide.data

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class TideApi @Inject constructor(
    private val tideService: TideService
) {

    /**
     * startDate is today's date in the system default zone, formatted as yyyy-MM-dd.
     */
    suspend fun getTideData(poiId: String, days: Int) =
        tideService.getTideByPoiId(
            poiId = poiId,
            startDate = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(ZonedDateTime.now()),
            numberOfDays = days
        )
}
