package es.zenritec.seasports.presentation.mapper

import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.MarineData
import es.zenritec.coretemp.presentation.mapper.BaseMarineDisplayMapper
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.MarineDisplayModel
import es.zenritec.seasports.domain.model.SeaSpotLocation
import es.zenritec.seasports.presentation.model.SeaSpotLocationDisplayModel

import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class SeaSpotLocationDisplayMapper @Inject constructor() :
    BaseMarineDisplayMapper<SeaSpotLocation, SeaSpotLocationDisplayModel>() {

    /**
     * The instance method delegates to the companion function, so the mapping can also be called
     * statically without an injected mapper.
     */
    override fun toDisplayModel(domainModel: SeaSpotLocation): SeaSpotLocationDisplayModel {
        return SeaSpotLocationDisplayMapper.toDisplayModel(domainModel)
    }

    /**
     * The sea spot location of a use-case response (the repository's pair of location and settings),
     * shown in the tab named [viewName] ("wind_waves" or "sea_bottom_wind").
     */
    fun mapToDisplayModel(response: Any?, viewName: String): SeaSpotLocationDisplayModel =
        toDisplayModel((response as Pair<*, *>).first as SeaSpotLocation).copy(viewName = viewName)

    companion object {
        /**
         * Mapea un [SeaSpotLocation] a un [SeaSpotLocationDisplayModel], agrupando los datos marinos por día.
         *
         * Esta función transforma una lista de [MarineData] en una lista de [MarineDisplayModel] agrupada por día,
         * asigna el nombre corto del día al primer elemento de cada grupo diario con menos de tres elementos y
         * convierte todos los datos necesarios para la UI a modelos de presentación.
         *
         * @return [SeaSpotLocationDisplayModel] con la lista de datos marinos agrupados por día y nombre del POI.
         *
         * **Ejemplo:**
         * ```
         * val displayModel = SeaSpotLocationDisplayMapper.toDisplayModel(domainModel)
         * ```
         */
        fun toDisplayModel(domainModel: SeaSpotLocation): SeaSpotLocationDisplayModel {
            val poi = domainModel.poi
            val marineSpots = domainModel.marine.filterIsInstance<MarineData>()

            val result = mutableListOf<MarineDisplayModel>()
            var currentDay = mutableListOf<MarineDisplayModel>()

            marineSpots.forEachIndexed { index, it ->
                var date = it.timeStamp

                // A missing timestamp falls back to the current time for the day name and hour.
                if (date == null) {
                    val defaultDate = Date()
                    date = DateHelper.toZonedDateTime(defaultDate)
                }

                // Locale.ROOT keeps uppercasing independent of the device's case rules.
                val dayName =
                    date.dayOfWeek.getDisplayName(TextStyle.FULL, DateHelper.locale)
                        .uppercase(Locale.ROOT)
                val hour = DateHelper.formatHourMinute(date)

                // A new day is detected only when the formatted hour is exactly "00:00", so a
                // series that starts mid-day forms a shorter first group.
                val isNewDay = hour == "00:00"

                // A group is flushed when the next midnight entry arrives. The empty check skips
                // flushing when the very first entry is itself midnight.
                if (isNewDay && currentDay.isNotEmpty()) {
                    // Groups with fewer than three entries label their first entry with a short
                    // day name. The current entry is the next day's midnight, so one day is
                    // subtracted. For example, entries at 18:00 and 21:00 Monday followed by 00:00
                    // Tuesday give the title for Monday.
                    if (currentDay.size < 3) {
                        val titleDate = it.timeStamp?.minusDays(1) ?: ZonedDateTime.now()
                        val titleDateFormat = DateHelper.shortDayName(titleDate).uppercase(Locale.ROOT)
                        currentDay[0].title = titleDateFormat
                    }
                    result.addAll(currentDay)
                    currentDay = mutableListOf()
                }

                val totals = BaseMarineDisplayMapper.toMarineWindDisplayModel(it.totals)
                val groundSwell = BaseMarineDisplayMapper.toMarineWindDisplayModel(it.groundSwell)
                val windWaves = BaseMarineDisplayMapper.toMarineWindDisplayModel(it.windWaves)
                val windSpeed = WeatherBaseDisplayMapper.mapWind(it.wind)
                // A missing wind or gust shows "-".
                val windSSpeedGust = it.wind?.gust ?: "-"
                val temperature = it.temperature
                val degreeWater = temperature?.takeIf { it.temperature != null }?.let { "${it.temperature}${it.unit}" } ?: "-"

                currentDay.add(
                    MarineDisplayModel(
                        dayName,
                        hour,
                        totals,
                        groundSwell,
                        windWaves,
                        windSpeed,
                        windSSpeedGust,
                        degreeWater,
                        index == 0 || isNewDay
                    )
                )
            }

            // The trailing group is appended without the short-title rule, even when it has fewer
            // than three entries.
            if (currentDay.isNotEmpty()) {
                result.addAll(currentDay)
            }

            return SeaSpotLocationDisplayModel(
                locationName = poi.name,
                marineSpots = result
            )
        }
    }
}
