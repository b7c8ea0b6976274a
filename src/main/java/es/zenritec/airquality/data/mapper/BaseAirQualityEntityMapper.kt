/*
 * Shared extension helpers that convert the parsed normative and summary entities into domain
 * objects; the daily and hourly mappers call toNormative, which calls toSummary for the overall
 * index and for each pollutant's index.
 */
package es.zenritec.airquality.data.mapper

import es.zenritec.airquality.data.model.AirQualitySummaryEntity
import es.zenritec.airquality.data.model.AirQualityNormativeEntity
import es.zenritec.airquality.domain.model.AirQualityAdvice
import es.zenritec.airquality.domain.model.AirQualityDailyPollutant
import es.zenritec.airquality.domain.model.AirQualityNormative
import es.zenritec.airquality.domain.model.AirQualitySummary
import es.zenritec.core.data.mapper.MetaDataEntityMapper

abstract class BaseAirQualityEntityMapper<DataModel, DomainModel> :
    MetaDataEntityMapper<DataModel, DomainModel>() {

    companion object {
        /**
         * The status is uppercased without regard to locale and its hyphens become underscores, so
         * "very-unhealthy" becomes "VERY_UNHEALTHY"; the value is copied unchanged.
         */
        fun AirQualitySummaryEntity.toSummary() =
            AirQualitySummary(
                value = value,
                status = status.uppercase().replace("-", "_")
            )

        /**
         * Pollutants are copied into a new ArrayList, and a null pollutant index stays null; a
         * missing advices block or items list yields an empty advice list, while a null icon list
         * stays null and a present one becomes its URLs.
         */
        fun AirQualityNormativeEntity.toNormative() =
            AirQualityNormative(
                aqi = aqi.toSummary(),
                pollutants = pollutants.mapTo(ArrayList()) {
                    AirQualityDailyPollutant(
                        name = it.name,
                        text = it.text,
                        measurement = it.measurement,
                        units = it.units,
                        aqi = it.aqi?.toSummary()
                    )
                },
                advices = advices?.adviceItems?.map {
                    AirQualityAdvice(
                        type = it.type,
                        title = it.title,
                        text = it.text,
                        icons = it.icons?.mapTo(ArrayList()) { icon -> icon.url }
                    )
                }.orEmpty()
            )
    }
}
