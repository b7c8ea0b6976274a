/*
 * Maps a weather point of interest for a ski station into a generic place card of type Stations.
 * The first region serves as both the description and the region, and as the region id, which
 * falls back to empty text. The nullable open flag becomes open, closed or no status. Lift and
 * piste counts become "open/total" text, or null when absent.
 */
package es.zenritec.ski.presentation.mapper

import es.zenritec.core.domain.model.SkiData
import es.zenritec.coretemp.domain.model.PlaceDisplayModel
import es.zenritec.coretemp.domain.model.SkiStationStatus
import es.zenritec.coretemp.domain.model.TypePlaceDisplayModel
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import javax.inject.Inject
import kotlin.math.roundToInt

class SkiWeatherPoiDisplayMapper @Inject constructor() :
    BaseDisplayMapper<WeatherPoi, PlaceDisplayModel>() {
    override fun toDisplayModel(domainModel: WeatherPoi): PlaceDisplayModel {
        // firstOrNull gives null for an empty region list. Description and region are then null,
        // while regionId gets an empty string.
        val provinceRegion = domainModel.regionList.firstOrNull()
        val province = provinceRegion
        val lifts = domainModel.lifts?.formatRange()
        val pistes = domainModel.pistes?.formatRange()
        // A null open flag falls to the else branch, so unknown state shows NoStatus.
        val status = when (domainModel.open) {
            true -> SkiStationStatus.Open
            false -> SkiStationStatus.Closed
            else -> SkiStationStatus.NoStatus
        }
        return PlaceDisplayModel(
            id = domainModel.id,
            url = domainModel.urlized,
            type = TypePlaceDisplayModel.Stations,
            name = domainModel.name,
            description = province,
            region = province,
            status = status,
            snow = domainModel.snow,
            lifts = lifts,
            pistes = pistes,
            images = domainModel.images,
            regionId = provinceRegion.orEmpty(),
            mainAttributes = ArrayList()
        )
    }

    /**
     * Each value is rounded to the nearest whole number, so 12.6 open of 20.0 gives "13/20".
     */
    private fun SkiData.formatRange(): String {
        return "${numOpen.roundToInt()}/${total.roundToInt()}"
    }
}
