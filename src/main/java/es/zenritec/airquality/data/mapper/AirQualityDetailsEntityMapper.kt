/*
 * Converts a details response, paired with an optional selected station id, into the domain city
 * model. The city name comes from the point of interest. Each station, and each of its pollutants,
 * becomes a domain object in the same order.
 */
package es.zenritec.airquality.data.mapper

import es.zenritec.airquality.data.model.AirQualityDetailsEntity
import es.zenritec.airquality.domain.model.AirQualityCity
import es.zenritec.airquality.domain.model.AirQualityPollutants
import es.zenritec.airquality.domain.model.AirQualityStations
import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.core.domain.helper.DateHelper
import java.util.Locale
import javax.inject.Inject

/**
 * The input pair holds the parsed entity and a nullable station id, and map hands the pair
 * straight to mapToCity.
 */
internal class AirQualityDetailsEntityMapper @Inject constructor() :
    BaseEntityMapper<Pair<AirQualityDetailsEntity, String?>, AirQualityCity>() {
    override fun map(dataModel: Pair<AirQualityDetailsEntity, String?>): AirQualityCity = mapToCity(dataModel)

    private fun mapToCity(
        dataModel: Pair<AirQualityDetailsEntity, String?>,
    ): AirQualityCity =
        AirQualityCity(
            dataModel.first.poi.name,
            dataModel.first.stations.map {
                // Levels are upper-cased with Locale.ROOT and hyphens become underscores, so
                // "very-unhealthy" gives "VERY_UNHEALTHY", and a null level stays null. With a
                // non-null id, only a station whose id matches is main, so an unknown id leaves no
                // station main. Null pollutants stay null.
                AirQualityStations(
                    it.name,
                    it.aqi,
                    it.level?.uppercase(Locale.ROOT)?.replace("-", "_"),
                    DateHelper.parseIsoDateTime(it.timestamp.value),
                    // The selected station id, when given, decides which station is the main one
                    dataModel.second?.let { id -> it.id == id } ?: it.isMain,
                    it.pollutants?.map { pollutant ->
                        AirQualityPollutants(
                            pollutant.name,
                            DateHelper.parseIsoDateTime(pollutant.timestamp.value),
                            pollutant.units,
                            pollutant.level?.uppercase(Locale.ROOT)?.replace("-", "_"),
                            pollutant.concentration,
                            pollutant.aqi,
                        )
                    },
                )
            },
        )
}
