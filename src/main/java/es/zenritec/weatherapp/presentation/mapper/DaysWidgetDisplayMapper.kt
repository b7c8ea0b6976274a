/*
 * Maps one DayInfo into a day row of a widget. Temperatures, wind and precipitation become display
 * strings, with "-" for missing values, and sunrise and sunset pass through unchanged.
 */
package es.zenritec.weatherapp.presentation.mapper

import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.model.DayInfo
import es.zenritec.core.domain.model.IconData
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.weatherapp.presentation.model.DayWidgetWeatherDisplayModel
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class DaysWidgetDisplayMapper @Inject constructor(): WeatherBaseDisplayMapper<DayInfo, DayWidgetWeatherDisplayModel>() {
    override fun toDisplayModel(domainModel: DayInfo): DayWidgetWeatherDisplayModel {
        // dayTime is the toString of the metadata date-time, so its format is whatever that type
        // prints. A missing maximum temperature gives "-º". Precipitation is rain plus snow only
        // when both are non-null, so rain 2 with snow absent shows "-". windIcon is null when
        // there is no wind direction.
        return DayWidgetWeatherDisplayModel(
            dayTime = domainModel.metadata.dateTime.toString(),
            maxTemperature = (domainModel.temperature?.maxTemperature ?: "-").toString() + "º",
            minTemperature = (domainModel.temperature?.minTemperature ?: "-").toString() + "º",
            icon = mapBitmapIcon(domainModel.metadata.iconList?.filterIsInstance<IconData>())?.url ?: "",
            wind = domainModel.wind?.speed ?: "-",
            windIcon = domainModel.wind?.direction?.let { WindDisplayModel.parseDirection(it) },
            precipitation = if (domainModel.precipitation?.rain.isNotNull() && domainModel.precipitation?.snow.isNotNull())
                (domainModel.precipitation!!.rain!! + domainModel.precipitation!!.snow!!).toString()
            else "-",
            sunriseTime = domainModel.sunrise ,
            sunsetTime = domainModel.sunset
        )
    }
}
