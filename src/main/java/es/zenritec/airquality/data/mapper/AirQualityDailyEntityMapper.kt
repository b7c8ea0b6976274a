/*
 * Turns a parsed daily air-quality entity into the domain daily model, converting its time string
 * to a date and each standard's normative block to its domain form.
 */
package es.zenritec.airquality.data.mapper

import es.zenritec.airquality.data.model.AirQualityDailyEntity
import es.zenritec.airquality.domain.model.AirQualityDaily
import es.zenritec.core.domain.helper.DateHelper
import javax.inject.Inject

class AirQualityDailyEntityMapper @Inject constructor() :
    BaseAirQualityEntityMapper<AirQualityDailyEntity, AirQualityDaily>() {

    override fun map(dataModel: AirQualityDailyEntity) =
        with(dataModel) {
            AirQualityDaily(
                time = DateHelper.parseIsoDateTime(time.value),
                european = europeanAqi?.toNormative(),
                epa = epaAqi?.toNormative()
            )
        }
}
