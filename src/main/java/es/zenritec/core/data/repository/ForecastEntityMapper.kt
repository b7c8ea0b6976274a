package es.zenritec.core.data.repository

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.DayInfo
import es.zenritec.core.domain.model.Hour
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
            dbDay.isValid(dbDay.resolveRules(rules = (p2 as DatabaseRule?)?.let { listOf(it) }), p3 as Date)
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

                // p2 must be the Long height id and p3 a Long in seconds. validTime is the
                // current time plus p3 in milliseconds; for example, p3 = 3600 gives now +
                // 3,600,000 ms. id is always 0L here, so the database assigns one. The sunrise
                // times come from sunriseRange, and the sunset times from sunsetRange.
                DayForecastDB(
                    id = 0L,
                    date = day.metadata.dateTime,
                    iconList = day.metadata.iconList.orEmpty(),
                    maxTemperature = day.temperature?.maxTemperature,
                    minTemperature = day.temperature?.minTemperature,
                    cloudiness = day.cloudiness,
                    windDirection = day.wind?.direction,
                    windSpeed = day.wind?.speed,
                    rain = day.precipitation?.rain,
                    snow = day.precipitation?.snow,
                    precipitationProb = day.precipitation?.probability,
                    thunderProb = day.precipitation?.probThunderstorm,
                    precipitationType = day.precipitation?.kind?.type,
                    precipitationIntensity = day.precipitation?.kind?.intensity,
                    precipitationText = day.precipitation?.kind?.text,
                    airPressure = day.pressure,
                    maxUv = day.uv,
                    timeZone = day.backgroundData.timeZone,
                    sunriseStartTime = day.backgroundData.sunriseRange?.first as String?,
                    sunriseEndTime = day.backgroundData.sunriseRange?.second as String?,
                    sunsetStartTime = day.backgroundData.sunsetRange?.first as String?,
                    sunsetEndTime = day.backgroundData.sunsetRange?.second as String?,
                    isPermanentDay = day.backgroundData.permanentDay,
                    isPermanentNight = day.backgroundData.permanentNight,
                    moonTitle = day.moonInfo?.moonTitle,
                    moonIcon = day.moonInfo?.moonIcon,
                    waterTemperature = day.waterTemperature,
                    waveLevel = day.waveLevel,
                    heightId = p2 as Long,
                    validTime = Calendar.getInstance().time.time + TimeUnit.SECONDS.toMillis(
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
            dbHour.isValid(dbHour.resolveRules(rules = (p2 as DatabaseRule?)?.let { listOf(it) }), p3 as Date)
        }
        /* Hour to DB row, null without temperature and feels-like */
        else -> (p1 as Hour).let { hour ->
            if (hour.temperature?.temperature.isNotNull() &&
                hour.temperature?.feelsLike.isNotNull()
            ) {
                // Same validTime rule as the day row: now plus p3 seconds, with p2 as heightId.
                // id is always 0L. Every field except temperature and feelsLike may be
                // null.
                HourForecastDB(
                    id = 0L,
                    date = hour.metadata.dateTime,
                    iconList = hour.metadata.iconList.orEmpty(),
                    temperature = hour.temperature?.temperature,
                    feelsLike = hour.temperature?.feelsLike,
                    cloudiness = hour.cloudiness,
                    windDirection = hour.wind?.direction,
                    windSpeed = hour.wind?.speed,
                    windGust = hour.wind?.gust,
                    rain = hour.precipitation?.rain,
                    snow = hour.precipitation?.snow,
                    precipitationProb = hour.precipitation?.probability,
                    thunderProb = hour.precipitation?.probThunderstorm,
                    precipitationType = hour.precipitation?.kind?.type,
                    precipitationIntensity = hour.precipitation?.kind?.intensity,
                    precipitationText = hour.precipitation?.kind?.text,
                    airPressure = hour.pressure,
                    humidity = hour.humidity,
                    uv = hour.uv,
                    heightId = p2 as Long,
                    validTime = Calendar.getInstance().time.time + TimeUnit.SECONDS.toMillis(
                        p3 as Long
                    )
                )
            } else null
        }
    }
}
