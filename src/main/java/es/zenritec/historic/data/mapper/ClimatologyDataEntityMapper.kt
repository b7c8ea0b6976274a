/*
 * Turns stored climatology records into domain month summaries, using the settings passed in the
 * same pair for temperature and wind units; temperature strings are read as Celsius and converted
 * only for other units.
 */
package es.zenritec.historic.data.mapper

import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.TemperatureData
import es.zenritec.core.domain.model.WindData
import es.zenritec.historic.data.model.ClimatologyEntity
import es.zenritec.historic.domain.model.ClimatologyData
import java.time.Month
import javax.inject.Inject

class ClimatologyDataEntityMapper @Inject constructor() :
    BaseEntityMapper<
            Pair<List<ClimatologyEntity>, ConfigurationSettings>,
            List<ClimatologyData>
            >() {

    /**
     * One result per entity, in the same order; Month.of throws DateTimeException for an index
     * outside 1 to 12, which fails the whole mapping.
     */
    public override fun map(dataModel: Pair<List<ClimatologyEntity>, ConfigurationSettings>): List<ClimatologyData> {
        val (climatologyEntities, setting) = dataModel
        return climatologyEntities.map { climatology ->
            ClimatologyData(
                month = Month.of(climatology.monthIndex),
                monthDays = climatology.monthDays,
                daysOfPrecip = climatology.daysOfPrecip,
                rain = climatology.rain,
                temperatureData = TemperatureData(
                    temperature = parseTemperature(climatology.temperature, setting.temperatureUnit),
                    maxTemperature = parseTemperature(climatology.temperatureMax, setting.temperatureUnit),
                    minTemperature = parseTemperature(climatology.temperatureMin, setting.temperatureUnit),
                    unit = setting.temperatureUnit
                ),
                windSpeed = WindData(
                    direction = null,
                    speed = climatology.windSpeed?.toString(),
                    gust = null,
                    unit = setting.windUnit
                )
            )
        }
    }

    companion object {

        private fun parseTemperature(value: String?, temperatureUnit: String): Int? {
            // Null or non-integer text, such as "12.5", yields null instead of a rounded value.
            return value?.toIntOrNull()?.let {
                // Any unit except exactly "celsius" is converted: 20 gives 20 * 9 / 5 + 32 = 68;
                // the float is truncated toward zero, so -1 gives 30.2, then 30.
                if (temperatureUnit != "celsius") {
                    // Celsius to Fahrenheit
                    (it * 9.0f / 5 + 32).toInt()
                } else {
                    it
                }
            }
        }
    }
}
