package es.zenritec.weather.presentation.mapper

import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.historic.domain.model.ClimatologyData
import es.zenritec.weather.presentation.model.TrendMonthDisplayModel
import javax.inject.Inject

class TrendClimatologyDataDisplayMapper @Inject constructor() :
    WeatherBaseDisplayMapper<ClimatologyData, TrendMonthDisplayModel?>() {

    override fun toDisplayModel(domainModel: ClimatologyData): TrendMonthDisplayModel? {
         return null
    }

    companion object {
        // Seven labels splitting the range into six equal steps
        fun createLabels(rangeMin: Int, rangeMax: Int): ArrayList<String> {
            val granularityLabels = ArrayList<String>()
            // Integer division per label, so the last label lands exactly on rangeMax.
            val span = rangeMax - rangeMin
            for (i in 0..6 ) {
                granularityLabels.add((rangeMin + (i * span) / 6).toString())
            }
            return granularityLabels
        }
    }
}
