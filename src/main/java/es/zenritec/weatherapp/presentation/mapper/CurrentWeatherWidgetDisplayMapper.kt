/*
 * Flattens a CurrentWidgetDataType into strings for a current-weather widget. Temperatures get a
 * "º" suffix, missing values become "-", and the colors come from the background mapping. Region
 * and country ids pass straight through from the outer model, while everything else is read from
 * its current conditions.
 */
package es.zenritec.weatherapp.presentation.mapper

import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.model.IconData
import es.zenritec.coretemp.domain.model.CurrentWidgetDataType
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.weatherapp.presentation.model.CurrentWidgetWeatherDisplayModel
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class CurrentWeatherWidgetDisplayMapper @Inject constructor() : WeatherBaseDisplayMapper<CurrentWidgetDataType,
        CurrentWidgetWeatherDisplayModel>() {

    override fun toDisplayModel(domainModel: CurrentWidgetDataType): CurrentWidgetWeatherDisplayModel {
        val intermediaryModel = domainModel.current
        // mapBackground combines the background data with the cloud cover, and only its top and
        // bottom colors are copied into the widget model.
        val bg = mapBackground(background = intermediaryModel.backgroundData,
            cloudCover = intermediaryModel.cloudiness)

        // feelsLikeTitle is the alt text of the first IconData in the list, whether or not that is
        // the icon mapBitmapIcon picks. Precipitation is snow plus rain only when both are
        // present, so rain 1.2 with snow null shows "-", not "1.2". A missing probability gives
        // "-%", and a missing maximum or minimum gives "-º". windUnits and windIcon stay null when
        // there is no wind data or no direction.
        return CurrentWidgetWeatherDisplayModel(
            poiName = intermediaryModel.poiName,
            temperature = intermediaryModel.temperatureData.temperature.toString() + "º",
            feelsLike = intermediaryModel.temperatureData.feelsLike.toString() + "º",
            feelsLikeTitle = intermediaryModel.metadata.iconList?.filterIsInstance<IconData>()?.getOrNull(0)?.altText ?: "",
            maxTemperature = (intermediaryModel.temperatureData.maxTemperature?.toString() ?: "-") + "º",
            minTemperature = (intermediaryModel.temperatureData.minTemperature?.toString() ?: "-") + "º",
            icon = mapBitmapIcon(intermediaryModel.metadata.iconList?.filterIsInstance<IconData>())?.url ?: "" ,
            rainProb = (intermediaryModel.precipitation?.probability ?: "-").toString() + "%",
            precipitation = if (intermediaryModel.precipitation?.rain.isNotNull() && intermediaryModel.precipitation?.snow.isNotNull())
                (intermediaryModel.precipitation!!.snow!! + intermediaryModel.precipitation!!.rain!!).toString()
            else "-",
            wind = intermediaryModel.windData?.speed ?: "-",
            windUnits = intermediaryModel.windData?.let { toWindUnitLabel(it.unit) },
            windIcon = intermediaryModel.windData?.direction?.let { WindDisplayModel.parseDirection(it) },
            topColor = bg.topColor,
            bottomColor = bg.bottomColor,
            regionId = domainModel.regionId,
            countryId = domainModel.countryId
        )
    }
}
