package es.zenritec.tide.data

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class TideApi(
    private val tideService: TideService
) {

    /**
     * Start date is today in the system default time zone, formatted as yyyy-MM-dd.
     */
    suspend fun getTideData(poiId: String, days: Int) =
        tideService.getTideByPoiId(
            poiId = poiId,
            startDate = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(ZonedDateTime.now()),
            numberOfDays = days
        )
}
