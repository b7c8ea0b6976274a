/*
 * Turns a domain city record into a flat list of detail rows: a header row with the city name,
 * then one row per station in the order the stations arrive. Each station row carries its own
 * pollutant rows, so pollutants are nested rather than added to the flat list. A null air-quality
 * text becomes "--", and dates are formatted as hour:minute, day/month/year using DateHelper's
 * locale. toDisplayModel only delegates to buildDetailsList, so both return the same list.
 */
package es.zenritec.airquality.presentation.mapper

import es.zenritec.airquality.domain.model.AirQualityCity
import es.zenritec.airquality.presentation.model.AirQualityCityDisplayModel
import es.zenritec.airquality.presentation.model.AirQualityDetailsItem
import es.zenritec.airquality.presentation.model.AirQualityPollutantsDisplayModel
import es.zenritec.airquality.presentation.model.AirQualityStationsDisplayModel
import es.zenritec.core.domain.extensions.toFormattedNumber
import es.zenritec.core.domain.helper.DateHelper
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class AirQualityDetailsDisplayMapper @Inject constructor() : BaseAirQualityDisplayMapper<AirQualityCity, List<AirQualityDetailsItem>>() {

    public fun buildDetailsList(dataModel: AirQualityCity): List<AirQualityDetailsItem> {
        val items = mutableListOf<AirQualityDetailsItem>()

        // The header is always added first, so a city with no stations still yields a one-item
        // list.
        items.add(AirQualityCityDisplayModel(dataModel.cityName))

        // Every station row starts collapsed. A station whose pollutants are null gets an empty
        // list rather than null.
        dataModel.stations.forEach { station ->
            items.add(
                AirQualityStationsDisplayModel(
                    name = station.name,
                    airQuality = station.airQuality ?: "--",
                    level = station.level.toHealthType(),
                    dateInfo = DateTimeFormatter.ofPattern("HH:mm, dd/MM/yyyy").withLocale(DateHelper.locale)
                        .format(station.dateTime),
                    isMainStation = station.isMainStation,
                    pollutantsDisplayModel = station.pollutants?.map { pollutant ->
                        AirQualityPollutantsDisplayModel(
                            name = pollutant.name,
                            level = pollutant.level.toHealthType(),
                            dateInfo = DateTimeFormatter.ofPattern("HH:mm, dd/MM/yyyy").withLocale(DateHelper.locale)
                                .format(pollutant.dateTime),
                            airQuality = pollutant.airQuality ?: "--",
                            // Keeps the raw value when it is not a number
                            concentration = try {
                                // For example "12.5" is parsed and passed through
                                // toFormattedNumber. The catch covers any exception, so a failure
                                // inside the formatter also falls back to the raw text.
                                pollutant.concentration.toDouble().toFormattedNumber()
                            } catch (e: Exception) {
                                pollutant.concentration
                            },
                            units = pollutant.units
                        )
                    } ?: emptyList(),
                    isExpanded = false
                )
            )
        }

        return items
    }

    override fun toDisplayModel(dataModel: AirQualityCity): List<AirQualityDetailsItem> {
        return buildDetailsList(dataModel)
    }

}
