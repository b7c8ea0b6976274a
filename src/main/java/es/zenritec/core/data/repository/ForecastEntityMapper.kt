package es.zenritec.core.data.repository

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.DayInfo
import es.zenritec.core.domain.model.Hour
import es.zenritec.db.data.model.CacheValidations
import es.zenritec.db.data.model.DayEntityModel
import es.zenritec.db.data.model.DayForecastDB
import es.zenritec.db.data.model.HourForecastDB
import es.zenritec.db.data.rules.DatabaseRule
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * A single function type serving several mappings selected by kind. The expected types of p1 to p3
 * depend on kind, and passing the wrong one throws ClassCastException.
 */
public class ForecastEntityMapper(val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        /* Cached day checked against the optional rule */
        0 -> {
            // p1 must be a DayForecastDB and p3 a non-null Date. A non-null p2 rule is wrapped in
            // a one-element list; a null p2 passes null rules to resolveRulesOrDefault.
            val dbDay = (p1 as DayForecastDB)
            dbDay.isValid(
                rules = CacheValidations.resolveRulesOrDefault(dbDay, (p2 as DatabaseRule?)?.let { listOf(it) }, 3),
                now = p3 as Date,
            )
        }
        // element types are left to DayEntityModel's constructor
        1 -> (p1 as List<Nothing>).let { forecastList ->
            DayEntityModel(
                forecastList,
                p2 as List<Nothing>,
                p3 as ConfigurationSettings
            )
        }
        /* Day to DB row, null without max and min temperature */
        2 -> (p1 as DayInfo).let { day ->

            if (day.temperature?.maxTemperature.isNotNull() &&
                day.temperature?.minTemperature.isNotNull()
            ) {

                // p2 must be a Long city type and p3 a Long in seconds. The timestamp is the
                // current time plus p3 in milliseconds; for example, p3 = 3600 gives now +
                // 3,600,000 ms. dayCityCode is always 0L here. sunrise and sunset come from
                // sunriseRange, and sunStart and sunEnd from sunsetRange.
                DayForecastDB(
                    dayCityCode = 0L,
                    dateTime = day.metadata.dateTime,
                    icons = day.metadata.iconList.orEmpty(),
                    tempMax = day.temperature?.maxTemperature,
                    tempMin = day.temperature?.minTemperature,
                    rocChance = day.cloudiness,
                    windDirection = day.wind?.direction,
                    windSpeed = day.wind?.speed,
                    rainValue = day.precipitation?.rain,
                    snowValue = day.precipitation?.snow,
                    probability = day.precipitation?.probability,
                    probThunderstorm = day.precipitation?.probThunderstorm,
                    kindType = day.precipitation?.kind?.type,
                    kindIntensity = day.precipitation?.kind?.intensity,
                    kindText = day.precipitation?.kind?.text,
                    airPressure = day.pressure,
                    uvIndex = day.uv,
                    timeZone = day.backgroundData.timeZone,
                    sunrise = day.backgroundData.sunriseRange?.first,
                    sunset = day.backgroundData.sunriseRange?.second,
                    sunStart = day.backgroundData.sunsetRange?.first,
                    sunEnd = day.backgroundData.sunsetRange?.second,
                    permanentDay = day.backgroundData.permanentDay,
                    permanentNight = day.backgroundData.permanentNight,
                    moonTitle = day.moonInfo?.moonTitle,
                    moonIcon = day.moonInfo?.moonIcon,
                    waterTemperature = day.waterTemperature,
                    waveLevel = day.waveLevel,
                    cityType = p2 as Long,
                    timestamp = Calendar.getInstance().time.time + TimeUnit.SECONDS.toMillis(
                        p3 as Long
                    )
                )
            } else null

        }
        /* Cached hour checked against the optional rule */
        3 -> {
            // Same check as the day case: p1 must be a HourForecastDB and p3 a non-null Date. A
            // null p2 passes null rules.
            val dbHour = (p1 as HourForecastDB)
            dbHour.isValid(
                rules = CacheValidations.resolveRulesOrDefault(dbHour, (p2 as DatabaseRule?)?.let { listOf(it) }, 3),
                now = p3 as Date,
            )
        }
        /* Hour to DB row, null without temperature and feels-like */
        else -> (p1 as Hour).let { hour ->
            if (hour.temperature?.temperature.isNotNull() &&
                hour.temperature?.feelsLike.isNotNull()
            ) {
                // Same timestamp rule as the day row: now plus p3 seconds, with p2 as cityType.
                // hourCityCode is always 0L. Every field except temperature and feelsLike may be
                // null.
                HourForecastDB(
                    hourCityCode = 0L,
                    dateTime = hour.metadata.dateTime,
                    icons = hour.metadata.iconList.orEmpty(),
                    temperature = hour.temperature?.temperature,
                    feelsLike = hour.temperature?.feelsLike,
                    rocChance = hour.cloudiness,
                    windDirection = hour.wind?.direction,
                    windSpeed = hour.wind?.speed,
                    windGust = hour.wind?.gust,
                    rainValue = hour.precipitation?.rain,
                    snowValue = hour.precipitation?.snow,
                    probability = hour.precipitation?.probability,
                    probThunderstorm = hour.precipitation?.probThunderstorm,
                    kindType = hour.precipitation?.kind?.type,
                    kindIntensity = hour.precipitation?.kind?.intensity,
                    kindText = hour.precipitation?.kind?.text,
                    airPressure = hour.pressure,
                    relativeHumidity = hour.humidity,
                    uvIndex = hour.uv,
                    cityType = p2 as Long,
                    timestamp = Calendar.getInstance().time.time + TimeUnit.SECONDS.toMillis(
                        p3 as Long
                    )
                )
            } else null
        }
    }
}
