/*
 * Maps a sea spot response and its configuration settings into a SeaSpotLocation; map simply
 * delegates to mapToSeaSpotLocation.
 */
package es.zenritec.seasports.data.mapper

import es.zenritec.core.data.mapper.BasePoiEntityMapper
import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.seasports.data.model.SeaSpotLocationEntityResponse
import es.zenritec.seasports.domain.model.SeaSpotLocation
import javax.inject.Inject

class SeaSpotLocationEntityMapper @Inject constructor() :
    WeatherConditionsEntityMapper<Pair<SeaSpotLocationEntityResponse, ConfigurationSettings>, SeaSpotLocation>() {

    public override fun map(dataModel: Pair<SeaSpotLocationEntityResponse, ConfigurationSettings>): SeaSpotLocation {
        return mapToSeaSpotLocation(dataModel)
    }

    fun mapToSeaSpotLocation(dataModel: Pair<SeaSpotLocationEntityResponse, ConfigurationSettings>): SeaSpotLocation {
        return SeaSpotLocation(
            poi = BasePoiEntityMapper.toPoi(dataModel.first.poi),
            marine = ArrayList(dataModel.first.marine.map { toMarineData(Pair(it, dataModel.second)) })
        )
    }
}
