/*
 * Converts current conditions into the small model for a geofencing weather display. The
 * temperature gets a "º" suffix, and a missing description becomes an empty string.
 */
package es.zenritec.weatherapp.presentation.mapper

import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.IconData
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.weatherapp.presentation.model.CurrentGeofencingWeatherDisplayModel
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class CurrentGeofencingDisplayMapper @Inject constructor(): WeatherBaseDisplayMapper<CurrentConditions,
        CurrentGeofencingWeatherDisplayModel>() {

    override fun toDisplayModel(domainModel: CurrentConditions): CurrentGeofencingWeatherDisplayModel {
        // The icon uses the first IconData of type "bitmap" and falls back to the first IconData
        // of any type. When the list is null, holds no IconData, or mapIcon yields no url, the
        // icon is "".
        return CurrentGeofencingWeatherDisplayModel(
            poiName = domainModel.poiName,
            temperature = domainModel.temperatureData.temperature.toString() + "º",
            description = domainModel.description ?: "",
            icon = mapIcon(domainModel.metadata.iconList?.filterIsInstance<IconData>()?.filter { it.type == "bitmap" }
                ?.getOrNull(0) ?: domainModel.metadata.iconList?.filterIsInstance<IconData>()?.getOrNull(0))?.url ?: "",
        )
    }
}
