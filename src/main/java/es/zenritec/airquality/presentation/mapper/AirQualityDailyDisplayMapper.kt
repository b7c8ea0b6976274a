/*
 * Turns a list of daily air-quality readings into display models, one per day, in input order. The
 * Boolean in the input pair asks for European data. Each day falls back to its EPA data when its
 * European data is null. The chosen data and a matching European flag then drive every field of
 * that day's model.
 */
package es.zenritec.airquality.presentation.mapper

import es.zenritec.airquality.domain.model.AirQualityDaily
import es.zenritec.airquality.presentation.model.AirQualityDailyDisplayModel
import es.zenritec.core.domain.helper.DateHelper
import javax.inject.Inject

class AirQualityDailyDisplayMapper @Inject constructor() : BaseAirQualityDisplayMapper<Pair<List<AirQualityDaily>, Boolean>, List<AirQualityDailyDisplayModel>>() {

    override fun toDisplayModel(domainModel: Pair<List<AirQualityDaily>, Boolean>): List<AirQualityDailyDisplayModel> {
        val list = mutableListOf<AirQualityDailyDisplayModel>()
        domainModel.first.forEach { element ->
            // Get list of data values and european flag
            val data = if (domainModel.second) {
                // If European data is requested but missing for this day, the EPA data is used and
                // the flag becomes false, so every later call treats the day as EPA.
                element.european?.let { it to true } ?: (element.epa to false)
            } else element.epa to false
            // Get Model
            list.add(
                AirQualityDailyDisplayModel(
                    isToday = DateHelper.isToday(element.time),
                    aqi = data.first?.let {
                        buildSummaryDisplayModel(
                            aqi = it.aqi,
                            isEuropean = data.second
                        )
                    },
                    worsePollutant = data.first?.pollutants
                        ?.firstOrNull { it.aqi?.value == data.first?.aqi?.value }?.let {
                            toPollutantDisplayModel(it, isEuropean = data.second)
                        },
                    pollutants = data.first?.pollutants?.map {
                        toPollutantDisplayModel(it, isEuropean = data.second)
                    }.orEmpty(),
                    advices = advicesDisplayModel(data).orEmpty()
                )
            )
        }
        return list
    }
}
