package es.zenritec.airquality.presentation.mapper

import es.zenritec.airquality.domain.model.AirQualityDaily
import es.zenritec.airquality.presentation.model.AirQualityDailyDisplayModel
import es.zenritec.core.domain.helper.DateHelper
import javax.inject.Inject

class AirQualityDailyDisplayMapper @Inject constructor() : BaseAirQualityDisplayMapper<Pair<List<AirQualityDaily>, Boolean>, List<AirQualityDailyDisplayModel>>() {

    /**
     * The Boolean asks for European data where an element has it; output has one model per input
     * element, in input order.
     */
    override fun transform(domainModel: Pair<List<AirQualityDaily>, Boolean>): List<AirQualityDailyDisplayModel> {
        val list = mutableListOf<AirQualityDailyDisplayModel>()
        domainModel.first.forEach { element ->
            // Get list of data values and european flag
            val data = if (domainModel.second) {
                // Elements without European data fall back to EPA and are flagged non-European, so
                // summary, pollutants and advice all use the EPA scale.
                element.european?.let { it to true } ?: (element.epa to false)
            } else element.epa to false
            // Get Model
            list.add(
                AirQualityDailyDisplayModel(
                    isToday = DateHelper.isToday(element.time),
                    summary = data.first?.let {
                        it.aqi.toSummaryDisplayModel(
                            lengthMaxThreshold = 28,
                            isEuropean = data.second
                        )
                    },
                    bestPollutant = data.first?.pollutants
                        ?.firstOrNull { it.aqi == data.first?.aqi }?.let {
                            // The best pollutant is the first whose AQI equals the overall AQI;
                            // null when none matches.
                            it.toPollutantDisplayModel(isEuropean = data.second)
                        },
                    pollutants = data.first?.pollutants?.map {
                        it.toPollutantDisplayModel(isEuropean = data.second)
                    }.orEmpty(),
                    advice = data.toAdviceDisplayModels().orEmpty()
                )
            )
        }
        return list
    }
}
