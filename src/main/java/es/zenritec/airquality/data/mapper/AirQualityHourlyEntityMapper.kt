/*
 * Builds the hourly domain model from the same daily entity type, with field handling identical to
 * the daily mapper.
 */
package es.zenritec.airquality.data.mapper

import es.zenritec.airquality.data.model.AirQualityDailyEntity
import es.zenritec.airquality.domain.model.AirQualityHourly
import es.zenritec.core.domain.helper.DateHelper
import javax.inject.Inject

class AirQualityHourlyEntityMapper @Inject constructor() :
    BaseAirQualityEntityMapper<AirQualityDailyEntity, AirQualityHourly>() {

    override fun map(dataModel: AirQualityDailyEntity) =
        with(dataModel) {
            AirQualityHourly(
                time = DateHelper.parseIsoDateTime(time.value),
                european = europeanAqi?.toNormative(),
                epa = epaAqi?.toNormative()
            )
        }
}
