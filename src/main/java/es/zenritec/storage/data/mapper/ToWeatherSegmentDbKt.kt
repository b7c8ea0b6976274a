/*
 * Builds a WeatherSegmentDB row from a WeatherSegment for one POI, copying its fields and stamping
 * an absolute validity time from a server-supplied offset.
 */
package es.zenritec.storage.data.mapper

import es.zenritec.core.domain.model.WeatherSegment
import es.zenritec.db.data.model.WeatherSegmentDB
import java.util.Calendar
import java.util.concurrent.TimeUnit

fun WeatherSegment.toWeatherSegmentDb(poiId: String, serverTime: Long): WeatherSegmentDB {
    // currentTime is epoch milliseconds now, and validTime adds serverTime read as seconds. For
    // example, serverTime 3600 gives now plus 3,600,000 ms.
    val currentTime = Calendar.getInstance().time.time
    // id is always 0L, and a null icon list becomes an empty list. temperature uses !!, so a
    // segment whose temperature is null throws NullPointerException.
    return WeatherSegmentDB(
        id = 0L,
        poiInfo = poiId,
        date = this.metadata.dateTime,
        iconList = this.metadata.iconList ?: emptyList<Any>(),
        temperature = this.temperature.temperature!!,
        windDirection = this.wind?.direction,
        windSpeed = this.wind?.speed,
        windGust = this.wind?.gust,
        rain = this.precipitation.rain,
        snow = this.precipitation.snow,
        precipitationProb = this.precipitation.probability,
        thunderProb = this.precipitation.probThunderstorm,
        precipitationType = this.precipitation.kind?.type,
        precipitationIntensity = this.precipitation.kind?.intensity,
        precipitationText = this.precipitation.kind?.text,
        cloudiness = this.cloudiness,
        pressure = this.pressure,
        humidity = this.humidity,
        validTime = currentTime + TimeUnit.SECONDS.toMillis(serverTime)
    )
}
