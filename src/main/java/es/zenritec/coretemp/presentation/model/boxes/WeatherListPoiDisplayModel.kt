/*
 * Describes one point of interest for a weather list row, covering its identity, region hierarchy,
 * coordinates, temperature, icon, wind and flags. Most fields default to empty strings, null or
 * false. Callers must supply only name, province, temperature, icon, wind, backgroundData and
 * weatherPoiType.
 */
package es.zenritec.coretemp.presentation.model.boxes

import es.zenritec.core.presentation.model.BackgroundDisplayModel
import es.zenritec.core.presentation.model.RegionDisplayModel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PoiWeatherStatusDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel

/**
 * Latitude, longitude and time zone are held as strings rather than numbers, so any parsing has to
 * happen where they are read.
 */
data class WeatherListPoiDisplayModel(
    val id: String = "",
    val name: String,
    val urlized: String = "",
    val country: RegionDisplayModel? = null,
    val region: RegionDisplayModel? = null,
    val province: RegionDisplayModel?,
    val municipality: RegionDisplayModel? = null,
    val temperature: TemperatureDisplayModel,
    val icon: IconDisplayModel?,
    val wind: WindDisplayModel,
    val selectedSport: String = "",
    val poiStatus: PoiWeatherStatusDisplayModel? = null,
    val km: String? = null,
    val backgroundData: BackgroundDisplayModel?,
    val latitude: String = "",
    val longitude: String = "",
    val timeZone: String = "",
    val poiType: String = "",
    val weatherPoiType: WeatherPoiTypeDisplayModel?,
    val isCoastal: Boolean = false,
    val isForeign: Boolean = false,
    val isFavorite: Boolean = false,
)
